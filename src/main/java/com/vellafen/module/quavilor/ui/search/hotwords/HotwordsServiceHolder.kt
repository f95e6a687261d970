/*
 * Builds one HotwordsApi through ServiceFactory the first time api is read, and returns that same
 * instance on every later read.
 */
package com.vellafen.module.quavilor.ui.search.hotwords

import app.security.decrypt.ByteDecoder
import com.dn.vi.app.cm.net.ServiceFactory

object HotwordsServiceHolder {

    /**
     * by lazy is synchronized by default, so two threads reading api at the same moment still get
     * a single service.
     */
    private val service: HotwordsApi by lazy {
        ServiceFactory.create(
            HotwordsApi::class.java,
            ByteDecoder.decode(byteArrayOf(), 53),
            true,
            true
        )
    }

    val api: HotwordsApi
        get() = service
}
