/*
 * Builds and starts an Intent for the fragment host activity that shows the given fragment.
 * Callers set options through chained setters, each returning this, and then call launch. The
 * fragment and every option go into IntentHelper under ExtraKeys, and only the optional Bundle is
 * copied into the intent itself. The action chooses the route: the configured task-on-home action
 * gets extra flags and goes through RouterFacade.launchActivity, while any other action goes
 * through launchIntent. After starting, launch reports an event that carries the action.
 */
package app.cache.launch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import app.device.info.support.DeviceFeatures
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.helper.IntentHelper
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.kits.requestid.RequestIdTracker
import com.tz.gg.pipe.router.RouterFacade
import app.host.fragment.FragmentHostActivity as FragmentContainerActivity

class IntentLauncher constructor(
    private val context: Context,
    private val fragment: Fragment
) {
    /**
     * Starts at 0, and callers can set it directly as well as through setPriority.
     */
    var priority = 0
    private var action = ""
    private var extras: Bundle? = null
    private var gravity = Gravity.CENTER

    private var enterAnim = 0
    private var exitAnim = 0
    private var popEnterAnim = 0
    private var popExitAnim = 0
    @Suppress("unused")
    fun setPriority(priority: Int): IntentLauncher {
        this.priority = priority
        return this
    }

    fun setAction(action: String): IntentLauncher {
        this.action = action
        return this

    }

    fun setExtras(extras: Bundle): IntentLauncher {
        this.extras = extras
        return this

    }

    fun setAnimations(enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int): IntentLauncher {
        this.enterAnim = enterAnim
        this.exitAnim = exitAnim
        this.popEnterAnim = popEnterAnim
        this.popExitAnim = popExitAnim
        return this
    }
    @Suppress("unused")
    fun setNewTask(newTask: Boolean): IntentLauncher {
        // Kept as 0 or 1; launch only checks whether it is above 0.
        this.newTask = if (newTask) 1 else 0
        return this
    }

    private var newTask = 0
    var finishCurrent = false
    /**
     * Public with no setter; when true, launch adds FLAG_ACTIVITY_CLEAR_TOP.
     */
    var clearTop = false
    fun setFinishCurrent(finished: Boolean): IntentLauncher {
        this.finishCurrent = finished
        return this
    }

    @Suppress("unused")
    fun setGravity(gravity: Int): IntentLauncher {
        this.gravity = gravity
        return this
    }

    private var animated = true
    fun setAnimated(animated: Boolean): IntentLauncher {
        this.animated = animated
        return this
    }

    /**
     * taskId and extraValue are private and never assigned here, so launch always passes 0 for
     * both.
     */
    private var taskId = 0
    private var extraValue = 0

    fun launch() {
        val intent = android.content.Intent(context, FragmentContainerActivity::class.java)
        val helper = IntentHelper.instance
        // The finish and new-task entries are stored only when true, so a reader that finds no key
        // should treat it as false.
        helper.put(ExtraKeys.fragmentKey, fragment)
        if (finishCurrent) {
            helper.put(ExtraKeys.finishKey, true)
        }
        helper.put(ExtraKeys.actionKey, action)
        helper.put(ExtraKeys.priorityKey, priority)
        helper.put(ExtraKeys.animatedKey, animated)
        helper.put(ExtraKeys.taskIdKey, taskId)
        helper.put(ExtraKeys.extraValueKey, extraValue)
        helper.put(ExtraKeys.gravityKey, gravity)
        helper.put(ExtraKeys.enterAnimKey, enterAnim)
        helper.put(ExtraKeys.popEnterKey, popEnterAnim)
        helper.put(ExtraKeys.exitAnimKey, exitAnim)
        helper.put(ExtraKeys.popExitKey, popExitAnim)

        if (newTask > 0) {
            helper.put(ExtraKeys.newTaskKey, true)
        }

        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        // An empty Bundle is skipped, so only a non-empty one is copied into the intent's extras.
        if (extras != null && !extras!!.isEmpty) {
            intent.putExtras(extras!!)
        }


        // Only this action adds the no-animation and task-on-home flags and routes through
        // launchActivity.
        if (action == ConfigKeys.instance.taskOnHomeAction) {
            if (DeviceFeatures.isSupported() && DeviceFeatures.sdkVersion() >= 11) {
                intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)

            intent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME)

            // On both paths the request id is attached before the intent goes to the router.
            RequestIdTracker.attachId(intent)
            RouterFacade.launchActivity(context, intent)

        } else {
            RequestIdTracker.attachId(intent)
            RouterFacade.launchIntent(context, intent)
        }

        // Sent after the launch call; an empty action is replaced by a decoded default value.
        StatsDispatcher.report(EncodedStrings.decodeLaunchEvent(), arrayMapOf(
            StringDecryptor.decrypt2(byteArrayOf(), 63) to action.ifEmpty { ByteDecoder.decode(byteArrayOf(), 249) }
        ))


    }
}
