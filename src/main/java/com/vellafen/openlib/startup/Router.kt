/*
 * Wraps ARouter navigation: each call builds the route from a path, attaches the value as one
 * string extra and navigates from the given context.
 */
package com.vellafen.openlib.startup

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

object Router {
fun navigate(context: Context, value: String) {
   // The path is decoded on each call, so callers only supply the value.
   navigateWithArg(context, StringDecryptor.decrypt(byteArrayOf(), 249), value)
}

fun navigateWithArg(context: Context, path: String, value: String) {
   // The extra's key is decoded here too.
   ARouter.getInstance().build(path).withString(ByteDecoder.decode(byteArrayOf(), 217), value).navigation(context)
}
}
