package com.tz.gg.ad.style.plaque

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.popup.flow.PopupParams

/** The step ads' state: their params, the current step and the status text. */
class PlaqueViewModel : ViewModel() {
    private var params: PopupParams? = null
    val step = MutableLiveData(1)
    val statusText = MutableLiveData("")

    fun setParams(params: PopupParams) {
        this.params = params
    }

    /** A step is available when the params name an ad for it. */
    fun isStepAvailable(step: Int): Boolean {
        val p = params ?: return false
        val name = when (step) {
            1 -> p.step1AdName
            2 -> p.step2AdName
            3 -> p.step3AdName
            else -> p.step4AdName
        }
        return !name.isNullOrEmpty()
    }

    fun setStep(step: Int) {
        this.step.value = step
    }

    fun setStatusText(text: String) {
        statusText.value = text
    }
}
