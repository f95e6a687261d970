package com.tz.gg.pipe.web

import android.widget.TextView
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.fragment.AppFragment
import com.dn.vi.app.base.helper.IntentHelper
import com.pandroidkno.uictsfactor.pph.R

/**
 * The tool bar pane: the config's title and a back button that closes the page.
 */
class WebToolBarFragment : AppFragment() {

    var title = ""

    override fun getLayoutRes(): Int = R.layout.web_toolbar

    override fun initLayout() {
        (IntentHelper.instance.get(StringDecryptor.decrypt2(byteArrayOf(), 4)) as? WebRouter.WebConfig)
            ?.applyToToolBarFragment(this)
        val root = requireView()
        root.findViewById<TextView>(R.id.web_title).text = title
        root.findViewById<TextView>(R.id.web_back).setOnClickListener { activity?.finish() }
    }
}
