/*
 * Implements AppInfo mostly by forwarding to Utils statics, while the lib.appinfo AppInfo
 * interface is delegated to a fresh AppInfoImpl. init is the setup step: it runs its body at most
 * once, sets up PlatformSdk with the context, and registers a listener that reloads both buy
 * channels and publishes a flag through flagLiveData. The lsn, c-lsn, fix IMEI and OAID getters
 * log and return an empty string until init has begun. Other getters read Utils directly. Config
 * types become integer indexes through CfgMapper.toIndex, and config codes are judged by one
 * shared ConfigCodeChecker.
 */
package com.vellafen.platformlib.kinetic

import android.app.Activity
import android.content.Context
import base.platform.api.app.AppFlags
import base.platform.api.app.AppInfo
import base.platform.api.app.TrackCallback
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.cm.live.LiveValue
import com.dn.vi.app.cm.log.Logger
import com.vellafen.platformlib.PlatformSdk
import com.brilavan.core.kinetic.api.Constant.CFGTYPE
import com.brilavan.core.kinetic.api.oO00oOo0
import com.brilavan.core.kinetic.common.param.Utils
import java.util.concurrent.atomic.AtomicBoolean

class KineticPlatform : AppInfo, lib.appinfo.api.core.AppInfo by com.tz.gg.appproxy.appinfo.impl.AppInfoImpl() {
    /**
     * compareAndSet in init flips this once, so even concurrent calls run the setup body a single
     * time. The identifier getters read it as their guard.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Empty until the init listener fires. It is written from that callback and read by the
     * getters without locking.
     */
    private var buyChannel: String = ""
    private var buyChannel2: String = ""
    /**
     * Starts false and is set on each listener firing to whether a usable buy channel was found.
     */
    private val flagLiveData: LiveValue<Boolean> = LiveValue(false)

    private val configChecker = ConfigCodeChecker()

    /**
     * Called again on every use, through the same oO00oOo0.oO0OOo0o entry that init uses.
     */
    private fun createKineticApi(): oO00oOo0 {
        return oO00oOo0.oO0OOo0o()
    }

    override fun getAdConfig(): Int {
        return CfgMapper.toIndex(CFGTYPE.CTYPE_AD)
    }

    override fun getAppId(): String {
        return Utils.get_appid()
    }

    override fun getAppKey(): String {
        return Utils.get_appkey()
    }

    override val appName: String get() {
        return Utils.get_appname()
    }

    override val packageName: String get() {
        return Utils.get_package_name()
    }

    override val appVersion: String get() {
        return Utils.get_app_ver()
    }

    override fun getCLsn(): String {
        if (!initialized.get()) {
            Logger.logWithTag(ByteDecoder.decode(byteArrayOf(), 167), StringDecryptor.decrypt(byteArrayOf(), 112))
            return ""
        }
        // Any exception from get_c_lsn is treated as an empty result, so the fallback below still
        // applies.
        var lsn = try {
            Utils.get_c_lsn()
        } catch (e: Exception) {
            ""
        }
        // Falls back to get_lsn when c-lsn is null or empty. For example, if get_c_lsn throws, lsn
        // becomes "" and the method returns whatever get_lsn gives.
        if (lsn == null || lsn.isEmpty()) {
            lsn = Utils.get_lsn()
        }
        return lsn
    }

    override fun getLsn(): String {
        if (!initialized.get()) {
            Logger.logWithTag(ByteDecoder.decode(byteArrayOf(), 23), ByteDecoder.decode(byteArrayOf(), 147))
            return ""
        }
        return Utils.get_lsn()
    }

    override val channel: String get() {
        return Utils.getChannel()
    }

    override fun getFixImei(): String {
        if (!initialized.get()) {
            Logger.logWithTag(StringDecryptor.decrypt(byteArrayOf(), 142), StringDecryptor.decrypt(byteArrayOf(), 91))
            return ""
        }
        // A null from Utils becomes "", so callers always get a non-null string.
        return Utils.get_fixImei() ?: ""
    }

    override fun getGameConfig(): Int {
        return CfgMapper.toIndex(CFGTYPE.CTYPE_GAME)
    }

    override fun getMmConfig(): Int {
        return CfgMapper.toIndex(CFGTYPE.CTYPE_MM)
    }

    override fun getNetState(): Int {
        return Utils.get_net_state()
    }

    override fun getBuyChannel(): String {
        return buyChannel
    }

    override fun getBuyChannel2(): String {
        return buyChannel2
    }

    override fun getFlagLiveData(): LiveValue<Boolean> {
        return flagLiveData
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            Logger.logWithTag(StringDecryptor.decrypt(byteArrayOf(), 146), ByteDecoder.decode(byteArrayOf(), 230))
            return ""
        }
        return Utils.get_oaid()
    }

    override fun getPrjId(): String {
        return Utils.get_prjid()
    }

    override fun getXyxConfig(): Int {
        return CfgMapper.toIndex(CFGTYPE.CTYPE_XYX)
    }

    override fun init(context: Context) {
        // A second or concurrent call returns here without setting up PlatformSdk again or
        // registering another listener.
        if (!initialized.compareAndSet(false, true)) return

        PlatformSdk.instance.initWithContext(context)

        oO00oOo0.oO0OOo0o().o0OoOoOo(object : oO00oOo0.oooO0Ooo {
            // The two arguments are ignored. Both channels are re-read from Utils on each firing,
            // with null turned into "".
            override fun oO00oOo0(first: String?, second: String?) {
                buyChannel = Utils.getBuyChannel() ?: ""
                buyChannel2 = Utils.getBuyChannel2() ?: ""
                // Set only when a buy channel is present and matches neither excluded value
                val hasBuyChannel = buyChannel.isNotEmpty()
                        && buyChannel != ByteDecoder.decode(byteArrayOf(), 42)
                        && buyChannel != StringDecryptor.decrypt(byteArrayOf(), 128)
                // Each firing overwrites the previous value, so the flag can go back to false.
                flagLiveData.setValue(hasBuyChannel)

                Logger.log(StringDecryptor.decrypt(byteArrayOf(), 105) + buyChannel
                        + ByteDecoder.decode(byteArrayOf(), 143) + buyChannel2
                        + StringDecryptor.decrypt(byteArrayOf(), 244) + hasBuyChannel)
            }
        })
    }

    /**
     * These lifecycle hooks do nothing in this class.
     */
    override fun onActivityCreated(activity: Activity?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    /**
     * Returns the same checker instance on every call.
     */
    override fun getConfigChecker(): AppFlags {
        return configChecker
    }

    override fun stopKinetic() {
        createKineticApi().ooOOOoOo()
    }

    override fun registerCallback(callback: TrackCallback) {
        // Each call wraps the callback in a new CallbackAdapter before registering it, so
        // registering twice gives two adapters.
        com.brilavan.track.oOo00000_2.oo00oOOo().OooOooo(CallbackAdapter(callback))
    }

    override fun resumeKinetic() {
        createKineticApi().o0o0O00()
    }

    /**
     * Bridges the library's no-argument oO00oOo0 callback to TrackCallback.onCallback.
     */
    private class CallbackAdapter(private val callback: TrackCallback) : com.brilavan.track.oOo00000_2.oO00oOo0 {
        override fun oO00oOo0() {
            callback.onCallback()
        }
    }

    companion object {
        /**
         * Runs once, when the companion object is first initialized.
         */
        init {
            // Result is not used
            StringDecryptor.decrypt(byteArrayOf(), 56)
        }
    }

}
