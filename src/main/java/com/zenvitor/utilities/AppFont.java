/*
 * Loads the app typeface from assets once, caches it in a static field and applies that one
 * instance to each text view passed in.
 */
package com.zenvitor.utilities;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * The app's font: a file in assets, set on text views here and loaded by the web views by path.
 */
public final class AppFont {
    /** Path of the font file inside assets. */
    public static final String WebFont1 = "fonts/WebFont1.ttf";

    /**
     * Shared by every view for the rest of the process.
     */
    private static Typeface typeface;

    private AppFont() {
    }

    /** Sets the font on each view that is a TextView (EditTexts included); others are skipped. */
    public static void showAppFont(Context context, View... views) {
        if (typeface == null) {
            // createFromAsset throws when the file is missing from assets.
            typeface = Typeface.createFromAsset(context.getAssets(), WebFont1);
        }
        for (View view : views) {
            if (view instanceof TextView) {
                ((TextView) view).setTypeface(typeface);
            }
        }
    }
}
