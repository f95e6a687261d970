@file:JvmName("oooO0Ooo")

package com.google.android.material.tabs

/**
 * 写入 TabLayout 的包内字段（需与 TabLayout 位于同一包内）
 */
fun oO00oOo0(tabLayout: TabLayout, offset: Float) {
    tabLayout.o0O0OOoo = offset
}
