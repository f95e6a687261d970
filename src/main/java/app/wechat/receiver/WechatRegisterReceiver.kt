/*
 * Broadcast receiver that, on each broadcast, logs a message, reads an app id string through the
 * application context and registers that id with the WeChat open SDK.
 */
package app.wechat.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.security.decrypt.ByteDecoder
import com.dn.vi.app.cm.log.Logger
import com.dn.vi.app.cm.utils.StringUtils
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 收到广播后向微信 SDK 注册 App
 */
class WechatRegisterReceiver : BroadcastReceiver() {
    /**
     * This is a getter, so getLogger runs on every access rather than once.
     */
    private val logger: Logger.AppLogger
        get() = Logger.getLogger(
            WechatRegisterReceiver::class.java.simpleName
        )

    override fun onReceive(context: Context?, intent: Intent?) {
        logger.info(ByteDecoder.decode(byteArrayOf(), 166))

        // A null context skips registration, but the log line above still runs.
        context?.let {
            val appId = StringUtils.getString(
                it.applicationContext,
                ByteDecoder.decode(byteArrayOf(), 73), ""
            )
            WXAPIFactory.createWXAPI(
                it,
                appId
            ).registerApp(
                appId
            )
        }
    }
}
