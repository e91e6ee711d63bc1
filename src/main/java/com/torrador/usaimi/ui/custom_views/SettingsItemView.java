/*
 * Settings row that inflates an icon and a title into this RelativeLayout and fills them from the
 * XML attributes of the SettingsItemView styleable. Only the constructor that takes attributes
 * exists, so the view is built by layout inflation or with an AttributeSet.
 */
package com.torrador.usaimi.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.torrador.usaimi.R;
import com.torrador.usaimi.databinding.ViewSettingsItemBinding;
import com.zenvitor.utilities.AppFont;

public class SettingsItemView extends RelativeLayout {
    ViewSettingsItemBinding binding;

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        doWork(attrs);
    }


    private void initView(Context context) {
        binding = ViewSettingsItemBinding.inflate(LayoutInflater.from(context), this, true);

    }

    private void doWork(AttributeSet attrs) {
        AppFont.showAppFont(getContext(), new View[]{binding.tvTitle});
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SettingsItemView);
        // A missing title gives null text; a missing icon falls back to ic_setting_home.
        String title = typedArray.getString(R.styleable.SettingsItemView_settingsTitle);
        int icon = typedArray.getResourceId(R.styleable.SettingsItemView_settingsIcon, R.drawable.ic_setting_home);
        // Both values are read into locals before recycling, because a TypedArray must not be used
        // after recycle.
        typedArray.recycle();
        binding.tvTitle.setText(title);
        binding.ivIcon.setImageResource(icon);
    }


}
