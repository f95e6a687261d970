package app.main

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import app.storage.StorageAccessHelper
import com.dn.vi.app.base.context.AppContextHolder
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

/** J60: the folder access prompt (/rp/main) saves the tree that the user granted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageAccessPromptTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppContextHolder.setContext(app)

    // the extra's key is a hidden string, which reads as ""
    private fun open() = Robolectric.buildActivity(
        MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("", "junk")
    ).setup().get()

    @Test
    fun theGrantedTreeIsSavedAndThePromptCloses() {
        val activity = open()
        assertFalse(StorageAccessHelper.hasSavedTreeUri(app))
        val tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid")
        val data = Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ReflectionHelpers.callInstanceMethod<Unit>(
            activity, "onActivityResult", ClassParameter.from(Int::class.java, 200),
            ClassParameter.from(Int::class.java, Activity.RESULT_OK), ClassParameter.from(Intent::class.java, data)
        )
        assertTrue(StorageAccessHelper.hasSavedTreeUri(app))
        assertEquals(tree, StorageAccessHelper.getSavedTreeUri())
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
