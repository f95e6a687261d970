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
import com.google.android.exoplayer2.ui.OooOooo_2
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.video.VideoListener

import com.mc.cpyr.lib_camera.image.CameraLog

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

class AmazingVideoPlayer(private val context: Context, private var lifecycleOwner: LifecycleOwner) {
    private lateinit var player: SimpleExoPlayer
    private lateinit var playerView: OooOooo_2
    private var viewAttached = false
    private lateinit var containerLayout: FrameLayout

    val stateLiveData = MutableLiveData<PlayStateHolder>()

    //监听视频大小
    private val videoListener = object : VideoListener {
        override fun oO00oOo0(width: Int, height: Int, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Float) {
            super.oO00oOo0(width, height, unappliedRotationDegrees, pixelWidthHeightRatio)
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

    private val playerListener = object : Player.EventListener {
        override fun o0o0O00(timeline: Timeline, manifest: Any?, reason: Int) {
            super.o0o0O00(timeline, manifest, reason)
        }

        override fun ooOOOoOo(mediaItem: MediaItem?, reason: Int) {
            super.ooOOOoOo(mediaItem, reason)
        }

        override fun ooO0o0o0(timeline: Timeline?, reason: Int) {
            super.ooO0o0o0(timeline, reason)
        }

        override fun o00o0oo0(error: ExoPlaybackException?) {
            super.o00o0oo0(error)
        }

        override fun oOO00oOo(value: Boolean) {
            super.oOO00oOo(value)
        }

        override fun o000Oo0O(state: Int) {
            super.o000Oo0O(state)
            Log.i(ByteDecoder.decode(byteArrayOf(), 167), StringDecryptor.decrypt(byteArrayOf(), 120) + state)
            when (state) {
                //异常状态
                Player.STATE_IDLE -> {
                    stateLiveData.o0OO00oO(PlayStateHolder(PlayState.ERROR))
                }
                //正在缓冲
                Player.STATE_BUFFERING -> {
                    stateLiveData.o0OO00oO(PlayStateHolder(PlayState.BUFFERING))
                }
                //准备开始播放
                Player.STATE_READY -> {
                    if (!viewAttached) {
                        attachToContainer()
                    }
                    stateLiveData.o0OO00oO(PlayStateHolder(PlayState.READY))
                }
                //播放完毕
                Player.STATE_ENDED -> {
                    stateLiveData.o0OO00oO(PlayStateHolder(PlayState.COMPLETE))
                }
            }
        }

        override fun oOoOO0oo(playWhenReady: Boolean, playbackState: Int) {
            super.oOoOO0oo(playWhenReady, playbackState)
            Log.i(StringDecryptor.decrypt(byteArrayOf(), 74), ByteDecoder.decode(byteArrayOf(), 151) + playWhenReady)
        }

        override fun ooOO0Oo0(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
            super.ooOO0Oo0(trackGroups, trackSelections)
        }

        override fun oO0O00oO(p0: Boolean) {
            super.oO0O00oO(p0)
        }

        override fun OooOooo(p0: Int) {
            super.OooOooo(p0)
        }

        override fun o0OoOoOo(isPlaying: Boolean) {
            super.o0OoOoOo(isPlaying)
        }

        override fun O00Oo0O(p0: Boolean) {
            super.O00Oo0O(p0)
        }

        override fun oOOOO0oo(playbackParameters: PlaybackParameters?) {
            super.oOOOO0oo(playbackParameters)
        }

        override fun o00o00oo(player: Player?, events: Player.Events?) {
            super.o00o00oo(player, events)
        }

        override fun oo00Oo0o(p0: Int) {
            super.oo00Oo0o(p0)
        }

        override fun oO0OOo0o() {
            super.oO0OOo0o()
        }

        override fun oO0o0oo(p0: Boolean, p1: Int) {
            super.oO0o0oo(p0, p1)
        }

        override fun oOOO0o(repeatMode: Boolean) {
            super.oOOO0o(repeatMode)
        }

        override fun oooooOOO(p0: Boolean) {
            super.oooooOOO(p0)
        }
    }

    init {
        playerView = OooOooo_2(context)
        player = SimpleExoPlayer.Builder(context).build()
        playerView.useController = false
        playerView.player = player

        player.o0o0O00(videoListener)
        player.oOO00oOo(playerListener)
        observeLifecycle()
    }

    private fun attachToContainer() {
        CameraLog.getInstance().log(ByteDecoder.decode(byteArrayOf(), 251))
        containerLayout.addView(playerView)
        viewAttached = true
    }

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
        lifecycleOwner.lifecycle.oO00oOo0(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    playerView.ooOO0Oo0()
                    play()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    playerView.oOOoOooO()
                    pause()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    playerView.overlayFrameLayout?.removeAllViews()
                    stop()
                }
                else -> {
                }
            }
        })

    }

    fun playVideo(containerLayout: FrameLayout, videoPath: String, block: (MutableLiveData<PlayStateHolder>) -> Unit) {
        this.containerLayout = containerLayout
        removeFromParent(playerView)

        playerView.player = player
        val dataSourceFactory = DefaultDataSourceFactory(context)
        val source = com.google.android.exoplayer2.source.oo00Oo0o_2.oooO0Ooo(dataSourceFactory).oO00oOo0(Uri.parse(videoPath))
        player.o00OoOoO(source)
        player.setAudioAttributes(AudioAttributes.DEFAULT, true)
        player.o0Oo0O00(true)
        player.setRepeatMode(Player.REPEAT_MODE_ONE)
        player.prepare()
        block.invoke(stateLiveData)

    }

    fun play() {
        Log.i(StringDecryptor.decrypt(byteArrayOf(), 239), StringDecryptor.decrypt(byteArrayOf(), 172))
        player.o00oOoo();
        stateLiveData.o0OO00oO(PlayStateHolder(PlayState.PLAYING))
    }

    fun stop() {
        player.o0o0O000();
        stateLiveData.o0OO00oO(PlayStateHolder(PlayState.COMPLETE))

    }

    fun pause() {
        player.oooOOOO()
        stateLiveData.o0OO00oO(PlayStateHolder(PlayState.PAUSE))
    }

    class EmptyHolder

}
