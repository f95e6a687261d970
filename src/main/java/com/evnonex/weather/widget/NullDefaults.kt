/*
 * Supplies a placeholder when a character sequence is empty, otherwise its text.
 */
package com.evnonex.weather.widget

fun CharSequence.nullDefault(defaultValue:String = "--"):String {
    return if (isEmpty()) defaultValue else toString()
}
