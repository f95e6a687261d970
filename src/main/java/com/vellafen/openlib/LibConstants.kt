package com.vellafen.openlib

/** Keys of the app's meta-data that the library reads. */
object LibConstants {
    const val TAG_KEY = "app_tag"
}
