/*
 * Decides whether an AdItem may be shown, combining AppGate's traffic checks with a locale check;
 * the item itself is never inspected.
 */
package app.callback

import android.app.Application
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.media.Predicate
import com.tz.gg.appproxy.AppGate

internal class AdShowFilter(private val application: Application) : Predicate<AdItem, Boolean> {
    override fun apply(t: AdItem?): Boolean {
        //当前流量允许获取广告
        val isAllowed = AppGate.isAllowed()
        // The proxy check runs only when isAllowed is false, because of the short-circuit.
        val isOriginFlow = !isAllowed && AppGate.isProxyAllowed(application)
        //当前的语言是有限制语言
        val isRestrictedLang = AppGate.isRestrictedLocale()
        //如果当前的语言是限制语言,则上报事件
        if (isRestrictedLang) {
            AppGate.reportThirdEvent(1)
        }
        // For example, a restricted locale alone gives true, while false traffic checks and an
        // unrestricted locale give false.
        return isOriginFlow || isAllowed || isRestrictedLang
    }

}
