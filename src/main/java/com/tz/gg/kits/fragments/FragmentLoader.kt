/*
 * Builds an Observable that yields a video page's fragment for one tab config item, or fails early
 * with an error. The load method checks a null item, then a type mismatch, then three AppGate
 * conditions. Each gate check reports an event with argument 4, logs, and returns an error
 * Observable. Only when every check passes does it fetch a router object that must be a
 * KuaiShouVideo. The item then flows through the activity's lifecycle binding into createPage and
 * on to the page's fragment.
 */
package com.tz.gg.kits.fragments

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.cm.logger.AppLogger
import app.strings.EncodedStrings
import app.config.model.AppParams
import com.tz.gg.appproxy.AppGate
import com.tz.gg.appproxy.config.bean.ProxyTabConfig
import com.tz.gg.thrid.kuaishou.KuaiShouVideo
import com.tz.gg.thrid.kuaishou.KuaiShouVideoPage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class FragmentLoader(private val repository: BaseActivity, private val request: ProxyTabConfig.TabItem?) : FragmentSource {
    fun load(): Observable<Fragment> {
        // Every refusal comes back as an error Observable rather than a thrown exception, so
        // callers see all failures in onError.
        if (null == request) {
            AppLogger.log(ByteDecoder.decode(byteArrayOf(),254))
            return Observable.error(NullPointerException(EncodedStrings.unavailableMessage()))
        }
        if (request.type != ByteDecoder.decode(byteArrayOf(),191)) {
            AppLogger.log(StringDecryptor.decrypt(byteArrayOf(),42) + request.type + "]")
            return Observable.error(IllegalStateException(EncodedStrings.unavailableMessage()))
        }
        // The three gate checks run in this order and the first that holds decides the outcome;
        // later checks and their events are skipped.
        if (AppGate.isProxyAllowed(AppContextHolder.getContext())) {
            AppGate.reportFirstEvent(4)
            AppLogger.log(StringDecryptor.decrypt(byteArrayOf(),234) + EncodedStrings.proxyDetail())
            return Observable.error(IllegalStateException(EncodedStrings.unavailableMessage()))
        }
        if (AppGate.isAllowed()) {
            AppGate.reportSecondEvent(4)
            AppLogger.log(ByteDecoder.decode(byteArrayOf(),115) + EncodedStrings.gateDetail())
            return Observable.error(IllegalStateException(EncodedStrings.unavailableMessage()))
        }
        if (AppGate.isRestrictedLocale()) {
            AppGate.reportThirdEvent(4)
            AppLogger.log(ByteDecoder.decode(byteArrayOf(),130) + EncodedStrings.localeDetail())
            return Observable.error(IllegalStateException(EncodedStrings.unavailableMessage()))
        }
        // This router lookup runs when load is called, not when the result is subscribed to.
        val obj = ARouter.getInstance().build(ByteDecoder.decode(byteArrayOf(),24)).navigation()
        if (obj !is KuaiShouVideo) {
            return Observable.error(IllegalStateException(ByteDecoder.decode(byteArrayOf(),234)))
        }
        // The lifecycle binding comes before the mapping steps, so page creation happens inside
        // the bound stream.
        return Observable.just(request)
            .compose(repository.bindToLifecycle())
            .map(object : Function<ProxyTabConfig.TabItem, KuaiShouVideoPage> {
                override fun apply(item: ProxyTabConfig.TabItem): KuaiShouVideoPage {
                    try {
                        return obj.createPage(repository, AppParams(item.sdkAppid, item.sdkCode, item.promoteId))
                    } catch (th: Throwable) {
                        throw RuntimeException(ByteDecoder.decode(byteArrayOf(),159), th)
                    }
                }
            })
            .map(VideoFragmentMapper)
    }

    private object VideoFragmentMapper : Function<KuaiShouVideoPage, Fragment> {
        override fun apply(page: KuaiShouVideoPage): Fragment {
            return page.fragment()
        }
    }
}
