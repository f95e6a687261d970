package com.tz.gg.pipe.router

import android.content.Context
import app.security.decrypt.ByteDecoder

/**
 * 插件上下文
 */
class PluginContext(
  context: Context,
  scenes: String = ""
) : ContextBase(context, ByteDecoder.decode(byteArrayOf(), 93), scenes)
