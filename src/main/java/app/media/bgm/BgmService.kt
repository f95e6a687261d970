/*
 * Plays a looping background track from a resource inside a started service, driven by intent
 * actions. Callers use Controller.start or Controller.stop, which send an intent whose action
 * onStartCommand maps to startPlayback, pausePlayback or stopPlayback. All three share the single
 * nullable player field. Stopping drops the player so that the next play builds a new one.
 */
package app.media.bgm

import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.IBinder

import com.evnonex.weather.ResourceIdsBatchA
import com.dn.vi.app.cm.logger.AppLogger

class BgmService : Service() {
    private var player: MediaPlayer? = null

    private fun startPlayback() {
        try {
            // An existing player is reused, so playing after a pause resumes the same track; only
            // a null player (first play or after stop) is created anew.
            if (player == null) {
                player = MediaPlayer.create(this, ResourceIdsBatchA.backgroundMusic)
                player!!.isLooping = true
            }
            player!!.setOnPreparedListener { player!!.start() }
            player!!.start()
        } catch (e: Exception) {
            print(e.message)
        }
    }

    private fun stopPlayback() {
        if (player != null) {
            player!!.stop()
            // A stopped MediaPlayer cannot start again without being prepared, so clearing the
            // field forces the next play to create a fresh one.
            player = null
        }
    }

    private fun pausePlayback() {
        if (player != null) {
            player!!.pause()
        }
    }


    override fun onCreate() {
        super.onCreate()
        AppLogger.log("-BgmService-onCreate--")
    }

    override fun onLowMemory() {
        super.onLowMemory()
        stopPlayback()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        AppLogger.log("-BgmService-onStartCommand--")
        // A null intent carries no action, so playback state is left unchanged.
        if (intent != null) {
            when (intent.action) {
                ACTION_PLAY -> startPlayback()
                ACTION_PAUSE -> pausePlayback()
                ACTION_STOP -> stopPlayback()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object Controller {
        private val ACTION_PLAY = "action_play"
        private val ACTION_PAUSE = "action_pause"
        private val ACTION_STOP = "action_stop"


        fun start(act: Context) {
            AppLogger.log("--start--BgmService")
            val intent = Intent(act, BgmService::class.java)
            intent.action = ACTION_PLAY
            act.startService(intent)
        }

        fun stop(act: Context) {
            val intent = Intent(act, BgmService::class.java)
            intent.action = ACTION_STOP
            act.startService(intent)
        }
    }
}
