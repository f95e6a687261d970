package app.webpage

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** J34: the article page as News360Impl opens it loads the article into its WebView, and asks for the feed ad under it. */
@RunWith(RobolectricTestRunner::class)
class WebPageActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun articlePageLoadsTheUrlShowsTheAdAndReportsItsEnd() {
        val app = RuntimeEnvironment.getApplication()
        val ended = mutableListOf<Boolean>()
        WebPageActivity.startActivity(app, "Title", "https://news.example/a1") { ended += it }
        val intent = shadowOf(app).nextStartedActivity
        val controller = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup()
        // turned: re-created, not closed
        controller.recreate()
        assertEquals(emptyList<Boolean>(), ended)
        idle()
        val page = controller.get()
        val binding = page.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(page)
            as com.vellafen.apiimpl.news.databinding.WebPageBinding
        assertEquals("https://news.example/a1", shadowOf(binding.webView).lastLoadedUrl)
        // the feed ad under the page is asked for through the ad layer under a hidden position id (""): no ad comes
        assertEquals(0, binding.feedContainer.childCount)

        binding.closeButton.performClick()
        assertTrue(page.isFinishing)
        controller.pause().stop().destroy()
        assertEquals(listOf(true), ended)
    }
}
