/*
 * Reports a stats event for each selected page, carrying that page item's code and name from the
 * pager adapter; with no adapter nothing is reported.
 */
package com.tz.gg.feed.pager

import androidx.collection.arrayMapOf
import com.tz.gg.appproxy.StatsDispatcher
import io.reactivex.rxjava3.functions.Consumer

class TabSelectConsumer(private val adapter: PageStateAdapter?) : Consumer<Int> {

  override fun accept(t: Int) {
    if (adapter != null) {
      // The page index doubles as the position in the adapter's items.
      val summary = adapter.items[t] as ArticleSummary
      StatsDispatcher.report(
          o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 0),
          arrayMapOf(
              o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 194) to summary.code,
              o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oooO0Ooo.oO00oOo0(byteArrayOf(), 126) to summary.name))
    }
  }
}
