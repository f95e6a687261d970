package com.mc.cpyr.lib_camera

/**
 * The face effect that the photo pages apply; [value] is the effect's name handed to the pages.
 */
enum class FaceType(val value: String) {
    CARTOON("cartoon"),
    SWAP_GENDER("swap_gender"),
    BACK_CHILDHOOD("back_childhood"),
    AGE_CHANGE("age_change")
}
