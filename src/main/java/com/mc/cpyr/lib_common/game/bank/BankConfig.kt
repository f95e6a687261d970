package com.mc.cpyr.lib_common.game.bank

/** The bank's rules (start, cap, threshold, step table) and its current value, kept in memory. */
class BankConfig private constructor(
    initialValue: Float,
    private val precision: Decimal,
    val maxValue: Float,
    private val threshold: Float,
    private val mapper: ValueMapper,
) {
    private var progress = initialValue
    private val listeners = mutableListOf<(Float) -> Unit>()

    /** Adds a listener and hands it the current value at once. */
    fun addListener(listener: (Float) -> Unit) {
        listeners.add(listener)
        listener(progress)
    }

    fun setProgress(value: Float) {
        progress = value.coerceAtMost(maxValue)
        listeners.toList().forEach { it(progress) }
    }

    fun formatValue(value: Float): String = String.format("%.${precision.digits}f", value)

    fun isComplete(): Boolean = progress >= threshold

    val currentIndex: Int
        get() = mapper.getIndexForValue(progress)

    /** The next step, in hundredths: a tick of the current range, or its small offset when fine. */
    fun stepSize(fine: Boolean): Float =
        (if (fine) mapper.getOffsetForValue(progress) else mapper.getTicks()[currentIndex].random()) / 100f

    class Builder {
        private var initialValue = 0f
        private var precision = Decimal.TWO_DECIMAL
        private var maxValue = 100f
        private var threshold = 100f
        private var mapper: ValueMapper = ProbabilityTable()

        fun setInitialValue(value: Float) = apply { initialValue = value }
        fun setPrecision(value: Decimal) = apply { precision = value }
        fun setMaxValue(value: Float) = apply { maxValue = value }
        fun setThreshold(value: Float) = apply { threshold = value }
        fun setMapper(value: ValueMapper) = apply { mapper = value }
        fun build() = BankConfig(initialValue, precision, maxValue, threshold, mapper)
    }
}
