/*
 * Edit text inflated from XML in the app font. It has only the layout constructor, so it cannot be
 * built in code from a Context alone.
 */
package com.zenvitor.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenvitor.utilities.AppFont;

/**
 * An edit text drawn in the app font.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) AppFont.showAppFont(getContext(), this);
    }
}
