/*
 * Models a lottery whose tier records track drawn-versus-required progress and which record's
 * button is current; RecordAdapter renders these records.
 */
package com.mc.cpyr.module_lottery.mvvm.model

data class LotteryConfig(
    var enabled: Boolean = true,
    val limit: Int = 30,
    var count: Int = 30,
    val timestamp: Long = System.currentTimeMillis(),
    val records: List<Record>,
) {
    data class Record(
        val tier: Int,
        var drawn: Int,
        val required: Int,
        /**
         * true 表示是当前要点击的按钮
         */
        var selected: Boolean
    )
}
