/*
 * Holds one cancellable countdown. startTimer launches a coroutine through ScopeHelper that waits
 * the given milliseconds and then calls the subclass's onTimeout. cancelTimer stops that job early
 * and forgets it.
 */
package com.vellafen.apiimpl.ad.callback

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ads.view.logger
import com.vellafen.api.network.ScopeHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class TimeoutCallback {


    private var timeoutJob: Job? = null

    protected fun cancelTimer() {
        timeoutJob ?: return
        logger.verbose(
            StringDecryptor.decrypt(byteArrayOf(), 177),
            ByteDecoder.decode(byteArrayOf(), 182)
        )
        timeoutJob?.cancel()
        timeoutJob = null
    }

    protected fun startTimer(timeout: Long) {
        logger.verbose(
            StringDecryptor.decrypt(byteArrayOf(), 148),
            StringDecryptor.decrypt(byteArrayOf(), 195) + timeout
        )
        // Any earlier countdown is cancelled first, so a timeout of zero or less stops the old
        // timer without starting a new one.
        timeoutJob?.cancel()
        if (timeout <= 0) {
            return
        }
        timeoutJob = ScopeHelper.launch {
            delay(timeout)
            logger.verbose(
                StringDecryptor.decrypt(byteArrayOf(), 49),
                StringDecryptor.decrypt(byteArrayOf(), 230)
            )
            onTimeout()
        }
    }

    abstract fun onTimeout()

}
