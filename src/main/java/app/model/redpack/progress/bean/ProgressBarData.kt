package app.model.redpack.progress.bean

import androidx.databinding.ObservableField

/** The texts of the red-packet money bar. */
class ProgressBarData {
    val currentMoney = ObservableField("")
    val percent = ObservableField("")
    val leftMoney = ObservableField("")
    val maxMoney = ObservableField("")

    companion object {
        @JvmField
        val DEFAULT = ProgressBarData()
    }
}
