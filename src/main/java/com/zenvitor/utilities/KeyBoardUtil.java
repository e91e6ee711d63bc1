/*
 * Hides the soft keyboard through InputMethodManager, which needs the window token of a view in
 * the window showing it. One method takes that token from the activity's window, the other from
 * views inside a dialog's window.
 */
package com.zenvitor.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtil {

    /**
     * Hides the soft keyboard of the activity's window, whichever view holds the focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still carries the activity window's token.
        if (view == null) view = activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A dialog has its own window, so the keyboard is hidden through the dialog's views instead
     * of the activity. Each view also loses its focus.
     */
    public static void hideDialogFragmentSoftKeyboard(View... views) {
        for (View view : views) {
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
            view.clearFocus();
        }
    }
}
