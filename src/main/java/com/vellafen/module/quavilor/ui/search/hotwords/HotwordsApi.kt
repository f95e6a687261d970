/*
 * Declares a Retrofit GET that returns an Observable of the hotword result in its envelope. Its
 * URL is absolute, so it ignores the service's base URL.
 */
package com.vellafen.module.quavilor.ui.search.hotwords

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

interface HotwordsApi {

    @GET("https://top.baidu.com/mobile_v2/buzz/hotspot")
    fun fetchHotwords(): Observable<HotwordsEnvelope<HotwordsResult>>
}
