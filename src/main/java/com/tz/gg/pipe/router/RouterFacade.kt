package com.tz.gg.pipe.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.security.decrypt.ByteDecoder
import com.tz.gg.pipe.PipeRegistry

/**
 * 路由器门面类
 *
 * 将调用转发给 [PipeRegistry] 中注册的路由器；未注册时使用默认行为。
 */
object RouterFacade : Router {

  val router: Router?
    get() = PipeRegistry.get(ByteDecoder.decode(byteArrayOf(), 122))

  override fun launchActivity(context: Context, intent: Intent) {
    router?.launchActivity(context, intent) ?: run {
      if (context !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      context.startActivity(intent)
    }
  }

  override fun launchIntent(context: Context, intent: Intent) {
    router?.launchIntent(context, intent) ?: run {
      if (context !is Activity) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      context.startActivity(intent)
    }
  }

  override fun registerCallback(callback: PluginCallback) {
    router?.registerCallback(callback)
  }

  override fun getVersion(): String = router?.getVersion().orEmpty()

  override fun initialize() {
    router?.initialize()
  }

  override fun release() {
    router?.release()
  }

  override fun isReady(): Boolean = router?.isReady() ?: false

  override fun unregisterCallback(callback: PluginCallback) {
    router?.unregisterCallback(callback)
  }

  override fun attach(context: Context) {
    router?.attach(context)
  }

  override fun getConfig(): RouterConfig = router?.getConfig() ?: RouterConfig.createDefault()

  override fun getChannel(): String = router?.getChannel().orEmpty()
}
