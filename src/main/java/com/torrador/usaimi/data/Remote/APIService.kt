/*
 * Declares the Retrofit endpoints for categories, item details, per-category lists, chosen
 * selections, notifications and keyword search. Paths are relative to the base URL set in
 * RetrofitApiHelper, and Gson turns each body into its response bean. Page size is a path segment
 * and the page number is sent as the "page" query parameter. Most methods return a Call that the
 * caller must execute or enqueue. getVideoListByCategory, searchAudios and searchVideos are
 * suspend functions that return the body directly; Retrofit throws HttpException from these for
 * non-2xx responses.
 */
package com.torrador.usaimi.data.Remote

import com.torrador.usaimi.data.Remote.beans.AudioByCategoryResponse
import com.torrador.usaimi.data.Remote.beans.AudioCategoriesResponse
import com.torrador.usaimi.data.Remote.beans.AudioItemResponse
import com.torrador.usaimi.data.Remote.beans.NotificationsResponse
import com.torrador.usaimi.data.Remote.beans.SearchAudiosResponse
import com.torrador.usaimi.data.Remote.beans.SearchVideosResponse
import com.torrador.usaimi.data.Remote.beans.VideoByCategoryResponse
import com.torrador.usaimi.data.Remote.beans.VideoCategoriesResponse
import com.torrador.usaimi.data.Remote.beans.VideoItemResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface APIService {

    //get all clips categories by mainCategoryId
    @GET("pgclipcategories/{mainCategoryId}/parentCategory/0/{pageSize}")
    fun getVideoCategoryAllList(@Path("mainCategoryId") mainCategoryId: String?,
                                @Path("pageSize") pageSize: Int, @Query("page") pageNum:Int): Call<VideoCategoriesResponse>
    //get all audios categories by mainCategoryId
    @GET("pgsoundcategories/{mainCategoryId}/parentCategory/0/{pageSize}")
    fun getAudioCategoryAllList(@Path("mainCategoryId") mainCategoryId: String?,
                                @Path("pageSize") pageSize: Int, @Query("page") pageNum:Int): Call<AudioCategoriesResponse>

    //get all clip by mainCategoryId,clipId
    @GET("pgclips/{mainCategoryId}/show/{videoId}")
    fun getVideoDetails(@Path("mainCategoryId") mainCategoryId: String?, @Path("videoId")videoId:String?): Call<VideoItemResponse>
    /**
     * Differs from getVideoDetails only by the trailing /1 segment and returns the same
     * VideoItemResponse type, so callers choose between the two by which URL they want hit.
     */
    @GET("pgclips/{mainCategoryId}/show/{videoId}/1")
    fun getVideoDetailsIncrementViews(@Path("mainCategoryId") mainCategoryId: String?, @Path("videoId")videoId:String?): Call<VideoItemResponse>

    //get all sound by mainCategoryId,soundId
    @GET("pgsounds/{mainCategoryId}/show/{audioId}")
    fun getAudioDetails(@Path("mainCategoryId") mainCategoryId: String?, @Path("audioId")audioId:String?): Call<AudioItemResponse>
    /**
     * Same pairing as the video details calls: getAudioDetails plus a trailing /1 segment, with
     * the same AudioItemResponse type.
     */
    @GET("pgsounds/{mainCategoryId}/show/{audioId}/1")
    fun getAudioDetailsIncrementViews(@Path("mainCategoryId") mainCategoryId: String?, @Path("audioId")audioId:String?): Call<AudioItemResponse>


    //get clips by side Category page size
    @GET("pgclips/{mainCategoryId}/bycategory/{videoCategoryId}/0/{pageSize}")
    suspend fun getVideoListByCategory(@Path("mainCategoryId") mainCategoryId: String?,
                              @Path("videoCategoryId") videoCategoryId: String?,
                              @Path("pageSize") pageSize: Int, @Query("page") pageNum:Int):VideoByCategoryResponse
    //get sounds by side Category page size
    @GET("pgsounds/{mainCategoryId}/bycategory/{audioCategoryId}/0/{pageSize}")
    fun getAudioListByCategory(@Path("mainCategoryId") mainCategoryId: String?,
                         @Path("audioCategoryId") audioCategoryId: String?,
                         @Path("pageSize") pageSize: Int, @Query("page") pageNum:Int): Call<AudioByCategoryResponse>

    //get audios selection
    @GET("pgsoundschosen/{pageSize}")
    fun getAudioSelections(@Path("pageSize") pageSize: Int, @Query("page") pageNum:Int): Call<AudioByCategoryResponse>

    //get videos selection
    @GET("chosenclips/{pageSize}")
    fun getVideoSelections(@Path("pageSize") pageSize: Int, @Query("page") pageNum:Int): Call<VideoByCategoryResponse>


    //get fire base notifications Media List
    @GET("firebases/{pageSize}")
    fun getNotifications(@Path("pageSize") pageSize: Int,@Query("page") pageNum: Int): Call<NotificationsResponse>



    //get search sound list
    @GET("pgsoundssearchgeneral/{searchWord}/0/{pageSize}")
    suspend fun searchAudios(@Path("searchWord") searchWord: String?,
                           @Path("pageSize") pageSize: Int, @Query("page") pageNum:Int):SearchAudiosResponse

    //get search video list
    @GET("pgclipssearchgeneral/{searchWord}/0/{pageSize}")
    suspend fun searchVideos(@Path("searchWord") searchWord: String?,
                           @Path("pageSize") pageSize: Int, @Query("page") pageNum:Int):SearchVideosResponse
}
