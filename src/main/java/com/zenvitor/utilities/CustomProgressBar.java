package com.zenvitor.utilities;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvitor.base_act_frg.myapp.BaseParentActivity;

/**
 * Shows and hides the progress overlay an activity keeps in its layout (its progressBarView).
 * An activity without one shows nothing.
 */
public class CustomProgressBar {

    private ViewGroup progressView;

    /**
     * Makes progressView visible over the screen. A non-null message goes to the first TextView
     * inside it. A cancelable overlay hides on tap; otherwise it swallows taps so the screen
     * under it can't be used while loading.
     */
    public void show(final Activity activity, final ViewGroup progressView, final String message, final boolean cancelable) {
        if (activity == null || progressView == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomProgressBar.this.progressView = progressView;
                if (message != null) {
                    TextView textView = findTextView(progressView);
                    if (textView != null) textView.setText(message);
                }
                progressView.setOnClickListener(cancelable ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        v.setVisibility(View.GONE);
                    }
                } : null);
                progressView.setClickable(true);
                progressView.setVisibility(View.VISIBLE);
                progressView.bringToFront();
            }
        });
    }

    /**
     * Hides the overlay last shown and the activity's own progress view, if it has one.
     */
    public void dismissProgress(final Activity activity) {
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                    progressView = null;
                }
                if (activity instanceof BaseParentActivity) {
                    ViewGroup view = ((BaseParentActivity) activity).getProgressBarView();
                    if (view != null) view.setVisibility(View.GONE);
                }
            }
        });
    }

    private static TextView findTextView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView) return (TextView) child;
            if (child instanceof ViewGroup) {
                TextView found = findTextView((ViewGroup) child);
                if (found != null) return found;
            }
        }
        return null;
    }
}
