/*
 * Routes to a web page, either launched as a page or created as a fragment, by first registering a
 * WebConfig in the shared IntentHelper and then building an ARouter postcard from a decoded path.
 * open chooses between a context-bound router and the global ARouter instance, while
 * createWebFragment always uses the global instance. WebConfig holds the page settings and copies
 * them onto a WebPageActivity, a WebFragment or a WebToolBarFragment.
 */
package com.tz.gg.pipe.web

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.dn.vi.app.base.fragment.AppFragment as BaseFragment
import com.dn.vi.app.base.activity.navigation.RouteContext as AppRouter
import com.dn.vi.app.base.helper.IntentHelper
import com.alibaba.android.arouter.launcher.ARouter as PageRouter
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.web.page.WebPageActivity

object WebRouter {

    init {
        // decoded once at class load, results are not used
        ByteDecoder.decode(byteArrayOf(), 224)
        ByteDecoder.decode(byteArrayOf(), 99)
    }

    @JvmStatic
    fun open(context: Context?, config: WebConfig) {
        // The config is stored before any navigation starts, in both branches below.
        IntentHelper.instance.put(StringDecryptor.decrypt(byteArrayOf(), 168), config)
        if (context != null) {
            val appRouter = AppRouter(context)
            val path = StringDecryptor.decrypt(byteArrayOf(), 61)
            val postcard: Postcard = appRouter.router().build(path)
            postcard.navigation(appRouter.baseContext)
        } else {
            // Without a context, navigation goes through the global router instance and passes no
            // context.
            PageRouter.getInstance()
                .build(StringDecryptor.decrypt(byteArrayOf(), 177))
                .navigation()
        }
    }

    @JvmStatic
    fun createWebFragment(context: Context?, config: WebConfig): BaseFragment {
        IntentHelper.instance.put(StringDecryptor.decrypt(byteArrayOf(), 240), config)
        // navigation returns an untyped result, so this cast throws if it is null or not a
        // BaseFragment.
        return PageRouter
            .getInstance()
            .build(ByteDecoder.decode(byteArrayOf(), 164))
            .navigation() as BaseFragment
    }

    data class WebConfig(
        private var url: String,
        private var title: String = "",
        private var subtitle: String = "",
        private var extra: String = "",
        private var immersive: Boolean = false
    ) {
        override fun toString(): String {
            return StringDecryptor.decrypt(byteArrayOf(), 128) + url +
                StringDecryptor.decrypt(byteArrayOf(), 58) + title +
                ByteDecoder.decode(byteArrayOf(), 138) + subtitle +
                ByteDecoder.decode(byteArrayOf(), 172) + extra +
                StringDecryptor.decrypt(byteArrayOf(), 207) + immersive +
                StringDecryptor.decrypt(byteArrayOf(), 228)
        }

        /**
         * Field names change on the way across: extra becomes pageName, subtitle becomes params
         * and immersive becomes showTitle.
         */
        fun copyToArgs(page: WebPageActivity) {
            page.apply {
                this.title = this@WebConfig.title
                this.url = this@WebConfig.url
                this.pageName = this@WebConfig.extra
                this.params = this@WebConfig.subtitle
                this.showTitle = this@WebConfig.immersive
            }
        }

        /**
         * Title is not copied here; applyToToolBarFragment sets it on the toolbar fragment
         * instead.
         */
        fun applyToWebFragment(fragment: WebFragment) {
            fragment.url = url
            fragment.extra = extra
            fragment.subtitle = subtitle
            fragment.immersive = immersive
        }

        fun applyToToolBarFragment(fragment: WebToolBarFragment) {
            fragment.title = title
        }
    }
}
