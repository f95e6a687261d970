/*
 * Builds DeleteCacheTask instances from a key and name returned by StringDecryptor.decrypt2, with
 * one fixed pair per method; each call creates a new task.
 */
package com.vellafen.api.cache

import app.security.decrypt.StringDecryptor
import com.vellafen.api.cache.impl.DeleteCacheTask
import com.vellafen.api.cache.task.CacheTask

object CacheFactory {
    fun newPrimaryTask(): CacheTask {
        return DeleteCacheTask(
            key = StringDecryptor.decrypt2(byteArrayOf(), 15),
            name = StringDecryptor.decrypt2(byteArrayOf(), 28)
        )
    }

    fun newSecondaryTask(): CacheTask {
        return DeleteCacheTask(
            key = StringDecryptor.decrypt2(byteArrayOf(), 236),
            name = StringDecryptor.decrypt2(byteArrayOf(), 216)
        )
    }
}
