/*
 * Process-wide singleton of tab settings; callers may overwrite only the accent colour.
 */
package com.tz.gg.kits.newtab.item

import com.tz.gg.kits.KitDefaults

object TabConfig {

	/**
	 * Starts from the kit default.
	 */
	var accentColor: Int = KitDefaults.ACCENT_COLOR

	var textSize = 14F
		private set

	var selectedPosition = 0
		private set
}
