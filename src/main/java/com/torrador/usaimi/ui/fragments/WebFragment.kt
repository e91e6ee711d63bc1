/*
 * Shows a web page inside the app, taking its title and URL from the fragment arguments under
 * urlKey and titleKey. setWork reads both values, wires the back button, configures the WebView
 * and then loads the URL.
 */
package com.torrador.usaimi.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torrador.usaimi.databinding.FrgWebviewBinding
import com.zenvitor.base_act_frg.myapp.BaseFragment

class WebFragment : BaseFragment() {

    companion object{
        var urlKey = "UrlKey"
        var titleKey = "TitleKey"
    }
    var mURL: String? = null
    var strTitle: String? = null
    private var _binding: FrgWebviewBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FrgWebviewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setWork() {
        initalize()
    }

    override fun initVmWork() {

    }

    private fun initalize() {
        strTitle = arguments?.getString(titleKey)
        mURL = arguments?.getString(urlKey)

        binding.lBack.setOnClickListener {
            // Back is delegated to the hosting activity, so it leaves this fragment rather than
            // stepping back through the WebView's own history.
            containerActivity.onBackPressed()
        }
        // A null title leaves the title view empty.
        binding.lTitle.tvTitle1.text = strTitle
        // Settings are applied before loadUrl so JavaScript, DOM storage and zoom already apply to
        // the first page load.
        initWebView()
        mURL?.let { binding.wvDisplay.loadUrl(it) }
    }

    private fun initWebView() {
        binding.wvDisplay.settings.javaScriptEnabled = true
        binding.wvDisplay.settings.setSupportZoom(true)
        binding.wvDisplay.settings.builtInZoomControls = true
        binding.wvDisplay.setInitialScale(1)
        binding.wvDisplay.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.wvDisplay.isScrollbarFadingEnabled = false
        binding.wvDisplay.settings.useWideViewPort = true
        binding.wvDisplay.settings.setSupportMultipleWindows(true)
        binding.wvDisplay.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.wvDisplay.settings.loadsImagesAutomatically = true
        binding.wvDisplay.settings.domStorageEnabled = true
        binding.wvDisplay.settings.loadWithOverviewMode = true
        binding.wvDisplay.setInitialScale(50)
    }



}
