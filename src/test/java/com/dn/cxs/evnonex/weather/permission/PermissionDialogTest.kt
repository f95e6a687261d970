package com.dn.cxs.evnonex.weather.permission

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dn.vi.app.base.context.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J14: the location prompt inflates through the weather module's binding mapper; agree reports true and closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionDialogTest {

    @Test
    fun agreeReportsTrueAndCloses() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Boolean>()
        val dialog = PermissionDialog { answers += it }
        dialog.show(activity.supportFragmentManager, "permission")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.mBinding.contentText.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), answers)
        assertFalse(dialog.isAdded)
    }
}
