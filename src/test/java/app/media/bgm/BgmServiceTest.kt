package app.media.bgm

import android.app.Application
import android.content.Intent
import android.media.MediaPlayer
import com.evnonex.weather.ResourceIdsBatchA
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** J26: the service loops its music file on "play" and lets it go on "stop". */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BgmServiceTest {

    @Test
    fun playLoopsTheMusicFileAndStopReleasesIt() {
        val app = RuntimeEnvironment.getApplication()
        ShadowMediaPlayer.addMediaInfo(
            DataSource.toDataSource("android.resource://${app.packageName}/${ResourceIdsBatchA.backgroundMusic}"),
            ShadowMediaPlayer.MediaInfo(200, 0)
        )
        val controller = Robolectric.buildService(BgmService::class.java, Intent().setAction("action_play")).create().startCommand(0, 1)
        val field = BgmService::class.java.getDeclaredField("player").apply { isAccessible = true }
        val player = field.get(controller.get()) as MediaPlayer
        assertTrue(player.isPlaying)
        assertTrue(player.isLooping)

        controller.withIntent(Intent().setAction("action_stop")).startCommand(0, 2)
        assertNull(field.get(controller.get()))
    }
}
