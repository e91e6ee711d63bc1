/*
 * Bottom navigation bar with five entries (audios, videos, notifications, user data, settings),
 * each an icon plus a title inflated into this LinearLayout. Every constructor inflates the layout
 * before wiring listeners, so binding is set before doWork uses it. A tap on an entry's icon or
 * title marks that entry selected through setSelected and then asks the hosting MainActivity to
 * show the matching fragment. setSelected is public, so it can change the highlight without
 * opening a fragment.
 */
package com.torrador.usaimi.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.torrador.usaimi.R;
import com.torrador.usaimi.databinding.BottomViewBinding;
import com.torrador.usaimi.ui.Main.MainActivity;
import com.zenvitor.utilities.AppFont;

public class MyBottomView extends LinearLayout {

    BottomViewBinding binding;


    public MyBottomView(Context context) {
        super(context);
        initView(context);
        doWork();
    }

    public MyBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        doWork();

    }

    public MyBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        doWork();
    }

    private void initView(Context context) {
        // Passing this with attachToRoot true adds the inflated layout to this view at once;
        // binding then holds its child views.
        binding = BottomViewBinding.inflate(LayoutInflater.from(context), this, true);

    }

    private void doWork() {

        // The app font goes only on the five titles; the icons are images and take no font.
        AppFont.showAppFont(getContext(), new View[]{binding.navigationAudiosTitle,binding.navigationVideosTitle , binding.navigationNotificationsTitle, binding.navigationUserdataTitle, binding.navigationSettingsTitle});
        // An entry's icon and title share one handler, so both targets behave the same. The
        // handlers use indices 0 to 4, which match the branches of setSelected.
        binding .navigationAudiosIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                audiosClick();
            }
        });
        binding.navigationAudiosTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                audiosClick();
            }
        });

        binding.navigationVideosIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                videosClick();
            }
        });
        binding.navigationVideosTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                videosClick();
            }
        });

        binding.navigationNotificationsIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationsClick();
            }
        });
        binding.navigationNotificationsTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                notificationsClick();
            }
        });

        binding.navigationUserdataIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                userdataClick();
            }
        });
        binding.navigationUserdataTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                userdataClick();
            }
        });

        binding .navigationSettingsIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsClick();
            }
        });
        binding.navigationSettingsTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsClick();
            }
        });
    }


    /**
     * Each handler first updates the highlight and then casts the context to MainActivity. The
     * view must be hosted directly in MainActivity rather than in a wrapped context, or the cast
     * throws ClassCastException on the first tap.
     */
    private void audiosClick() {
        setSelected(0);
        ((MainActivity) getContext()).openMainFragment();

    }

    private void videosClick() {
        setSelected(1);
        ((MainActivity) getContext()).openVideosFragment();

    }

    private void notificationsClick() {
        setSelected(2);
        ((MainActivity) getContext()).openNotificationsFragment();

    }

    private void userdataClick() {
        setSelected(3);
        ((MainActivity) getContext()).openUserDataFragment();

    }

    private void settingsClick() {
        setSelected(4);
        ((MainActivity) getContext()).openSettingsFragment();
    }


    /**
     * Highlights one entry. It first turns all five off through resetView, then switches the
     * chosen icon to its on drawable and its title to the selected color. For example,
     * setSelected(3) leaves the other four off and shows ic_fav_on with the selected title color.
     * Any value outside 0 to 4 matches no branch, so every entry stays off. This overloads
     * View.setSelected(boolean) rather than overriding it.
     */
    public void setSelected(int pos) {
        resetView();
        if (pos == 0) {
            binding.navigationAudiosIcon.setImageResource(R.drawable.ic_sound_on);
            binding.navigationAudiosTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_selected_text_color));

        }

        else if (pos == 1) {
            binding.navigationVideosIcon.setImageResource(R.drawable.ic_video_on);
            binding.navigationVideosTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_selected_text_color));

        }

        else if (pos == 2) {
            binding.navigationNotificationsIcon.setImageResource(R.drawable.ic_notification_on);
            binding.navigationNotificationsTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_selected_text_color));
        }

        else if (pos == 3) {
            binding.navigationUserdataIcon.setImageResource(R.drawable.ic_fav_on);
            binding.navigationUserdataTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_selected_text_color));

        } else if (pos == 4) {
            binding.navigationSettingsIcon.setImageResource(R.drawable.ic_settings_on);
            binding.navigationSettingsTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_selected_text_color));

        }

    }


    /**
     * Restores every icon to its off drawable and every title to the normal color, so setSelected
     * never leaves two entries highlighted.
     */
    private void resetView() {
        binding.navigationAudiosIcon.setImageResource(R.drawable.ic_sound_off);
        binding.navigationVideosIcon.setImageResource(R.drawable.ic_video_off);
        binding.navigationNotificationsIcon.setImageResource(R.drawable.ic_notification_off);
        binding.navigationUserdataIcon.setImageResource(R.drawable.ic_fav_off);
        binding.navigationSettingsIcon.setImageResource(R.drawable.ic_settings_off);

        binding.navigationAudiosTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_text_color));
        binding.navigationVideosTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_text_color));
        binding.navigationNotificationsTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_text_color));
        binding.navigationUserdataTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_text_color));
        binding.navigationSettingsTitle.setTextColor(getContext().getResources().getColor(R.color.btm_nav_item_text_color));

    }



}
