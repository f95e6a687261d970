/*
 * Wraps the construction of an AdRequestBuilder in a cold Observable. Each subscription logs a
 * message, builds one builder from the context, channel id, config and preload flag, and then
 * emits it once and completes.
 */
package com.tz.gg.feed.pager

import android.content.Context
import app.cache.AppLinks
import app.strings.codec.text.core.runtime.StringDecoder
import com.dn.vi.app.base.context.ContextSources
import com.tz.gg.appproxy.config.bean.AdConfig
import com.tz.gg.appproxy.config.bean.AppIdReader
import io.reactivex.rxjava3.core.ObservableEmitter

class FragmentLoader(
    val activity: Context,
    val channelId: String,
    val config: AdConfig,
    val preload: Boolean
) : Tagged {
    override fun loadFragment(): io.reactivex.rxjava3.core.Observable<AdRequestBuilder> {
        return io.reactivex.rxjava3.core.Observable.create(
            io.reactivex.rxjava3.core.ObservableOnSubscribe<AdRequestBuilder> { emitter: ObservableEmitter<AdRequestBuilder> ->
                AppLinks.defaultUri
                    .info(StringDecoder.decodeString148())
                //设置广告配置
                val builder = AdRequestBuilder(activity, ItemActionHandler(ContextSources.from(activity)))
                // The AppIdReader config is set only when isPrimarySdkType is true; otherwise no
                // config is set on the builder.
                val includeNat = config.isPrimarySdkType()
                // The preload flag is passed through unchanged as the show-when-locked setting.
                builder.setShowWhenLocked(preload)
                if (includeNat) {
                    builder.setConfig(AppIdReader(config))
                }
                builder.setSlotId(channelId)
                // If the subscriber has already disposed, nothing is emitted and no completion is
                // sent.
                if (!emitter.isDisposed) {
                    emitter.onNext(builder)
                    emitter.onComplete()
                }
            }
        )
    }
}
