package com.tz.gg.kits.receiver

/**
 * @param text text to look up
 * @return the mapped value, or [text] itself when none is mapped
 */
fun translateText(text: String): String = translate(text)
