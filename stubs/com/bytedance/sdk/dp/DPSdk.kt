// Stand-in for the ByteDance content ("DP") SDK, an outside content service that is not served: only the members
// the news module calls. init reports success at once; its news widgets are a plain placeholder page.
package com.bytedance.sdk.dp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

object DPSdk {
    @JvmStatic
    fun init(context: Context, configName: String, config: DPSdkConfig) {
        config.initListener?.invoke(true)
    }

    @JvmStatic
    fun factory() = IDPWidgetFactory()
}

class DPSdkConfig private constructor(val initListener: ((Boolean) -> Unit)?) {
    class Builder {
        private var listener: ((Boolean) -> Unit)? = null
        fun debug(debug: Boolean) = this
        fun needInitAppLog(need: Boolean) = this
        fun initListener(listener: (Boolean) -> Unit) = apply { this.listener = listener }
        fun build() = DPSdkConfig(listener)
    }
}

class DPWidgetNewsParams private constructor() {
    fun allowDetailShowLock(allow: Boolean) = this
    fun listener(listener: IDPNewsListener) = this

    companion object {
        @JvmStatic
        fun obtain() = DPWidgetNewsParams()
    }
}

abstract class IDPNewsListener {
    open fun onDPNewsDetailEnter(data: MutableMap<String?, Any?>?) {}
    open fun onDPNewsDetailExit(data: MutableMap<String?, Any?>?) {}
    open fun onDPNewsItemClick(data: MutableMap<String?, Any?>?) {}
    open fun onDPRefreshFinish() {}
    open fun onDPVideoPlay(data: MutableMap<String?, Any?>?) {}
}

class IDPWidgetFactory {
    fun createNewsOneTab(params: DPWidgetNewsParams) = IDPWidget()
    fun createNewsTabs(params: DPWidgetNewsParams) = IDPWidget()
}

/** A widget's page: the placeholder text "News feed". */
class IDPWidget {
    val fragment: Fragment = PlaceholderFragment()

    class PlaceholderFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            TextView(inflater.context).apply { text = "News feed" }
    }
}
