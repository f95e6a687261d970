/*
 * A factory that returns a new TabPagerFragment for any requested class, cast to T.
 */
package com.tz.dln.hft.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TabPagerFragment() as T
}
