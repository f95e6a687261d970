package com.tz.gg.pipe.provider

import com.tz.gg.pipe.router.PipeRouter

/**
 * Supplies the app's pipe router and registers its pipe source.
 */
interface PipeProvider {

    fun getRouter(): PipeRouter

    fun registerPipe()
}
