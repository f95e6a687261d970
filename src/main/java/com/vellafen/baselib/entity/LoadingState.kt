package com.vellafen.baselib.entity

/**
 * Whether a page is loading, and the message to show while it is.
 */
data class LoadingState(val isLoading: Boolean, val message: String? = null)
