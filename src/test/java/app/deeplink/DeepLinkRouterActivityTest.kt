package app.deeplink

import android.content.Intent
import android.net.Uri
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
    fun aLinkWithoutPathEndsAtOnceAndAnUnregisteredPathOpensNothing() {
        assertTrue(open("com.pandroidkno.uictsfactor.pph://host").isFinishing)
        val activity = open("com.pandroidkno.uictsfactor.pph://host/none")
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
