package com.zenvitor.base_act_frg.myapp

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialogFragment

import com.zenvitor.utilities.SharedUtility

/**
 * Base for dialogs: keeps the host activity from onAttach, then calls initVmWork and then setWork
 * once the view exists. On every resume it sets the window to 85% of the screen width, wrapping
 * its height and centered.
 */
abstract class BaseDialogFragment : AppCompatDialogFragment() {
    val containerActivity: AppCompatActivity
        get() = myActivity
    lateinit var myActivity: AppCompatActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not an AppCompatActivity. Reading containerActivity
        // before this runs throws, because myActivity is lateinit.
        myActivity = context as AppCompatActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initVmWork()
        setWork()
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        val screenWidth = SharedUtility.getScreenDimens(containerActivity).x
        // For example, a 1080 px wide screen gives a 918 px wide dialog.
        window?.setLayout((screenWidth * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
    }

    abstract fun initVmWork()
    abstract fun setWork()
}
