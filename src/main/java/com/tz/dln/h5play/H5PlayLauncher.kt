/*
 * Routes an H5 play request to H5PlayActivity and reports through a Boolean whether the activity
 * could be started.
 */
package com.tz.dln.h5play

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.pipe.h5.H5Play
import k.f.w.H5PlayActivity

@Route(path = "/h5/play")
class H5PlayLauncher: H5Play {
    override fun init(context: Context?) {
    }

    override fun startPlay(context: Context): Boolean {
        val intent = Intent(context, H5PlayActivity::class.java)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because
        // such a context has no task for the activity to join.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Any exception from startActivity, such as ActivityNotFoundException, is swallowed and
        // reported to the caller as false.
        try {
            context.startActivity(intent)
            return true
        } catch (ex: Exception) {
        }
        return false
    }
}
