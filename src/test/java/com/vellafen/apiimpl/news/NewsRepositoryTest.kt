package com.vellafen.apiimpl.news

import android.app.Application
import com.dn.vi.app.base.context.AppContextHolder
import com.vellafen.api.ad.model.AdRequestState
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.apiimpl.news.repository.NewsRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** J28 (data): a channel's article pages through NewsRepository and the Baidu content source (stand-in feed). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsRepositoryTest {

    @Before
    fun start() {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication())
        FragmentConfig.instance.results.value = null
    }

    private fun onlineConfig(slot: String, appId: String) {
        FragmentConfig.instance.results.value = Resource.success(AdRequestState(slot, appId))
    }

    @Test
    fun aChannelGivesItsPagesAndKeepsTheLastAsHistory() = runBlocking {
        // the news settings as the online config posts them: the Baidu placement (state 1) and an app id
        onlineConfig("", "app-1")
        val repository = NewsRepository()
        val first = repository.loadNews("1022", 1)
        assertTrue(first.isSuccess)
        assertEquals(10, first.data!!.size)
        assertEquals("Channel 1022 article 1", first.data!![0].title)
        assertEquals(0, first.data!![0].type) // no picture: the text template
        val next = repository.loadNews("1022", 2)
        assertEquals("Channel 1022 article 11", next.data!![0].title)
        assertEquals(next.data, repository.loadHistory("1022"))
        // a channel that is no number reads the default channel
        assertEquals("Channel 1022 article 1", repository.loadNews("hot", 1).data!![0].title)
    }

    @Test
    fun withoutTheNewsSettingsOrForAnotherPlacementNothingIsAsked() = runBlocking {
        val repository = NewsRepository()
        assertFalse(repository.loadNews("1022", 1).isSuccess)
        onlineConfig("", "")
        assertFalse(repository.loadNews("1022", 1).isSuccess) // no app id
        onlineConfig("other-sdk", "app-1")
        assertFalse(repository.loadNews("1022", 1).isSuccess) // placement 0: not the Baidu feed
        assertNull(repository.loadHistory("7"))
        // the stand-in refuses a page below 1: the error reaches the list as a failure
        onlineConfig("", "app-1")
        assertFalse(repository.loadNews("1022", 0).isSuccess)
    }
}
