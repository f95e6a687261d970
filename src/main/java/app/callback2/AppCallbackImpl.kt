/*
 * Registers four deep-link pairs with the shared DeepLinkRouter when the application is created,
 * at priority 0; every other lifecycle hook is left empty. Each pair is built from two values
 * returned by StringDecryptor.decrypt or ByteDecoder.decode.
 */
package app.callback2

import android.app.Application
import android.content.Context
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.app.callback.IAppCallback
import com.tz.gg.kits.deeplink.DeepLinkRouter

class AppCallbackImpl : IAppCallback {
    override fun getPriority(): Int = 0

    override fun onCreate(application: Application) {
        // Each register call is made on the result of the previous call, so the four pairs are
        // registered in the order written and only during onCreate.
        DeepLinkRouter.getInstance()
            .register(StringDecryptor.decrypt(byteArrayOf(), 154), ByteDecoder.decode(byteArrayOf(), 70))
            .register(StringDecryptor.decrypt(byteArrayOf(), 92), ByteDecoder.decode(byteArrayOf(), 71))
            .register(ByteDecoder.decode(byteArrayOf(), 249), ByteDecoder.decode(byteArrayOf(), 120))
            .register(ByteDecoder.decode(byteArrayOf(), 17), StringDecryptor.decrypt(byteArrayOf(), 158))
    }

    override fun attachBaseContext(application: Application, context: Context) {

    }

    override fun onTerminate(application: Application) {
    }

    override fun onLowMemory(application: Application) {
    }

    override fun onTrimMemory(application: Application, flag: Int) {
    }

}
