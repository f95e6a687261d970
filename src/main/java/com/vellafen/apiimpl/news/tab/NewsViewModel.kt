/*
 * Adds nothing to ApiViewModel; NewsTabFragment obtains it scoped to the hosting activity.
 */
package com.vellafen.apiimpl.news.tab

import com.vellafen.api.base.ApiViewModel as BaseViewModel

internal class NewsViewModel : BaseViewModel() {


}
