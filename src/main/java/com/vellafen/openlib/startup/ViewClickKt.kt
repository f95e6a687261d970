/*
 * Adds click extensions that use RxBinding clicks with throttleFirst, so only the first click in
 * each 500 ms window reaches the listener.
 */
package com.vellafen.openlib.startup

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

fun View.setDebouncedClick(listener: View.OnClickListener) {
   clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
      listener.onClick(this)
   }
}

fun View.setDebouncedClickFunction(listener: (View) -> Unit) {
   clicks().throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
      listener.invoke(this)
   }
}
