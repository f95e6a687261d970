package com.tz.lock.empty

/** The state of the lock page's news list: nothing yet, its load failed, or it loaded. */
enum class NewsState { EMPTY, ERROR, SUCCESS }
