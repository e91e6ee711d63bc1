/*
 * Feeds a ViewPager2 with one details page per item, choosing an audio or a video details fragment
 * for each position. Callers set parallel arrays of main category ids, item ids and, for mixed
 * sources, item types; a page reads the entry at its position from each array. The source type
 * fixed in the constructor decides whether every page is audio, every page is video, or the type
 * array decides per page.
 */
package com.torrador.usaimi.ItemsViewPager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torrador.usaimi.ui.fragments.AudioDetailsFrg;
import com.torrador.usaimi.ui.fragments.VideoDetailsFrg;
import com.torrador.usaimi.utils.MyConstants;

public class ItemsFragmentAdapter extends FragmentStateAdapter {

    /**
     * The three arrays are parallel and indexed by page position; the ids array sets the page
     * count, so the other two must be at least as long or createFragment throws
     * ArrayIndexOutOfBoundsException.
     */
    String [] pagerListMainCategoryIds = {};
    String [] pagerListIds = {};
    String [] pagerListTypes = {};
    /**
     * Compared against the audio, video and mixed source keys in createFragment; set once in the
     * constructor.
     */
    String sourceType = "";

    public ItemsFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle,
                                String sourceTypeStr) {
        super(fragmentManager, lifecycle);
        sourceType = sourceTypeStr;
    }

    public String[] getPagerListMainCategoryIds() {
        return pagerListMainCategoryIds;
    }

    public void setPagerListMainCategoryIds(String[] pagerListMainCategoryIds) {
        this.pagerListMainCategoryIds = pagerListMainCategoryIds;
    }

    public String[] getPagerListIds() {
        return pagerListIds;
    }

    public void setPagerListIds(String[] pagerListIds) {
        this.pagerListIds = pagerListIds;
    }

    public String[] getPagerListTypes() {
        return pagerListTypes;
    }

    public void setPagerListTypes(String[] pagerListTypes) {
        this.pagerListTypes = pagerListTypes;
    }



    @Override
    public Fragment createFragment(int position) {

        Fragment targetFragment = null;
        Bundle args = new Bundle();
        // Both ids go into the fragment arguments so the details fragment can load its item after
        // recreation, when ViewPager2 restores it from saved state.
        args.putString(MyConstants.Item_Details_MAIN_CATEGORY_Id_Key, getPagerListMainCategoryIds()[position]);
        args.putString(MyConstants.Item_Details_Id_Key, getPagerListIds()[position]);
        if (sourceType.equals(MyConstants.AudioSourceTypeKey)){
            // create audio details frg
            targetFragment = new AudioDetailsFrg();
            targetFragment.setArguments(args);

        }
        else if (sourceType.equals(MyConstants.VideoSourceTypeKey)){
            // create video details frg
            targetFragment = new VideoDetailsFrg();
            targetFragment.setArguments(args);
        }
        else if (sourceType.equals(MyConstants.MixedSourceTypeKey)){
            // check item type if audio create audio frg else create video frg

            if (getPagerListTypes()[position].equals(MyConstants.AudioSourceTypeKey)) {
                // create audio details frg
                targetFragment = new AudioDetailsFrg();
                targetFragment.setArguments(args);
            } else if (getPagerListTypes()[position].equals(MyConstants.VideoSourceTypeKey)) {
                // create video details frg
                targetFragment = new VideoDetailsFrg();
                targetFragment.setArguments(args);
            }

        }
        return targetFragment;
    }


    @Override
    public int getItemCount() {
        // The page count comes from the ids array alone; replacing the arrays without a notify
        // call on the adapter leaves the pager showing stale pages.
        return getPagerListIds().length;
    }

    @Override
    public long getItemId(int position) {
        // The default item id is the position itself, so pages are matched to saved fragment state
        // by position only.
        return super.getItemId(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return super.containsItem(itemId);
    }
}
