// Stand-in for the ByteDance content ("DP") SDK, an outside content service that is not served: only the members
// the news module calls. init reports success at once. A news widget is a page made from what it is asked:
// createNewsOneTab one channel's articles, createNewsTabs a row of TAB_COUNT channel tabs over the chosen one's
// articles; a channel's page is PAGE_SIZE plain text articles made from the channel, nothing is fetched. The params'
// listener hears each page shown, a tap on an article and its detail (drawn in the page, so allowDetailShowLock
// changes nothing) entered and left.
package com.bytedance.sdk.dp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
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
    var newsListener: IDPNewsListener? = null
        private set

    fun allowDetailShowLock(allow: Boolean) = this
    fun listener(listener: IDPNewsListener) = apply { newsListener = listener }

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
    fun createNewsOneTab(params: DPWidgetNewsParams) = IDPWidget(params, 1)
    fun createNewsTabs(params: DPWidgetNewsParams) = IDPWidget(params, IDPWidget.TAB_COUNT)
}

/** A widget's page: the channel tabs (when more than one) over the chosen channel's articles. */
class IDPWidget(params: DPWidgetNewsParams, channels: Int) {
    val fragment: Fragment = FeedFragment().also { it.channels = channels; it.listener = params.newsListener }

    class FeedFragment : Fragment() {
        var channels = 1
        var listener: IDPNewsListener? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
            val context = inflater.context
            val page = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            val tabs = LinearLayout(context)
            val list = ListView(context)
            val detail = TextView(context).apply { visibility = View.GONE }
            for (channel in 1..channels) {
                tabs.addView(TextView(context).apply {
                    text = "Channel $channel"
                    setPadding(24, 24, 24, 24)
                    setOnClickListener { showChannel(list, channel) }
                })
            }
            if (channels > 1) page.addView(tabs)
            page.addView(list)
            page.addView(detail)
            list.setOnItemClickListener { _, _, position, _ ->
                val data = mutableMapOf<String?, Any?>("title" to list.adapter.getItem(position))
                listener?.onDPNewsItemClick(data)
                detail.text = "${data["title"]}"
                list.visibility = View.GONE
                detail.visibility = View.VISIBLE
                listener?.onDPNewsDetailEnter(data)
                detail.setOnClickListener {
                    detail.visibility = View.GONE
                    list.visibility = View.VISIBLE
                    listener?.onDPNewsDetailExit(data)
                }
            }
            showChannel(list, 1)
            return page
        }

        private fun showChannel(list: ListView, channel: Int) {
            val articles = (1..PAGE_SIZE).map { "Channel $channel article $it" }
            list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_1, articles)
            listener?.onDPRefreshFinish()
        }
    }

    companion object {
        const val TAB_COUNT = 4
        const val PAGE_SIZE = 10
    }
}
