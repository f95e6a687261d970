package app.launcher

import com.evnonex.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensWithTheBindingsViews() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(activity.findViewById(R.id.toolbar))
        assertNotNull(activity.findViewById(R.id.titleText))
        assertNotNull(activity.findViewById(R.id.contentLayout))
        assertNotNull(activity.findViewById(R.id.iconView))
        // The tab config reads as "", so TabManager builds no tabs.
        assertEquals(0, activity.findViewById<android.widget.LinearLayout>(R.id.bottomBar).childCount)
    }
}
