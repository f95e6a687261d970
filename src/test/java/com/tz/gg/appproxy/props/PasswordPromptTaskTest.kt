package com.tz.gg.appproxy.props

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.dn.vi.app.base.context.AppContextHolder
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The debug console's gate: 8 taps ask for the daily password; a wrong one opens nothing and unlocks nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordPromptTaskTest {

    private fun editTextIn(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editTextIn(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun eightTapsAskForThePasswordAndAWrongOneKeepsTheConsoleShut() {
        val app = RuntimeEnvironment.getApplication()
        AppContextHolder.setContext(app)
        MMKV.initialize(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val task = PasswordPromptTask(activity)

        repeat(7) { task.run() }
        assertNull(ShadowDialog.getLatestDialog())

        task.run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        editTextIn(dialog.window!!.decorView)!!.setText("not-today")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertTrue(activity.supportFragmentManager.fragments.none { it is SettingsFragment })
        // the next tap asks again: nothing was stored
        task.run()
        assertTrue(dialog.isShowing)
    }
}
