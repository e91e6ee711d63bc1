/*
 * Shows the settings screen and ties each row to an action: going back, opening external web
 * pages, sharing or rating the app, or asking the host MainActivity for the support screen or a
 * local web page. The view binding exists only between onCreateView and onDestroyView. setWork
 * wires the clicks through setupClicks, so it must run while the binding is set.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torrador.usaimi.R
import com.torrador.usaimi.databinding.FrgSettingsBinding
import com.torrador.usaimi.ui.Main.MainActivity
import com.torrador.usaimi.ui.ViewModels.vm_fragments.SettingsFrgVM
import com.torrador.usaimi.utils.MyConstants
import com.torrador.usaimi.utils.MyUtil
import com.zenvitor.base_act_frg.myapp.BaseFragment

class SettingsFrg : BaseFragment() {

    /**
     * Nullable backing field, so the binding can be dropped in onDestroyView while the fragment
     * outlives its view.
     */
    private var _binding: FrgSettingsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    lateinit var frgVM: SettingsFrgVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrgSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initVmWork() {
        // The provider is scoped to this fragment and uses the application-level factory, so
        // SettingsFrgVM survives configuration changes.
        frgVM = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                getMyActivity().application
            )
        )[SettingsFrgVM::class.java]
    }

    override fun setWork() {
        setupClicks()
    }

    private fun setupClicks() {
        binding.ivClose.setOnClickListener { getContainerActivity().onBackPressed() }

        binding.lSheikhSite.setOnClickListener {
                MyUtil.openWebSite(
                    getContainerActivity(),
                    MyConstants.SheikhSite
                )
        }
        binding.lTwitter.setOnClickListener {
                MyUtil.openWebSite(
                    getContainerActivity(),
                    MyConstants.TwitterAccount
                )
        }
        binding.lShare.setOnClickListener {
            MyUtil.shareApp(getMyActivity())
        }
        binding.lRate.setOnClickListener {
            MyUtil.rateApp(getContainerActivity())
        }
        // The cast needs MainActivity as host; the ?. only skips a null result.
        binding.lSupport.setOnClickListener {
            (getMyActivity() as MainActivity?)?.openSupportFragment()
        }
        binding.lDaem.setOnClickListener {
        }
        binding.lDevelopedCompany.setOnClickListener {
            (getMyActivity() as MainActivity?)?.openWebLocal(
                MyConstants.AboutCompany,
                getString(R.string.settings_company_title)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy; binding reads after this throw.
        _binding = null
    }



}
