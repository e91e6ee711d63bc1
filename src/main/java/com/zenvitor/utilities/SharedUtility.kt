/*
 * Shared UI helpers for screen size, enabling or disabling views, and image loading through Glide.
 */
package com.zenvitor.utilities

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView

import com.torrador.usaimi.R

object SharedUtility {
    @JvmStatic
    fun logMessage(lbl: String?, value: String?) {
    }

    fun getScreenDimens(activity: Activity): Point {
        var screenDimensions = Point()
        // On API 30 and above, the size is the window bounds minus the navigation bar insets; for
        // example, 1080x2400 bounds with a 126 px bottom bar give 1080x2274. Older versions read
        // the default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsets(WindowInsets.Type.navigationBars())
            val width = windowMetrics.bounds.width() - insets.left - insets.right
            val height = windowMetrics.bounds.height() - insets.top - insets.bottom
            screenDimensions.x = width
            screenDimensions.y = height
        } else {
            val displayMetrics = DisplayMetrics()
            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.getMetrics(displayMetrics)
            screenDimensions.x = displayMetrics.widthPixels
            screenDimensions.y = displayMetrics.heightPixels
        }
        return screenDimensions
    }

    fun disableEditText(editText: EditText) {
        // A non-focusable field can't be typed into with the keyboard, and the cursor is hidden as
        // well.
        editText.isFocusable = false
        editText.isCursorVisible = false
    }

    fun loadImage(context: Context, imageView: ImageView, url: String?) {
        // The placeholder drawable shows until the image is loaded into the view.
        GlideApp.with(context).load(url)
                .placeholder(R.drawable.img_vid)
                .into(imageView)
    }

    fun disableView(view: View) {
        // Both flags are cleared together, and enableView sets exactly these two back.
        view.isClickable = false
        view.isEnabled = false
    }

    fun enableView(view: View) {
        view.isClickable = true
        view.isEnabled = true
    }

}
