/*
 * Sits between the screens and two data sources: remote catalogue and notification calls go
 * through the Retrofit service from retrofitApiHelper, and favorites and notes go through the DAO
 * of a UserDb. Most remote methods create a fresh MutableLiveData, enqueue the call, and return
 * that LiveData at once; the callback later posts either the body or null through
 * handleSuccessResponse or handleFailureResponse, which also raise the error toasts. The detail
 * methods show the shared customProgressBar before enqueuing and dismiss it on every outcome. The
 * two search methods and the video list by category return the result directly or through a Flow,
 * so they skip the toast and progress handling.
 */
package com.torrador.usaimi.data

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torrador.usaimi.MyApplication
import com.torrador.usaimi.R
import com.torrador.usaimi.data.Remote.RetrofitApiHelper
import com.torrador.usaimi.data.Remote.beans.AudioByCategoryResponse
import com.torrador.usaimi.data.Remote.beans.AudioCategoriesResponse
import com.torrador.usaimi.data.Remote.beans.AudioItemResponse
import com.torrador.usaimi.data.Remote.beans.NotificationsResponse
import com.torrador.usaimi.data.Remote.beans.SearchAudiosResponse
import com.torrador.usaimi.data.Remote.beans.SearchVideosResponse
import com.torrador.usaimi.data.Remote.beans.VideoByCategoryResponse
import com.torrador.usaimi.data.Remote.beans.VideoCategoriesResponse
import com.torrador.usaimi.data.Remote.beans.VideoItemResponse
import com.torrador.usaimi.data.local.Entity.UserFavorite
import com.torrador.usaimi.data.local.Entity.UserNote
import com.torrador.usaimi.data.local.UserDb
import com.torrador.usaimi.utils.KotlinUtil
import com.zenvitor.base_act_frg.myapp.BaseParentActivity
import com.zenvitor.data.Remote.RetrofitApiError
import com.zenvitor.utilities.CustomProgressBar
import com.zenvitor.utilities.SharedUtility
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.Request
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Construction needs the application object itself, because init casts the context to
 * MyApplication; an Activity context would fail that cast.
 */
class DataManager @Inject constructor(context: Context) : RetrofitApiError {

    /**
     * Filled by the inject call in init; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var retrofitApiHelper: RetrofitApiHelper

    /**
     * Shared by every detail request of this instance, so one request's dismiss also hides a bar
     * shown by another.
     */
    @Inject
    lateinit var customProgressBar: CustomProgressBar

    /**
     * Stays null until initUserDatabase runs; each local-data method checks it and does nothing,
     * or returns null, while it is null.
     */
    var userDb: UserDb? = null

    init {
        (context as MyApplication).getMyComponent().inject(this)
        // Registers this instance as the RetrofitApiError handler, so the helper can call back
        // into onInternetUnavailable.
        retrofitApiHelper.setRetrofitApiError(this)
        // Replaces the injected progress bar with a fresh instance; all show and dismiss calls
        // below use this one.
        customProgressBar = CustomProgressBar()

        // Runs last, after the remote side is wired, so the local store is ready before the first
        // method call.
        initUserDatabase(context)
    }

    fun getAudioCategoryAllList(
        appCompatActivity: AppCompatActivity,
        mainCategoryId: String?,
        pageSize: Int,
        pageNum: Int
    ): LiveData<AudioCategoriesResponse> {
        // A new LiveData per call, so each caller observes only its own request and nothing is
        // cached between calls.
        val mutableLiveData = MutableLiveData<AudioCategoriesResponse>()
        // enqueue is asynchronous, so this method returns the still-empty LiveData before any
        // response arrives.
        retrofitApiHelper.getAPIService().getAudioCategoryAllList(mainCategoryId, pageSize, pageNum)
            .enqueue(object : Callback<AudioCategoriesResponse> {
                override fun onResponse(
                    call: Call<AudioCategoriesResponse>,
                    response: Response<AudioCategoriesResponse>
                ) {
                    // Posts the body, or null after an error toast when the body is missing.
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<AudioCategoriesResponse>, t: Throwable) {
                    // Posts null, so an observer sees null for both a network failure and a server
                    // error.
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }

    fun getAudioSelections(
        appCompatActivity: AppCompatActivity,
        pageSize: Int,
        pageNum: Int
    ): LiveData<AudioByCategoryResponse> {
        val mutableLiveData = MutableLiveData<AudioByCategoryResponse>()
        // Unlike the category lists, selections take no category id, only the paging values.
        retrofitApiHelper.getAPIService().getAudioSelections(pageSize, pageNum)
            .enqueue(object : Callback<AudioByCategoryResponse> {
                override fun onResponse(
                    call: Call<AudioByCategoryResponse>,
                    response: Response<AudioByCategoryResponse>
                ) {
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<AudioByCategoryResponse>, t: Throwable) {
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }

    fun getVideoCategoryAllList(
        appCompatActivity: AppCompatActivity,
        mainCategoryId: String?,
        pageSize: Int,
        pageNum: Int
    ): LiveData<VideoCategoriesResponse> {
        val mutableLiveData = MutableLiveData<VideoCategoriesResponse>()
        // Same flow as the audio category list; the two differ only in the endpoint and response
        // type.
        retrofitApiHelper.getAPIService().getVideoCategoryAllList(mainCategoryId, pageSize, pageNum)
            .enqueue(object : Callback<VideoCategoriesResponse> {
                override fun onResponse(
                    call: Call<VideoCategoriesResponse>,
                    response: Response<VideoCategoriesResponse>
                ) {
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<VideoCategoriesResponse>, t: Throwable) {
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }


    fun getVideoSelections(
        appCompatActivity: AppCompatActivity,
        pageSize: Int,
        pageNum: Int
    ): LiveData<VideoByCategoryResponse> {
        val mutableLiveData = MutableLiveData<VideoByCategoryResponse>()
        retrofitApiHelper.getAPIService().getVideoSelections(pageSize, pageNum)
            .enqueue(object : Callback<VideoByCategoryResponse> {
                override fun onResponse(
                    call: Call<VideoByCategoryResponse>,
                    response: Response<VideoByCategoryResponse>
                ) {
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<VideoByCategoryResponse>, t: Throwable) {
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }


    fun getAudioListByCategory(
        appCompatActivity: AppCompatActivity,
        mainCategoryId: String?,
        audioCategoryId: String?,
        pageSize: Int,
        pageNum: Int
    ): LiveData<AudioByCategoryResponse> {
        val mutableLiveData = MutableLiveData<AudioByCategoryResponse>()
        // Both the main category and the audio category id are passed, along with paging.
        retrofitApiHelper.getAPIService()
            .getAudioListByCategory(mainCategoryId, audioCategoryId, pageSize, pageNum)
            .enqueue(object : Callback<AudioByCategoryResponse> {
                override fun onResponse(
                    call: Call<AudioByCategoryResponse>,
                    response: Response<AudioByCategoryResponse>
                ) {
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<AudioByCategoryResponse>, t: Throwable) {
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }



    /*******************  Audio Stuff ************************/

    suspend fun searchAudios(
        appCompatActivity: AppCompatActivity?,
        searchWord: String?,
        pageSize: Int,
        pageNum: Int
    ): SearchAudiosResponse {
        // No callback, LiveData or progress bar here: any exception from the service call reaches
        // the calling coroutine, and the activity argument is not read.
        return retrofitApiHelper.getAPIService()
            .searchAudios(searchWord, pageSize, pageNum)
    }

    fun getAudioDetailsIncrementViews(
        appCompatActivity: AppCompatActivity,
        mainCategoryId: String?,
        audioId: String?
    ): LiveData<AudioItemResponse> {
        // Requires the activity to be a BaseParentActivity, since beforeNetworkCall casts it to
        // reach progressBarView.
        beforeNetworkCall(appCompatActivity)
        val mutableLiveData = MutableLiveData<AudioItemResponse>()
        retrofitApiHelper.getAPIService().getAudioDetailsIncrementViews(mainCategoryId, audioId)
            .enqueue(object : Callback<AudioItemResponse> {
                override fun onResponse(
                    call: Call<AudioItemResponse>,
                    response: Response<AudioItemResponse>
                ) {
                    // Dismissing before handling the body hides the bar even when
                    // handleSuccessResponse goes on to show the error toast.
                    afterNetworkCall(appCompatActivity)
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<AudioItemResponse>, t: Throwable) {
                    // The failure path dismisses the bar inside handleFailureResponse, on both the
                    // network and the other-error branch.
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }

    fun getAudioDetails(
        appCompatActivity: AppCompatActivity,
        mainCategoryId: String?,
        audioId: String?
    ): LiveData<AudioItemResponse> {
        beforeNetworkCall(appCompatActivity)
        val mutableLiveData = MutableLiveData<AudioItemResponse>()
        retrofitApiHelper.getAPIService().getAudioDetails(mainCategoryId, audioId)
            .enqueue(object : Callback<AudioItemResponse> {
                override fun onResponse(
                    call: Call<AudioItemResponse>,
                    response: Response<AudioItemResponse>
                ) {
                    // Same sequence as the increment-views variant: dismiss the bar, then post
                    // body or null.
                    afterNetworkCall(appCompatActivity)
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<AudioItemResponse>, t: Throwable) {
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }

    /*******************  Video Stuff ************************/

    fun getVideoListByCategory(
        appCompatActivity: AppCompatActivity,
        mainCategoryId: String?,
        videoCategoryId: String?,
        pageSize: Int,
        pageNum: Int
    ): Flow<VideoByCategoryResponse> {
        // A cold flow: the request runs only when the flow is collected, and again on each new
        // collection.
        return flow {
            val videoByCategoryResponseCall =
                retrofitApiHelper.getAPIService()
                    .getVideoListByCategory(mainCategoryId, videoCategoryId, pageSize, pageNum)
            // Emits exactly one value per collection; an exception from the call ends the flow at
            // the collector instead of emitting.
            emit(videoByCategoryResponseCall)
        }
    }

    suspend fun searchVideos(
        appCompatActivity: AppCompatActivity?,
        searchWord: String?,
        pageSize: Int,
        pageNum: Int
    ): SearchVideosResponse {
        // Like searchAudios, errors are not caught here and no progress or toast is shown.
        return retrofitApiHelper.getAPIService()
            .searchVideos(searchWord, pageSize, pageNum)
    }

    fun getVideoDetailsIncrementViews(
        appCompatActivity: AppCompatActivity,
        mainCategoryId: String?,
        videoId: String?
    ): LiveData<VideoItemResponse> {
        // Shows the progress bar before the request, after first dismissing any bar still visible.
        beforeNetworkCall(appCompatActivity)
        val mutableLiveData = MutableLiveData<VideoItemResponse>()
        retrofitApiHelper.getAPIService().getVideoDetailsIncrementViews(mainCategoryId, videoId)
            .enqueue(object : Callback<VideoItemResponse> {
                override fun onResponse(
                    call: Call<VideoItemResponse>,
                    response: Response<VideoItemResponse>
                ) {
                    afterNetworkCall(appCompatActivity)
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<VideoItemResponse>, t: Throwable) {
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }

    fun getVideoDetails(
        appCompatActivity: AppCompatActivity,
        mainCategoryId: String?,
        videoId: String?
    ): LiveData<VideoItemResponse> {
        beforeNetworkCall(appCompatActivity)
        val mutableLiveData = MutableLiveData<VideoItemResponse>()
        // Same progress and result handling as getVideoDetailsIncrementViews, only the endpoint
        // differs.
        retrofitApiHelper.getAPIService().getVideoDetails(mainCategoryId, videoId)
            .enqueue(object : Callback<VideoItemResponse> {
                override fun onResponse(
                    call: Call<VideoItemResponse>,
                    response: Response<VideoItemResponse>
                ) {
                    afterNetworkCall(appCompatActivity)
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<VideoItemResponse>, t: Throwable) {
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }

    /*******************  Notifications Stuff ************************/

    fun getNotifications(
        appCompatActivity: AppCompatActivity,
        pageSize: Int,
        pageNum: Int
    ): LiveData<NotificationsResponse> {
        val mutableLiveData = MutableLiveData<NotificationsResponse>()
        // No progress bar for notifications; only the toast and null value on error are shared
        // with the other calls.
        retrofitApiHelper.getAPIService().getNotifications(pageSize, pageNum)
            .enqueue(object : Callback<NotificationsResponse> {
                override fun onResponse(
                    call: Call<NotificationsResponse>,
                    response: Response<NotificationsResponse>
                ) {
                    handleSuccessResponse(response, mutableLiveData, appCompatActivity, call)
                }

                override fun onFailure(call: Call<NotificationsResponse>, t: Throwable) {
                    handleFailureResponse(appCompatActivity, call, mutableLiveData, t)
                }
            })
        return mutableLiveData
    }


    /*******************  Reusable Methods ************************/

    private fun <T> handleSuccessResponse(
        response: Response<T>,
        mutableLiveData: MutableLiveData<T>,
        appCompatActivity: AppCompatActivity,
        call: Call<T>
    ) {
        // Retrofit gives a null body for non-2xx responses as well as for an empty one, so both
        // cases take the error path.
        if (response.body() == null) {
            // Also dismisses the progress bar, which for the detail methods has already been
            // dismissed once.
            onResponseError(appCompatActivity, call.request())
        }
        // Posted even when null, so observers always receive exactly one value per request;
        // postValue delivers it on the main thread.
        mutableLiveData.postValue(response.body())
    }

    private fun <T> handleFailureResponse(
        appCompatActivity: AppCompatActivity,
        call: Call<T>,
        mutableLiveData: MutableLiveData<T>,
        t: Throwable
    ) {
        // IOException covers connection problems such as no network or a timeout; every other
        // Throwable is treated as a server or parsing error.
        if (t is IOException)
            run {
                // Dismissed here because the no-network branch does not go through
                // onResponseError, which would otherwise do it.
                afterNetworkCall(appCompatActivity)
                KotlinUtil.noNetworkConnection(appCompatActivity)
            }
        else
            onResponseError(appCompatActivity, call.request())
        // Null tells observers the request produced no data, the same signal as a missing body.
        mutableLiveData.postValue(null)
    }

    /**
     * Invoked through the RetrofitApiError registration made in init, with the request that could
     * not reach the network.
     */
    override fun onInternetUnavailable(context: Context, request: Request) {
        SharedUtility.logMessage(
            "onInternetUnavailable",
            request.url().url().toString()
        )
        // Posting to the main looper lets the toast be shown whatever thread calls this method.
        Handler(Looper.getMainLooper()).post(Runnable {
            Toast.makeText(
                context,
                context.getString(R.string.noInternetConnection),
                Toast.LENGTH_LONG
            ).show()
        })
    }


    /**
     * Shows the toast directly, so it must be called on a thread that can show a Toast; the
     * callbacks above call it from onResponse and onFailure.
     */
    fun onResponseError(appCompatActivity: AppCompatActivity, request: Request) {
        // Dismiss first so the error toast is not left under a spinning progress bar.
        afterNetworkCall(appCompatActivity)
        SharedUtility.logMessage(
            "onResponseError",
            request.url().url().toString()
        )
        Toast.makeText(
            appCompatActivity,
            appCompatActivity.getString(R.string.err_happened),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun beforeNetworkCall(appCompatActivity: AppCompatActivity) {
        // Dismiss any progress already shown before showing a new one
        afterNetworkCall(appCompatActivity)
        // Shown inside the activity's own progressBarView, which the cast to BaseParentActivity
        // provides.
        customProgressBar.show(
            appCompatActivity,
            (appCompatActivity as BaseParentActivity).progressBarView,
            null,
            false
        )
    }

    private fun afterNetworkCall(appCompatActivity: AppCompatActivity) {
        // Safe to call when no bar is showing; beforeNetworkCall relies on that to clear any
        // previous one.
        customProgressBar.dismissProgress(appCompatActivity)
    }

    /*******************  LocalData ************************/

    /********** User Db */
    fun initUserDatabase(context: Context) {
        // The database is shared by every DataManager; closing it here would pull it from under
        // the others' queries.
        userDb = UserDb.getDataBase(context)
    }

    /****** Favorites Methods */

    fun toggleFavorite(
        itemId: String,
        itemMainCategoryId: String?,
        itemType: String,
        itemTitle: String?
    ): Boolean {
        // Looks the item up by id first; its presence decides whether this call adds or removes.
        val favorite = getFavorite(itemId)
        // Returns the new state: for id "a" not yet stored the first call inserts and returns
        // true, a second call finds it, deletes it and returns false.
        return if (favorite == null) {
            insertFavorite(UserFavorite(itemId, itemMainCategoryId, itemType, itemTitle))
            true
        } else {
            // Deletes by the stored record's id, which equals the itemId that found it.
            deleteFavorite(favorite.itemId)
            false
        }
    }

    fun getFavorite(itemId: String): UserFavorite? {
        // Null either when the database is not set up or when myDao() returns null, as well as
        // when no favorite has this id.
        return if (userDb != null) userDb!!.myDao()?.getFavorite(itemId) else null
    }

    fun getFavorites(): LiveData<List<UserFavorite>> {
        // The cast removes the nullability left by the safe-call chain, so callers get the DAO's
        // LiveData as non-null.
        return (if (userDb != null) userDb!!.myDao()?.getFavorites() else null) as LiveData<List<UserFavorite>>
    }

    fun insertFavorite(userFavorite: UserFavorite) {
        // Does nothing when the database or its DAO is missing; the caller gets no signal of that.
        if (userDb != null) userDb!!.myDao()?.insertFavorite(userFavorite)
    }

    fun deleteFavorite(itemId: String?) {
        if (userDb != null) userDb!!.myDao()?.deleteFavorite(itemId)
    }

    /****** Notes Methods */

    fun getNote(itemId: String?): UserNote? {
        // Same null rules as getFavorite: a missing database, a missing DAO, or no note for this
        // id all give null.
        return if (userDb != null) userDb!!.myDao()?.getNote(itemId) else null
    }

    fun getNotes(): LiveData<List<UserNote>> {
        // Cast the same way as getFavorites to hand callers a non-null LiveData of notes.
        return (if (userDb != null) userDb!!.myDao()?.getNotes() else null) as LiveData<List<UserNote>>
    }

    fun insertNote(userNote: UserNote) {
        // Insert and update are separate calls; this method only adds, and changing an existing
        // note goes through updateNote.
        if (userDb != null) userDb!!.myDao()?.insertNote(userNote)
    }

    fun updateNote(userNote: UserNote) {
        if (userDb != null) userDb!!.myDao()?.updateNote(userNote)
    }

    fun deleteNote(itemId: String?) {
        // Removes by item id, not by note object, matching how getNote looks notes up.
        if (userDb != null) userDb!!.myDao()?.deleteNote(itemId)
    }


}
