package com.dn.vi.app.cm.utils

import java.io.File
import java.util.Locale

/** Sizes of cleaned files as text (value and unit apart, base 1024), and the delete that frees them. */
object CacheSizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB")

    private fun unitIndex(bytes: Long): Int {
        var index = 0
        var value = bytes.toDouble()
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    fun formatValue(bytes: Long): String {
        val index = unitIndex(bytes)
        val value = bytes / Math.pow(1024.0, index.toDouble())
        return if (index == 0) bytes.toString() else String.format(Locale.US, "%.1f", value)
    }

    fun formatUnit(bytes: Long): String = units[unitIndex(bytes)]

    fun formatSize(bytes: Long): String = formatValue(bytes) + formatUnit(bytes)

    /** Deletes the file or folder at [path]; true when nothing is left of it. */
    fun delete(path: String): Boolean {
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }
}
