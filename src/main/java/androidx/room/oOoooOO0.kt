/*
 * Coroutine context element keyed by its own companion object, so looking up that companion in a
 * CoroutineContext returns this element; oO00oOo0() returns the private field oo00oOOo.
 */
package androidx.room

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.o0O0OooO

class oOoooOO0 : CoroutineContext.Element {
  private val oo00oOOo: o0O0OooO? = null

  override val key: CoroutineContext.Key<oOoooOO0>
    get() {
      return oO00oOo0
    }

  fun oO00oOo0(): o0O0OooO? = oo00oOOo

  companion object oO00oOo0 :  CoroutineContext.Key<oOoooOO0>
}
