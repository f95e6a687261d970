package com.tz.gg.kits.newtab.item

import androidx.fragment.app.Fragment

import com.tz.gg.appproxy.cache.CacheManager

import io.reactivex.rxjava3.core.oO0o0oo_2

abstract class TabItem {

	open fun track() {
		CacheManager.shared.storeTemporaryValue(key)
	}

	abstract fun createFragment(): Fragment
	abstract fun createFragmentAsync(): oO0o0oo_2<Fragment>

	abstract val key: String
	abstract val type: Int
	abstract val iconResId: Int
	var title: String = ""
	open val isEnabled: Boolean
		get() = true
	open val isSelectable: Boolean
		get() = true
	var fragment: Fragment? = null
}
