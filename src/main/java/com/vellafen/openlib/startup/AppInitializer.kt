/*
 * Starts the app by calling Router.navigateWithArg with a route path and an argument value, both
 * decoded at run time.
 */
package com.vellafen.openlib.startup

import android.content.Context
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

object AppInitializer {
   fun initialize(context: Context) {
      Router.navigateWithArg(context, StringDecryptor.decrypt(byteArrayOf(), 251), ByteDecoder.decode(byteArrayOf(), 142))

   }
}
