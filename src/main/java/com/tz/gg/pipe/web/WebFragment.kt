package com.tz.gg.pipe.web

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import app.security.decrypt.StringDecryptor
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.fragment.AppFragment
import com.dn.vi.app.base.helper.IntentHelper
import com.pandroidkno.uictsfactor.pph.R

/**
 * The page pane: loads the config's URL in a WebView set up by the host's [BrowserViewModel], with the listener
 * that the [WebViewInterruptServer] gives for that URL.
 */
class WebFragment : AppFragment() {

    var url = ""
    var extra = ""
    var subtitle = ""
    var immersive = false

    private lateinit var webView: WebView

    override fun getLayoutRes(): Int = R.layout.web_fragment

    override fun initLayout() {
        // the config the web page hands on to its panes
        (IntentHelper.instance.get(StringDecryptor.decrypt2(byteArrayOf(), 4)) as? WebRouter.WebConfig)
            ?.applyToWebFragment(this)
        val root = requireView()
        webView = root.findViewById(R.id.web_view)
        val progressBar = root.findViewById<ProgressBar>(R.id.web_progress)
        val browser = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(BrowserViewModel::class.java)
        val listener = ARouter.getInstance().navigation(WebViewInterruptServer::class.java)?.pageListenerFor(url)
        browser.setupWebView(webView, null, listener, true)
        listener?.onViewAttached(requireContext(), viewLifecycleOwner, webView)
        browser.progressData.observe(viewLifecycleOwner) {
            progressBar.visibility = if (it.data == 100) View.GONE else View.VISIBLE
            it.data?.let { p -> progressBar.progress = p }
        }
        browser.setUrl(url)
        browser.loadCurrentUrl(webView)
    }

    override fun onDestroyView() {
        webView.destroy()
        super.onDestroyView()
    }
}
