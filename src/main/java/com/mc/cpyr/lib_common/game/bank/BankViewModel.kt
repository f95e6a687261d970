/*
 * Keeps a single shared progress value in LiveData and delegates formatting, completion checks and
 * step sizes to a BankConfig. Most members call ensureConfigured first, so a default config is
 * built on first use unless setConfig ran earlier. addProgress updates the LiveData and then the
 * config.
 */
package com.mc.cpyr.lib_common.game.bank

import androidx.lifecycle.MutableLiveData

class BankViewModel private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so concurrent callers get the same instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BankViewModel() }

        val instance: BankViewModel
            get() = instanceLazy.value
    }

    private lateinit var config: BankConfig

    val progressHolder: MutableLiveData<Float> by lazy {
        ensureConfigured()
        MutableLiveData<Float>()
    }

    /**
     * Skips once config is set by any path, so calling setConfig before first use replaces these
     * defaults.
     */
    private fun ensureConfigured() {
        if (!::config.isInitialized) {
            val builder = BankConfig.Builder()
            builder.setInitialValue(8.88f)
            builder.setPrecision(Decimal.THREE_DECIMAL)
            builder.setMaxValue(100f)
            builder.setThreshold(90f)
            builder.setMapper(ProbabilityTable())
            setConfig(builder.build())
        }
    }

    fun setConfig(config: BankConfig) {
        this.config = config
        config.addListener { v -> progressHolder.value = v }
    }

    val progress: Float
        get() {
            ensureConfigured()
            return progressHolder.value ?: 0f
        }

    fun formatValue(progress: Float): String {
        ensureConfigured()
        return config.formatValue(progress)
    }

    val progressText: String
        get() {
            ensureConfigured()
            return formatValue(progress)
        }

    /**
     * Does nothing while the LiveData holds no value. For example, 95 plus 10 with a max of 100
     * stores 100. Only the upper bound is clamped.
     */
    fun addProgress(amount: Float) {
        progressHolder.value?.let {
            var newProgress = it + amount
            // Clamp to the configured maximum
            if (newProgress > config.maxValue) {
                newProgress = config.maxValue
            }
            progressHolder.value = newProgress
            config.setProgress(newProgress)
        }
    }

    val canAdvance: Boolean
        get() {
            ensureConfigured()
            return config.isComplete()
        }

    fun getStepSize(fine: Boolean = false): Float {
        ensureConfigured()
        return config.stepSize(fine)
    }

    val currentIndex: Int
        get() {
            ensureConfigured()
            return config.currentIndex
        }
}
