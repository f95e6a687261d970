/*
 * Maps a float score onto six bands. getIndexForValue picks the band, getTicks holds one integer
 * range per band, and getOffsetForValue draws a random step that gets smaller as the band rises.
 */
package com.mc.cpyr.lib_common.game.bank

class ProbabilityTable : ValueMapper {

    override fun getTicks() = listOf(
        400..600, // 0 ~ 40
        300..400, // 40 ~ 50
        200..300, // 50 - 60
        100..200, // 60 -70
        30..50, // 70 ~ 80
        10..25 // 80 ~ 90
    )

    override fun getIndexForValue(value: Float): Int {
        // Branches are tried in order, so a shared edge like 40f lands in the lower band (index
        // 0). Values below 0 or above 90 fall to else and get index 5.
        return when (value) {
            in 0f..40f -> 0
            in 40f..50f -> 1
            in 50f..60f -> 2
            in 60f..70f -> 3
            in 70f..80f -> 4
            in 80f..90f -> 5
            else -> 5 // max
        }
    }

    override fun getOffsetForValue(value: Float): Int {
        // For example, 45f gives a random value from 3 to 7, while 75f always gives 2.
        return when (value) {
            in 0f..40f -> (7..15).random()
            in 40f..50f -> (3..7).random()
            in 50f..60f -> (2..5).random()
            in 60f..70f -> (2..3).random()
            in 70f..80f -> 2
            in 80f..90f -> (1..2).random()
            else -> 1
        }
    }

}
