/*
 * Wraps a ConcurrentLinkedDeque. acquire takes from the head and returns null when the deque is
 * empty; recycle and put append to the tail, while putFirst makes an object the next one acquired.
 */
package com.vellafen.apiimpl.ad.pool

import app.security.decrypt.StringDecryptor
import java.util.concurrent.ConcurrentLinkedDeque

class ObjectPool<T> {

    private val queue = ConcurrentLinkedDeque<T>()

    fun acquire(): T? {
        return queue.poll()
    }

    fun discard(obj: T): Boolean {
        return queue.remove(obj)
    }

    fun recycle(obj: T) {
        queue.add(obj)
    }

    fun count(): Int {
        return queue.size
    }

    fun put(obj: T) {
        queue.add(obj)
    }

    fun putFirst(obj: T) {
        queue.addFirst(obj)
    }

    companion object {
        init {
            StringDecryptor.decrypt2(byteArrayOf(), 53)
        }
    }
}
