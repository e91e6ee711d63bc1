package com.zenvitor.utilities;

import android.content.DialogInterface;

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
     * Shows the message with a single OK button. Returns null when the activity is finishing.
     */
    public AlertDialog alertDialog(String message) {
        if (!canShow()) return null;
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Asks for confirmation; the listener runs only on OK. Cancel, back and outside taps just
     * close the dialog.
     */
    public AlertDialog alertDialogConfirm(String message, final CustomAlertDialogInterface listener) {
        if (!canShow()) return null;
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (listener != null) listener.onPositiveButtonClicked();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private boolean canShow() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
