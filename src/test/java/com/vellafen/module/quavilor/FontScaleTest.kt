package com.vellafen.module.quavilor

import android.app.Application
import android.os.Looper
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV
import com.tz.gg.kits.textscale.TextScaleTextView
import com.tz.gg.pipe.settings.hub.AppSettingsHub
import com.vellafen.module.quavilor.ui.dialog.FontScaleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J78: the font level chosen in FontScaleFragment is stored, and a scaled text view follows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FontScaleTest {

    @Test
    fun theChosenLevelIsStoredAndScalesATextView() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val text = TextScaleTextView(activity).apply { setScaledTextSize(TypedValue.COMPLEX_UNIT_PX, 20f) }
        activity.setContentView(text)
        // the default level is the middle one, at scale 1
        assertEquals(20f, text.textSize, 0.01f)

        val dialog = FontScaleFragment.newInstance()
        dialog.show(activity.supportFragmentManager, "font")
        shadowOf(Looper.getMainLooper()).idle()
        val binding = dialog.view!!
        val seekBar = binding.findViewById<android.widget.SeekBar>(R.id.seek_bar)
        assertEquals(1, seekBar.progress)
        seekBar.progress = 2
        binding.findViewById<android.view.View>(R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(binding.findViewById<android.view.View>(R.id.level_large).isSelected)
        assertEquals(2, MMKV.defaultMMKV().decodeInt("font_scale_level", -1))
        assertEquals(23f, text.textSize, 0.01f)
        // a level out of range is kept to the nearest one
        AppSettingsHub.getInstance().setFontLevel(-4)
        assertEquals(17f, text.textSize, 0.01f)
    }
}
