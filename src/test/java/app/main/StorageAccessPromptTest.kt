package app.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import app.storage.StorageAccessHelper
import com.dn.vi.app.base.context.AppContextHolder
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.pipe.ProxyConfig
import com.vellafen.cleancore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** J60: the folder access prompt (/rp/main) saves the tree that the user granted and reports the granted or cancelled result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageAccessPromptTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private val stats = mutableListOf<String>()

    @Before
    fun setUp() {
        AppContextHolder.setContext(app)
        StatsDispatcher.addListener(object : ProxyConfig {
            override fun onEvent(eid: String, args: Map<String, String>) {}
            override fun onPlainEvent(eid: String) { stats += eid }
        })
    }

    // the extra's key is a hidden string, which reads as ""
    private fun open() = Robolectric.buildActivity(
        MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("", "junk")
    ).setup().get()

    /** The tree request's result (request code 200) comes back to the prompt; the stats it reports. */
    private fun result(activity: MainActivity, resultCode: Int, data: Intent?): List<String> {
        stats.clear()
        ReflectionHelpers.callInstanceMethod<Unit>(
            activity, "onActivityResult", ClassParameter.from(Int::class.java, 200),
            ClassParameter.from(Int::class.java, resultCode), ClassParameter.from(Intent::class.java, data)
        )
        return stats.toList()
    }

    @Test
    fun theGrantedTreeIsSavedReportedAndThePromptCloses() {
        val activity = open()
        assertFalse(StorageAccessHelper.hasSavedTreeUri(app))
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid")
        val data = Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // the stat's name is a hidden string, which reads as ""
        assertEquals(listOf(""), result(activity, Activity.RESULT_OK, data))
        assertTrue(StorageAccessHelper.hasSavedTreeUri(app))
        assertEquals(tree, StorageAccessHelper.getSavedTreeUri())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCancelledRequestIsReportedSavesNothingAndThePromptCloses() {
        val activity = open()
        assertEquals(listOf(""), result(activity, Activity.RESULT_CANCELED, null))
        assertFalse(StorageAccessHelper.hasSavedTreeUri(app))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closeFinishesTheHiddenTreeStopsOpenAndNoSourceStopsTheStart() {
        val activity = open()
        // the tree to ask for is a hidden URI (""): the request stops on its error path
        assertThrows(IllegalArgumentException::class.java) { activity.findViewById<View>(R.id.tv_open).performClick() }
        activity.findViewById<View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
        assertThrows(NullPointerException::class.java) { Robolectric.buildActivity(MainActivity::class.java).setup() }
    }
}
