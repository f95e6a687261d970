/*
 * Declares one RxJava source that emits AdRequestBuilder values.
 */
package com.tz.gg.feed.pager

internal interface Tagged {
    fun loadFragment(): io.reactivex.rxjava3.core.Observable<AdRequestBuilder>
}
