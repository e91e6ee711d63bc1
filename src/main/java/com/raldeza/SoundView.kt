/*
 * Compound view that inflates a sound-player layout into itself and exposes its play/pause icon,
 * seek bar, title and two time labels so outside code can drive playback. initSoundUi sets an idle
 * state with the seek bar disabled and empty times, and enablePlayerClick re-enables the seek bar.
 */
package com.raldeza

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import com.torrador.usaimi.R
import com.torrador.usaimi.databinding.ViewSoundBinding
import com.zenvitor.ui.custom_views.CustomTextView
import com.zenvitor.utilities.SharedUtility

/**
 * Only this two-argument constructor exists, so the attribute set must be non-null.
 */
class SoundView(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {
    private lateinit var binding: ViewSoundBinding

    init {
        // Runs before any accessor, since binding is lateinit and is only assigned here.
        initView(context)
        doWork(attributeSet)
    }

    private fun initView(context: Context) {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot true puts the inflated children straight into this LinearLayout.
        binding = ViewSoundBinding.inflate(layoutInflater, this, true)
    }

    private fun doWork(attributeSet: AttributeSet) {

    }

    fun setViewData(title: String?) {
        binding.tvTitle.setText(title)
    }

    val ivPlayPause: AppCompatImageView
        get() = binding.ivPlayPause


    val seekBarTime: AppCompatSeekBar
        get() = binding.seekBarTime


    val tvFullTime: CustomTextView
        get() = binding.tvFullTime

    val tvCurrentTime: CustomTextView
        get() = binding.tvCurrentTime

    fun setPlayPauseImage(resId: Int) {
        binding.ivPlayPause.setImageResource(resId)
    }

    fun initSoundUi() {
        binding.ivPlayPause.setImageResource(R.drawable.ic_play_button)
        SharedUtility.disableView(binding.seekBarTime)
        binding.seekBarTime.progress = 0
        binding.tvFullTime.setText("")
        binding.tvCurrentTime.setText("")
    }

    fun enablePlayerClick() {
        SharedUtility.enableView(binding.seekBarTime)
    }
}
