/*
 * Holds one choice entry's type, title, content and extra text.
 */
package com.vellafen.openlib.ui.agreement

data class ChoiceItem(
    val type: Int,
    val title: String,
    val content: String,
    val extra: String
)
