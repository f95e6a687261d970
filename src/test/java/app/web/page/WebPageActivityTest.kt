package app.web.page

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    @Test
    fun withoutAConfigThePageCloses() {
        val activity = Robolectric.buildActivity(WebPageActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }
}
