/*
 * Named, titled group that holds an optional, mutable list of PopupTask items.
 */
package com.tz.gg.popup.entity

data class SceneGroup(val name: String, val title: String, val items: MutableList<PopupTask>?)
