/*
 * Plays one looping video file in a PlayerView that is placed inside a caller-supplied
 * FrameLayout, and reports playback state through LiveData. playVideo records the container,
 * detaches the view from any earlier parent and prepares the player. When the player's state
 * reaches READY, playerListener adds the view to the container, so the view only appears once
 * media is prepared. Every state change, whether from player callbacks or from play, pause and
 * stop, is posted to stateLiveData. A lifecycle observer registered at construction resumes,
 * pauses and finally releases the player as the owner's lifecycle moves.
 */
package com.mc.cpyr.module_player

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerView as OooOooo_2
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener

import com.mc.cpyr.lib_camera.image.CameraLog

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

/**
 * The lifecycle owner is fixed at construction, and init registers the observer on it right away,
 * so one instance serves a single screen lifecycle.
 */
class AmazingVideoPlayer(private val context: Context, private var lifecycleOwner: LifecycleOwner) {
    private lateinit var player: SimpleExoPlayer
    private lateinit var playerView: OooOooo_2
    /**
     * Set true only by attachToContainer and false only when removeFromParent actually finds and
     * removes the view; it stops a repeated READY from adding the same view twice, which Android
     * rejects for a view that already has a parent.
     */
    private var viewAttached = false
    /**
     * Assigned only in playVideo, which is also the only place media is set, so READY, and with it
     * attachToContainer, cannot arrive before this is initialised.
     */
    private lateinit var containerLayout: FrameLayout

    /**
     * postValue may be called from any thread and is delivered on the main thread; several posts
     * before delivery collapse to the last one.
     */
    val stateLiveData = MutableLiveData<PlayStateHolder>()

    //监听视频大小
    private val videoListener = object : VideoListener {
        // Example: 1920x1080 is wider than tall, so it takes resize mode 1; 720x1280 takes mode 2;
        // a square video also falls to the else branch.
        override fun onVideoSizeChanged(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            super.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
            val ratio = width / height
            Log.i(ByteDecoder.decode(byteArrayOf(), 203), ByteDecoder.decode(byteArrayOf(), 196) + width + ByteDecoder.decode(byteArrayOf(), 97) + height + ByteDecoder.decode(byteArrayOf(), 233) + ratio)
            Log.i(ByteDecoder.decode(byteArrayOf(), 80), ByteDecoder.decode(byteArrayOf(), 25) + context.resources.displayMetrics.widthPixels + ByteDecoder.decode(byteArrayOf(), 24) + context.resources.displayMetrics.heightPixels)
            // 横屏视频固定宽度，竖屏视频固定高度
            if (width > height) {
                playerView.resizeMode = 1
            } else {
                playerView.resizeMode = 2
            }
        }

    }

    /**
     * Only onPlaybackStateChanged and onPlayerStateChanged do any work here; every other override
     * just defers to the default.
     */
    private val playerListener = object : Player.EventListener {
        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            super.onTimelineChanged(timeline, manifest, reason)
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            super.onTimelineChanged(timeline, reason)
        }

        override fun onPlayerError(error: ExoPlaybackException) {
            super.onPlayerError(error)
        }

        override fun onIsLoadingChanged(value: Boolean) {
            super.onIsLoadingChanged(value)
        }

        override fun onPlaybackStateChanged(state: Int) {
            super.onPlaybackStateChanged(state)
            Log.i(ByteDecoder.decode(byteArrayOf(), 167), StringDecryptor.decrypt(byteArrayOf(), 120) + state)
            // Maps ExoPlayer states onto PlayState one to one, with IDLE reported as ERROR.
            when (state) {
                //异常状态
                Player.STATE_IDLE -> {
                    stateLiveData.postValue(PlayStateHolder(PlayState.ERROR))
                }
                //正在缓冲
                Player.STATE_BUFFERING -> {
                    stateLiveData.postValue(PlayStateHolder(PlayState.BUFFERING))
                }
                //准备开始播放
                Player.STATE_READY -> {
                    // READY can come again after rebuffering or when the single-item repeat
                    // restarts, so the flag keeps attachment to the first READY after each
                    // playVideo.
                    if (!viewAttached) {
                        attachToContainer()
                    }
                    stateLiveData.postValue(PlayStateHolder(PlayState.READY))
                }
                //播放完毕
                Player.STATE_ENDED -> {
                    stateLiveData.postValue(PlayStateHolder(PlayState.COMPLETE))
                }
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            super.onPlayerStateChanged(playWhenReady, playbackState)
            Log.i(StringDecryptor.decrypt(byteArrayOf(), 74), ByteDecoder.decode(byteArrayOf(), 151) + playWhenReady)
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            super.onTracksChanged(trackGroups, trackSelections)
        }

        override fun onLoadingChanged(p0: Boolean) {
            super.onLoadingChanged(p0)
        }

        override fun onRepeatModeChanged(p0: Int) {
            super.onRepeatModeChanged(p0)
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            super.onPlaybackParametersChanged(playbackParameters)
        }

        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
        }

        override fun onPlaybackSuppressionReasonChanged(p0: Int) {
            super.onPlaybackSuppressionReasonChanged(p0)
        }

        override fun onSeekProcessed() {
            super.onSeekProcessed()
        }

        override fun onPlayWhenReadyChanged(p0: Boolean, p1: Int) {
            super.onPlayWhenReadyChanged(p0, p1)
        }

        override fun onShuffleModeEnabledChanged(repeatMode: Boolean) {
            super.onShuffleModeEnabledChanged(repeatMode)
        }
    }

    init {
        // Listeners are added before any media is set, so no size or state change from the first
        // prepare is missed.
        playerView = OooOooo_2(context)
        player = SimpleExoPlayer.Builder(context).build()
        playerView.useController = false
        playerView.player = player

        player.addVideoListener(videoListener)
        player.addListener(playerListener)
        observeLifecycle()
    }

    private fun attachToContainer() {
        CameraLog.getInstance().log(ByteDecoder.decode(byteArrayOf(), 251))
        containerLayout.addView(playerView)
        viewAttached = true
    }

    /**
     * Only clears viewAttached when the view is really found in its parent; a view with no parent
     * returns early and leaves the flag as is.
     */
    private fun removeFromParent(view: OooOooo_2) {
        CameraLog.getInstance().log(StringDecryptor.decrypt(byteArrayOf(), 162))
        // 如果child早已没有parent，直接返回
        if (view.parent == null) {
            return
        }

        val container = view.parent as ViewGroup
        val index = container.indexOfChild(view)
        if (index >= 0) {
            container.removeViewAt(index)
            viewAttached = false
        }
    }

    private fun observeLifecycle() {
        // ON_RESUME both resumes the view and starts playback, so returning to the screen restarts
        // a paused video.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    playerView.onResume()
                    play()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    playerView.onPause()
                    pause()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    // The player is released last; after ON_DESTROY this instance cannot play
                    // again.
                    playerView.overlayFrameLayout?.removeAllViews()
                    stop()
                    player.release()
                }
                else -> {
                }
            }
        })

    }

    /**
     * Detaching first lets the same view move into a new container; it is re-added on the next
     * READY, not here.
     */
    fun playVideo(containerLayout: FrameLayout, videoPath: String, block: (MutableLiveData<PlayStateHolder>) -> Unit) {
        this.containerLayout = containerLayout
        removeFromParent(playerView)

        playerView.player = player
        val dataSourceFactory = DefaultDataSourceFactory(context)
        val source = com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(videoPath))
        player.setMediaSource(source)
        // Passing true makes the player handle audio focus itself.
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)
        player.setPlayWhenReady(true)
        // Repeats the single item, so the video loops until paused or stopped.
        player.setRepeatMode(Player.REPEAT_MODE_ONE)
        player.prepare()
        // Called after prepare, so the caller gets the LiveData to observe while loading is
        // already under way.
        block.invoke(stateLiveData)

    }

    /**
     * PLAYING is posted at once, without waiting for a player callback.
     */
    fun play() {
        Log.i(StringDecryptor.decrypt(byteArrayOf(), 239), StringDecryptor.decrypt(byteArrayOf(), 172))
        player.play();
        stateLiveData.postValue(PlayStateHolder(PlayState.PLAYING))
    }

    /**
     * Posts COMPLETE directly, the same state the listener uses for ENDED.
     */
    fun stop() {
        player.stop();
        stateLiveData.postValue(PlayStateHolder(PlayState.COMPLETE))

    }

    /**
     * Posts PAUSE right after the player call.
     */
    fun pause() {
        player.pause()
        stateLiveData.postValue(PlayStateHolder(PlayState.PAUSE))
    }

    class EmptyHolder

}
