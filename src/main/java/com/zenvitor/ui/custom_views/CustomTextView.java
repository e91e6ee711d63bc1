/*
 * Text view that takes the app font on inflation, except in the layout editor preview, where
 * isInEditMode is true and the default font stays.
 */
package com.zenvitor.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenvitor.utilities.AppFont;

/**
 * A text view drawn in the app font.
 */
public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) AppFont.showAppFont(getContext(), this);
    }
}
