package base.platform.api.app

import android.app.Activity
import com.dn.vi.app.cm.live.LiveValue

/**
 * The app's info as the platform SDK gives it: the app's info, plus the SDK's ids, config types and switches.
 */
interface AppInfo : lib.appinfo.api.core.AppInfo {

    fun getAdConfig(): Int

    fun getAppKey(): String

    fun getCLsn(): String

    fun getLsn(): String

    fun getFixImei(): String

    fun getGameConfig(): Int

    fun getMmConfig(): Int

    fun getNetState(): Int

    fun getBuyChannel(): String

    fun getBuyChannel2(): String

    fun getFlagLiveData(): LiveValue<Boolean>

    fun getPrjId(): String

    fun getXyxConfig(): Int

    fun onActivityDestroyed(activity: Activity)

    fun getConfigChecker(): AppFlags

    fun stopKinetic()

    fun registerCallback(callback: TrackCallback)

    fun resumeKinetic()
}
