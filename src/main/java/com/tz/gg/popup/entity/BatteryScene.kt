/*
 * Immutable record of one battery scene, holding its texts, path, optional icon and two timing
 * values.
 */
package com.tz.gg.popup.entity

import android.graphics.drawable.Drawable

data class BatteryScene(
    val name: String,
    val title: String,
    val path: String,
    val updatedAt: Long,
    val icon: Drawable?,
    val duration: Long,
    val summary: String
)
