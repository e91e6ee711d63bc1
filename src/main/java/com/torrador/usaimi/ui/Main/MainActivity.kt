/*
 * Runs the app's main screen and its navigation. Each open method packs its arguments into a
 * Bundle and passes a new fragment to the parent activity's openFragment, openFragmentToRepeat or
 * removeAllOpenMain. A back-stack listener shows the bottom bar and picks its tab for the five
 * top-level screens, and hides the bar everywhere else. A MainActVM created in onCreate handles
 * favorites, and each removed favorite is posted on EventBus. Audio downloads go through
 * DownloadService only after checks on the item, its sound link and the network, so onCreate must
 * run first to set mainActVM and the listener.
 */
package com.torrador.usaimi.ui.Main

import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torrador.usaimi.ItemsViewPager.ItemsPagerFragment
import com.torrador.usaimi.ItemsViewPager.ItemsPagerFrgVm
import com.torrador.usaimi.R
import com.torrador.usaimi.Search.SearchFragment
import com.torrador.usaimi.UserDataPager.UserDataPagerFragment
import com.torrador.usaimi.data.Remote.beans.AudioCategory
import com.torrador.usaimi.data.Remote.beans.AudioItem
import com.torrador.usaimi.data.Remote.beans.MediaCategory
import com.torrador.usaimi.data.Remote.beans.MediaItem
import com.torrador.usaimi.data.Remote.beans.VideoCategory
import com.torrador.usaimi.data.local.Entity.UserFavorite
import com.torrador.usaimi.data.local.Entity.UserNote
import com.torrador.usaimi.firebase.FirebaseUtil
import com.torrador.usaimi.services.DownloadService
import com.torrador.usaimi.ui.ViewModels.vm_activities.MainActVM
import com.torrador.usaimi.ui.ViewModels.vm_fragments.CategoryListFrgVM
import com.torrador.usaimi.ui.dialogs.NoteDgFrg
import com.torrador.usaimi.ui.fragments.AudioListFrg
import com.torrador.usaimi.ui.fragments.AudioTxtDetailsFrg
import com.torrador.usaimi.ui.fragments.AudiosFrg
import com.torrador.usaimi.ui.fragments.CategoryListFrg
import com.torrador.usaimi.ui.fragments.NotificationsListFrg
import com.torrador.usaimi.ui.fragments.SettingsFrg
import com.torrador.usaimi.ui.fragments.SupportFrg
import com.torrador.usaimi.ui.fragments.VideoListFrg
import com.torrador.usaimi.ui.fragments.VideosFrg
import com.torrador.usaimi.ui.fragments.WebFragment
import com.torrador.usaimi.utils.MyConstants
import com.torrador.usaimi.utils.MyUtil
import com.zenvitor.Events.NotifyEvent
import com.zenvitor.utilities.InternetCheck
import com.zenvitor.utilities.LanguageUtil
import com.zenvitor.utilities.SharedUtility
import com.raldeza.PlayerParentActivity
import java.io.File
import org.greenrobot.eventbus.EventBus

/**
 * Relies on members of PlayerParentActivity that are not declared here: currentFragment,
 * bottomNavBar, containerID, displayToast and the openFragment family.
 */
class MainActivity : PlayerParentActivity() {

    /**
     * Set in onCreate, so calling toggleFavorite or getFavorite before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainActVM: MainActVM


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //prevent screen sleep
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //to get drawable vectors from versions lower than lollipop
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        //Get the MainActivityVM that will be shared between all this activity fragments
        val viewModelFactory: ViewModelProvider.AndroidViewModelFactory =
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        // The provider is scoped to this activity, so a recreated activity gets the same MainActVM
        // back rather than a new one.
        mainActVM = ViewModelProvider(this, viewModelFactory).get(MainActVM::class.java)

        // The listener is added before openMainFragment, so it also sees any back-stack change
        // caused by the first fragment transaction.
        addBackStackListner()

        //subscribe the topic to FCM
        FirebaseUtil.subscribeToFirebaseTopic()

        //open the main audios fragment
        openMainFragment()
    }

    private fun addBackStackListner() {
        //show and hide the bottom menu
        supportFragmentManager.addOnBackStackChangedListener {

            // If the container is empty there is no fragment to check, so the bar is left exactly
            // as it is.
            if (currentFragment != null) {
                val curClassName =
                    if (currentFragment != null) currentFragment!!.javaClass.name else null
                // Each name comes from a throwaway instance, which gives the same string as the
                // class literal. For example, a top-level VideosFrg shows the bar, while a
                // SearchFragment or WebFragment hides it.
                if (curClassName == AudiosFrg().javaClass.name || curClassName == VideosFrg().javaClass.name || curClassName == NotificationsListFrg().javaClass.name || curClassName == UserDataPagerFragment().javaClass.name || curClassName == SettingsFrg().javaClass.name)
                    showBottomNavBar()
                else
                    hideBottomNavBar()
                // The audios screen is skipped here; its tab index 0 is set by openMainFragment
                // instead.
                if (curClassName != AudiosFrg().javaClass.name) {
                    if (curClassName == VideosFrg().javaClass.name)
                        // Tab indexes follow the bar's order: videos 1, notifications 2, user data
                        // 3, settings 4.
                        bottomNavBar.setSelected(1)
                    else if (curClassName == NotificationsListFrg().javaClass.name)
                        bottomNavBar.setSelected(2)
                    else if (curClassName == UserDataPagerFragment().javaClass.name)
                        bottomNavBar.setSelected(3)
                    else if (curClassName == SettingsFrg().javaClass.name)
                        bottomNavBar.setSelected(4)
                }
            }
        }
    }


    /**
     * Only the audios screen sets its tab here; the other top-level screens get their tab from the
     * back-stack listener.
     */
    fun openMainFragment() {
        bottomNavBar.setSelected(0)
        // The top-level screens go through removeAllOpenMain, while the detail screens below go
        // through openFragment.
        removeAllOpenMain(AudiosFrg())
    }

    fun openVideosFragment() {
        removeAllOpenMain(VideosFrg())
    }

    fun openNotificationsFragment() {
        removeAllOpenMain(NotificationsListFrg())
    }

    fun openUserDataFragment() {
        removeAllOpenMain(UserDataPagerFragment())
    }

    fun openSettingsFragment() {
        removeAllOpenMain(SettingsFrg())
    }


    fun openSearchFragment() {
        openFragment(SearchFragment())
    }

    fun openSupportFragment() {
        openFragment(SupportFrg())
    }

    /**
     * Packs the title and URL under WebFragment's own keys, so WebFragment can read them back from
     * its arguments.
     */
    fun openWebLocal(url: String, title: String) {
        val bundle = Bundle()
        bundle.putString(WebFragment.titleKey, title)
        bundle.putString(WebFragment.urlKey, url)
        openWebFragment(bundle)
    }

    fun openWebFragment(bundle: Bundle) {
        val fragment: Fragment = WebFragment()
        fragment.arguments = bundle
        openFragment(fragment)
    }

    /**
     * @param mediaCategory its main category Object
     */
    fun openCategoryList(mediaCategory: MediaCategory) {
        val frg = CategoryListFrg()
        val bundle = Bundle()
        bundle.putSerializable(MyConstants.SourceMediaCategoryKey, mediaCategory)
        //main categories list
        bundle.putInt(MyConstants.SourceListTypeKey, CategoryListFrgVM.ParentList)
        frg.arguments = bundle
        openFragment(frg)
    }

    /**
     * @param mediaCategory its main category Object
     */
    fun openCategoryChildrenList(mediaCategory: MediaCategory, mediaFirstCategory: MediaCategory?) {
        val frg = CategoryListFrg()
        val bundle = Bundle()
        bundle.putSerializable(MyConstants.SourceMediaCategoryKey, mediaCategory)
        // mediaFirstCategory may be null, and Bundle stores the null under the key.
        bundle.putSerializable(MyConstants.SourceMediaFirstCategoryKey, mediaFirstCategory)
        //children categories list
        bundle.putInt(MyConstants.SourceListTypeKey, CategoryListFrgVM.ChildrenList)
        frg.arguments = bundle
        // This is the only category screen opened with openFragmentToRepeat, which lets one child
        // list open another.
        openFragmentToRepeat(frg)
    }


    /**
     * @param audioCategory its first category Object, if available main category
     * @param mediaFirstCategory its main category Object, if available main category
     * @param mediaCategory its sub category Object, if available sub category
     */
    fun openAudioList(
        audioCategory: AudioCategory,
        mediaFirstCategory: MediaCategory?,
        mediaCategory: MediaCategory?
    ) {
        val frg = AudioListFrg()
        val bundle = Bundle()
        bundle.putSerializable(MyConstants.SourceAudioCategoryKey, audioCategory)
        bundle.putSerializable(MyConstants.SourceMediaFirstCategoryKey, mediaFirstCategory)
        // Both category arguments are nullable. If one is missing, its key is still written with a
        // null value.
        bundle.putSerializable(MyConstants.SourceMediaCategoryKey, mediaCategory)
        frg.arguments = bundle
        openFragment(frg)
    }

    /**
     * @param audioCategory its main category Object, maybe empty so the AudioListFrg must pick the children categories id to show
     */
    fun openSelectionsAudioList(audioCategory: AudioCategory) {
        val frg = AudioListFrg()
        val bundle = Bundle()
        // Only the audio category is set. The first-category and sub-category keys are absent, so
        // the list fragment reads null for both.
        bundle.putSerializable(MyConstants.SourceAudioCategoryKey, audioCategory)
        frg.arguments = bundle
        openFragment(frg)
    }

    /**
     * @param videoCategory its first category Object, if available main category
     * @param mediaFirstCategory its main category Object, if available main category
     * @param mediaCategory its sub category Object, if available sub category
     */
    fun openVideoList(
        videoCategory: VideoCategory,
        mediaFirstCategory: MediaCategory?,
        mediaCategory: MediaCategory?
    ) {
        val frg = VideoListFrg()
        val bundle = Bundle()
        bundle.putSerializable(MyConstants.SourceVideoCategoryKey, videoCategory)
        bundle.putSerializable(MyConstants.SourceMediaFirstCategoryKey, mediaFirstCategory)
        bundle.putSerializable(MyConstants.SourceMediaCategoryKey, mediaCategory)
        frg.arguments = bundle
        openFragment(frg)
    }

    /**
     * @param videoCategory its main category Object, maybe empty so the VideoListFrg must pick the children categories id to show
     */
    fun openSelectionsVideoList(videoCategory: VideoCategory) {
        val frg = VideoListFrg()
        val bundle = Bundle()
        // Mirrors openSelectionsAudioList, but uses the video key and VideoListFrg.
        bundle.putSerializable(MyConstants.SourceVideoCategoryKey, videoCategory)
        frg.arguments = bundle
        openFragment(frg)
    }

    /**
     * All three pager openers share the source, id and category keys. Only this one adds the
     * source path, and it has no item-types list.
     */
    fun openItemsPagerList(
        sourceType: String,
        sourceName: String,
        mainCategoryIds: List<String>,
        itemsIds: List<String>,
        itemId: String?,
        sourcePath: String,
    ) {
        val fragment: Fragment = ItemsPagerFragment()
        val bundle = Bundle()
        bundle.putString(MyConstants.SourceTypeKey, sourceType)
        bundle.putString(MyConstants.SourceNameKey, sourceName)
        bundle.putString(MyConstants.SourcePathKey, sourcePath)
        bundle.putStringArray(
            MyConstants.Item_Details_MAIN_CATEGORY_Id_Key,
            mainCategoryIds.toTypedArray()
        )
        bundle.putStringArray(MyConstants.Items_Ids_List_Key, itemsIds.toTypedArray())
        // itemId is nullable; a null here is stored and read back as null, so no starting item is
        // given to the pager.
        bundle.putString(MyConstants.Item_Details_Id_Key, itemId)
        fragment.arguments = bundle
        openFragment(fragment)
    }

    fun openItemsPagerFromSearchList(
        sourceType: String,
        sourceName: String,
        mainCategoryIds: List<String>,
        itemsIds: List<String>,
        itemsTypes: List<String>,
        itemId: String?,
        searchFormattedTxt: String,
    ) {
        val fragment: Fragment = ItemsPagerFragment()
        val bundle = Bundle()
        bundle.putString(MyConstants.SourceTypeKey, sourceType)
        bundle.putString(MyConstants.SourceNameKey, sourceName)
        bundle.putStringArray(
            MyConstants.Item_Details_MAIN_CATEGORY_Id_Key,
            mainCategoryIds.toTypedArray()
        )
        bundle.putStringArray(MyConstants.Items_Ids_List_Key, itemsIds.toTypedArray())
        // Item types go in a list next to the ids, since search results can mix item kinds.
        bundle.putStringArray(MyConstants.Items_Types_List_Key, itemsTypes.toTypedArray())
        bundle.putString(MyConstants.Item_Details_Id_Key, itemId)
        // Only the search opener passes the search word, under the same key openAudioTxtDetails
        // uses.
        bundle.putString(MyConstants.SEARCH_WORD_KEY, searchFormattedTxt)
        fragment.arguments = bundle
        openFragment(fragment)
    }

    fun openItemsPagerFromUserDataList(
        sourceType: String,
        sourceName: String,
        mainCategoryIds: List<String>,
        itemsIds: List<String>,
        itemsTypes: List<String>,
        itemId: String?,
    ) {
        val fragment: Fragment = ItemsPagerFragment()
        val bundle = Bundle()
        bundle.putString(MyConstants.SourceTypeKey, sourceType)
        bundle.putString(MyConstants.SourceNameKey, sourceName)
        bundle.putStringArray(
            MyConstants.Item_Details_MAIN_CATEGORY_Id_Key,
            mainCategoryIds.toTypedArray()
        )
        bundle.putStringArray(MyConstants.Items_Ids_List_Key, itemsIds.toTypedArray())
        // Like the search opener, but with no search word or source path.
        bundle.putStringArray(MyConstants.Items_Types_List_Key, itemsTypes.toTypedArray())
        bundle.putString(MyConstants.Item_Details_Id_Key, itemId)
        fragment.arguments = bundle
        openFragment(fragment)
    }


    fun openAudioTxtDetails(audioItem: AudioItem?, searchFormattedTxt: String?) {
        val frg = AudioTxtDetailsFrg()
        val bundle = Bundle()
        bundle.putSerializable(MyConstants.AUDIO_Details_Key, audioItem)
        // searchFormattedTxt may be null, in which case nothing is stored but a null value under
        // the key.
        bundle.putString(MyConstants.SEARCH_WORD_KEY, searchFormattedTxt)
        frg.arguments = bundle
        openFragment(frg)
    }


    fun openDgNoteAtItem(mediaItem: MediaItem) {
        val frg = NoteDgFrg()
        val bundle = Bundle()
        bundle.putSerializable(MyConstants.OBJECT_Details_Key, mediaItem)
        frg.arguments = bundle
        // Shown as a dialog with the tag "dialog", not placed in the container, so the back-stack
        // listener never sees it.
        frg.show(supportFragmentManager, "dialog")
    }

    fun openDgNoteAtItem(userNote: UserNote) {
        val frg = NoteDgFrg()
        val bundle = Bundle()
        // Both overloads use OBJECT_Details_Key, one with a MediaItem and one with a UserNote, so
        // NoteDgFrg must check which type it received.
        bundle.putSerializable(MyConstants.OBJECT_Details_Key, userNote)
        frg.arguments = bundle
        frg.show(supportFragmentManager, "dialog")
    }

    /**
     * Get the ItemsPagerFragment open inside the MainAct for the ui manipulation
     * @return the fr to use for the access
     */
    val itemsPagerFragment: ItemsPagerFragment? get() {
        // findFragmentById returns the fragment currently in the container; any other screen type
        // gives null.
        val fr = supportFragmentManager.findFragmentById(containerID)
        return if (fr is ItemsPagerFragment) fr else null
    }

    val itemsPagerFragmentVm: ItemsPagerFrgVm? get() {
        val fr = supportFragmentManager.findFragmentById(containerID)
        // Returns the pager's own frgVM, so callers get null whenever the pager is not on screen.
        if (fr is ItemsPagerFragment) return fr.frgVM
        return null
    }

    fun toggleFavorite(
        itemId: String,
        itemMainCategoryId: String?,
        itemType: String,
        itemTitle: String?,
    ): Boolean {
        // mainActVM returns true when the item was added and false when it was removed.
        val isAdded: Boolean = mainActVM.toggleFavorite(itemId, itemMainCategoryId, itemType, itemTitle)

        //remove the card from favorite list
        if (!isAdded) EventBus.getDefault()
            .post(NotifyEvent(MyConstants.FavoriteDeleteUiEvent, itemId))
        return isAdded
    }

    fun getFavorite(itemId: String): UserFavorite? {
        return mainActVM.getFavorite(itemId)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Runs before super so the saved app language is set again before the superclass handles
        // the new configuration.
        LanguageUtil.setAppLocale(this, LanguageUtil.getAppLanguage())
        super.onConfigurationChanged(newConfig)
    }

    fun startDownload(audioItem: AudioItem?) {
        // If the item, its id or its Arabic title is null, the call does nothing and shows no
        // message.
        if(audioItem?.itemId != null && audioItem.titleAr != null) {
            try {
                if (audioItem.soundLink.isBlank()) {
                    displayToast(getString(R.string.item_no_sound))
                } else {
                    // The folder is looked up before the network check, so an exception from
                    // either step lands in the catch below.
                    val fileDestinationFolder = MyUtil.getAppExternalFolderPath(this)
                    if (InternetCheck.checkInternet(this)) {
                        //start audio download
                        DownloadService.downloadFile(
                            this,
                            audioItem.soundLink,
                            fileDestinationFolder,
                            "${audioItem.titleAr} - ${getString(R.string.file_downloaded_id)}${audioItem.itemId}${
                                getString(R.string.extension_sound)
                            }",
                            audioItem.titleAr
                        )
                    } else {
                        displayToast(getString(R.string.noInternetConnection))
                    }
                }
            } catch (e: Exception) {
                // The failure is only logged under "downloadException" and the user sees no
                // message.
                SharedUtility.logMessage("downloadException", e.toString())
            }
        }
    }

    fun deleteDownloadedItem(audioItem: AudioItem?) {
        if(audioItem?.itemId != null && audioItem.titleAr != null) {
            val soundPath =
                MyUtil.getSoundFilePath(this, audioItem.titleAr, audioItem.itemId)
            val soundFile = File(soundPath)
            // The Boolean from delete is ignored, so a missing file just returns quietly.
            soundFile.delete()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //Finish all activities instances
        finishAffinity()
    }
}
