/*
 * Builds alert dialogs over the given activity in one call. Both methods start from the private
 * builder, which sets the message and an OK button that calls the listener when there is one. Each
 * returns the shown dialog, so the caller can dismiss it later.
 */
package com.zenvitor.utilities;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows simple alert dialogs over an activity: a message with OK, or a question with OK and Cancel.
 */
public class CustomAlertDialog {

    public interface CustomAlertDialogInterface {
        void onPositiveButtonClicked();
    }

    private final AppCompatActivity activity;

    public CustomAlertDialog(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the message with a single OK button.
     */
    public AlertDialog alertDialog(String message) {
        return builder(message, null).show();
    }

    /**
     * Asks for confirmation; the listener runs only on OK. Cancel, back and outside taps just
     * close the dialog.
     */
    public AlertDialog alertDialogConfirm(String message, CustomAlertDialogInterface listener) {
        // Only the confirm form adds a negative button; its null listener just closes the dialog.
        return builder(message, listener).setNegativeButton(android.R.string.cancel, null).show();
    }

    private AlertDialog.Builder builder(String message, CustomAlertDialogInterface listener) {
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) listener.onPositiveButtonClicked();
                });
    }
}
