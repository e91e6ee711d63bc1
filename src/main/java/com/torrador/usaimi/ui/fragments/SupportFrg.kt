/*
 * Shows a support form: the user types a description, and sending hands it to an email app, while
 * cancel and back both leave the screen. setWork creates the alert dialog, sets the title and
 * attaches the listeners. Send and cancel share this fragment's onClick, which tells them apart by
 * view id. A blank description gets an alert and no email.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import com.torrador.usaimi.R
import com.torrador.usaimi.databinding.FrgSupportBinding
import com.torrador.usaimi.utils.MyUtil
import com.zenvitor.base_act_frg.myapp.BaseFragment
import com.zenvitor.utilities.CustomAlertDialog

class SupportFrg : BaseFragment(), View.OnClickListener {

    private var _binding: FrgSupportBinding? = null
    private val binding get() = _binding!!
    lateinit var customAlertDialog: CustomAlertDialog


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrgSupportBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun setWork() {
        // Built here because it needs the activity; onClick relies on it, so setWork must run
        // before any click.
        customAlertDialog = CustomAlertDialog(getMyActivity())
        binding.lBack.setOnClickListener {
            getContainerActivity().onBackPressed()
        }
        binding.lTitle.tvTitle1.text = getString(R.string.settings_support_txt)

        // Keep the parent from scrolling while the description field is being touched
        binding.edDesc.setOnTouchListener(OnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Masking keeps only the action code; on release the parent may intercept touches
            // again.
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so the EditText still handles it.
            false
        })

        binding.tvSend.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
    }

    override fun initVmWork() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onClick(v: View?) {
        // Any other view falls through both branches and does nothing.
        if (v?.id == binding.tvSend.id) {
            // For example, "   " trims to "" and brings up the alert.
            if (binding.edDesc.text.toString().trim().isNotBlank()) {
                MyUtil.openEmail(
                    getContainerActivity(), getString(R.string.support_email),
                    getString(R.string.app_mail_subject),
                    binding.edDesc.text.toString().trim()
                )
            } else
                customAlertDialog.alertDialog(getString(R.string.enter_support_desc))

        } else if (v?.id == binding.tvCancel.id) {
            getContainerActivity().onBackPressed()
        }
    }
}
