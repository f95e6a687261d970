package com.tz.gg.appproxy.online

import java.util.concurrent.atomic.AtomicBoolean

/**
 * 线程安全的运行控制类
 */
class RunGuard {
    private val flag = AtomicBoolean(false)

    /**
     * 尝试进入执行
     * @return 如果当前未被占用返回 true，否则返回 false
     */
    fun tryAcquire(): Boolean = flag.compareAndSet(false, true)

    /**
     * 释放状态
     */
    fun release() = flag.set(false)
}
