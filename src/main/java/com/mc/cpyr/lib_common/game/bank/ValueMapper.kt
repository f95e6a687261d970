/*
 * Contract mapping a float value to an index, an offset and tick ranges.
 */
package com.mc.cpyr.lib_common.game.bank

interface ValueMapper {

    fun getIndexForValue(value: Float): Int

    fun getOffsetForValue(value: Float): Int

    fun getTicks(): List<kotlin.ranges.IntRange>
}
