/*
 * Toggles a loading overlay on the UI thread, so both methods can be called from any thread. show
 * gets the overlay passed in, while dismissProgress looks it up through BaseParentActivity, so the
 * activity given there must be one or the cast throws.
 */
package com.zenvitor.utilities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.zenvitor.base_act_frg.myapp.BaseParentActivity;

/**
 * Shows and hides the progress overlay an activity keeps in its layout (its progressBarView).
 */
public class CustomProgressBar {

    /**
     * Makes progressView visible over the screen; it swallows taps so the screen under it can't
     * be used while loading. The only caller passes no message and cancelable false.
     */
    public void show(final Activity activity, final ViewGroup progressView, final String message, final boolean cancelable) {
        activity.runOnUiThread(() -> {
            progressView.setClickable(true);
            progressView.setVisibility(View.VISIBLE);
            // bringToFront puts it above its siblings in the parent's drawing order.
            progressView.bringToFront();
        });
    }

    /**
     * Hides the activity's progress overlay.
     */
    public void dismissProgress(final Activity activity) {
        activity.runOnUiThread(() -> ((BaseParentActivity) activity).getProgressBarView().setVisibility(View.GONE));
    }
}
