/*
 * Supplies ViewPager2 with the pages of the user-data screen, creating a new fragment each time
 * the pager asks for a position.
 */
package com.torrador.usaimi.UserDataPager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torrador.usaimi.ui.fragments.FavoriteFrg;
import com.torrador.usaimi.ui.fragments.NotesFrg;

/**
 * The two pages of the user-data screen: 0 is the notes list, 1 the favourites list, matching the
 * tab order of UserDataPagerFragment.
 */
public class UserDataFragmentAdapter extends FragmentStateAdapter {

    private static final int FAVORITES_PAGE = 1;

    public UserDataFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Only position 1 gives favourites; 0 and any other value give the notes page.
        return position == FAVORITES_PAGE ? new FavoriteFrg() : new NotesFrg();
    }

    @Override
    public int getItemCount() {
        // Fixed at two, so createFragment is asked for positions 0 and 1.
        return 2;
    }
}
