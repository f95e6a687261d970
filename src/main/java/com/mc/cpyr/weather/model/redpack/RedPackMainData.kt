package com.mc.cpyr.weather.model.redpack

/** The state of the red-packet card: [isActive] while a task is left, [isCompleted] once every task is done. */
data class RedPackMainData(val isActive: Boolean, val isCompleted: Boolean)
