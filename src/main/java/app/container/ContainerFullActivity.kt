/*
 * Full-screen variant of the container activity, reachable through the ARouter path below; its
 * only view setup applies WindowHelper.setFullScreen to the window.
 */
package app.container

import android.os.Bundle
import app.container.base.ContainerBaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.openlib.crash.WindowHelper

@Route(path = "/open/activity/container_full")
class ContainerFullActivity : ContainerBaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        WindowHelper.setFullScreen(window)
    }
}
