package com.vellafen.openlib.startup

/** The app's start state, read before a full-screen ad dialog opens (AdDisplayHelper.showAd). */
object AppStartup {
    @Volatile
    private var startupDone = false

    /** Nothing in the app marks its start as done, so this stays false. */
    fun isStartupDone(): Boolean = startupDone
}
