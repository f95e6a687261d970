package com.mc.cpyr.module_player

/** The video player's states, as it reports them. */
enum class PlayState {
    ERROR, BUFFERING, READY, COMPLETE, PLAYING, PAUSE
}
