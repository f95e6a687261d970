package com.tz.gg.pipe.settings.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.mmkv.MMKV

/**
 * The app's display settings: the font-size level (three levels, kept in the default MMKV) and the text scale
 * that follows from it, which the scaled text views observe.
 */
class AppSettingsHub private constructor() {

    private val store: MMKV
        get() = MMKV.defaultMMKV()

    private val scale = MutableLiveData(SCALES[getFontLevel()])

    fun textScale(): LiveData<Float> = scale

    fun getFontLevel(): Int = store.decodeInt(KEY_FONT_LEVEL, LEVEL_DEFAULT).coerceIn(0, SCALES.size - 1)

    fun setFontLevel(level: Int) {
        val checked = level.coerceIn(0, SCALES.size - 1)
        store.encode(KEY_FONT_LEVEL, checked)
        scale.value = SCALES[checked]
    }

    companion object {
        private const val KEY_FONT_LEVEL = "font_scale_level"
        private const val LEVEL_DEFAULT = 1

        /** small, standard, large */
        private val SCALES = floatArrayOf(0.85f, 1.0f, 1.15f)

        private val shared by lazy { AppSettingsHub() }

        @JvmStatic
        fun getInstance(): AppSettingsHub = shared
    }
}
