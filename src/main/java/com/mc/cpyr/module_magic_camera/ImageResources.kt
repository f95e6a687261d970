package com.mc.cpyr.module_magic_camera

/** The sample pictures of the face effects (placeholders: one colour per effect). */
object ImageResources {
    val ORIGINAL_PHOTO = R.drawable.magic_original_photo
    val AGE_SAMPLE_1 = R.drawable.magic_age_sample_1
    val AGE_SAMPLE_2 = R.drawable.magic_age_sample_2
    val AGE_SAMPLE_3 = R.drawable.magic_age_sample_3
    val AGE_SAMPLE_4 = R.drawable.magic_age_sample_4
    val CHILDHOOD_SAMPLE_1 = R.drawable.magic_childhood_sample_1
    val CHILDHOOD_SAMPLE_2 = R.drawable.magic_childhood_sample_2
    val CHILDHOOD_SAMPLE_3 = R.drawable.magic_childhood_sample_3
    val GENDER_SAMPLE_1 = R.drawable.magic_gender_sample_1
    val GENDER_SAMPLE_2 = R.drawable.magic_gender_sample_2
    val CARTOON_SAMPLE_1 = R.drawable.magic_cartoon_sample_1
}
