/*
 * Builds RxJava streams. ticker emits one value on an io scheduler and then completes. feedStream
 * flatMaps each tick through TickMapper, which returns createSubject's empty Observable.
 * TickSource logs the elapsed milliseconds through the shared logger before emitting.
 */
package com.tz.gg.feed.pager

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.log.Logger
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

object PollingStreams {

    /**
     * Created once when the object loads; cacheLogger hands out this same instance.
     */
    private val cache: Logger.AppLogger =
        Logger.create(ByteDecoder.decode(byteArrayOf(), 0x38))

    private fun createSubject(): Observable<AbstractEntry> {
        return Observable.empty()
    }

    /**
     * Being a getter, it builds a new cold chain on each read, and every subscription runs
     * TickSource again.
     */
    val feedStream: Observable<AbstractEntry>
        get() = ticker.flatMap(
            TickMapper
        )

    /**
     * subscribeOn moves TickSource.subscribe onto an io thread, so logging and emission happen off
     * the subscribing thread.
     */
    val ticker: Observable<Long>
        get() = Observable
            .create(TickSource)
            .subscribeOn(
                Schedulers.io()
            )

    private object TickSource : ObservableOnSubscribe<Long> {
        override fun subscribe(emitter: ObservableEmitter<Long>) {
            val start = System.currentTimeMillis()
            val elapsed = System.currentTimeMillis() - start
            cacheLogger.debug(StringDecryptor.decrypt(byteArrayOf(), 0xB6) + elapsed)
            // Emits only while the subscriber is still attached; onComplete right after onNext
            // makes the ticker emit exactly once.
            if (!emitter.isDisposed) {
                emitter.onNext(elapsed)
                emitter.onComplete()
            }
        }
    }

    private object TickMapper : Function<Long, ObservableSource<out AbstractEntry>> {
        override fun apply(t: Long): ObservableSource<out AbstractEntry> {
            return createSubject()
        }
    }

    /**
     * Used by TickSource; returns the logger held in cache instead of creating a new one.
     */
    val cacheLogger: Logger.AppLogger
        get() = cache
}
