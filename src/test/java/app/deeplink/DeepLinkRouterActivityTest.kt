package app.deeplink

import android.content.Intent
import android.net.Uri
import app.web.page.WebPageActivity
import com.tz.gg.kits.deeplink.DeepLinkRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkRouterActivityTest {

    private fun open(uri: String) = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).let {
        // the manifest's VIEW filter sends the link to the router activity
        val found = RuntimeEnvironment.getApplication().packageManager.resolveActivity(it, 0)
        assertEquals(DeepLinkRouterActivity::class.java.name, found!!.activityInfo.name)
        Robolectric.buildActivity(DeepLinkRouterActivity::class.java, it).setup().get()
    }

    @Test
    fun aRegisteredPathOpensItsRouteOthersEndOnTheFallback() {
        assertTrue(open("com.pandroidkno.uictsfactor.pph://host").isFinishing)
        // AppCallbackImpl's paths are hidden: an unknown path resolves to no route and opens nothing
        var activity = open("com.pandroidkno.uictsfactor.pph://host/none")
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)

        DeepLinkRouter.getInstance().register("/agreement", "/pipe/page/web")
        activity = open("com.pandroidkno.uictsfactor.pph://host/agreement")
        assertTrue(activity.isFinishing)
        assertEquals(WebPageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
