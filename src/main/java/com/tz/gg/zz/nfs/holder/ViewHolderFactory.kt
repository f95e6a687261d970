/*
 * Maps a type number to an ad layout holder. Types 1, 2 and any unknown value give
 * AdLayoutHolderA, and only 3 gives AdLayoutHolderB.
 */
package com.tz.gg.zz.nfs.holder

import com.vellafen.api.ui.render.ViewFactory

object ViewHolderFactory {

    private val TYPES = intArrayOf(
            1,
            2,
            3
    )

    fun create(type: Int): ViewFactory {
        return when (type) {
            1 -> AdLayoutHolderA()
            2 -> AdLayoutHolderA()
            3 -> AdLayoutHolderB()
            else -> AdLayoutHolderA()
        }
    }

    fun createRandom(): ViewFactory = create(randomType())

    fun randomType(): Int {
        // Math.random() lies in [0,1), so the index is 0 to 2. For example, 0.7 × 3 = 2.1 gives
        // index 2 and type 3.
        val index = (Math.random() * TYPES.size).toInt()
        return TYPES[index]
    }
}
