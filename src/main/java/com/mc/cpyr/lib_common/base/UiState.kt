/*
 * Closed set of screen states, so BaseFragment's when covers every subtype.
 */
package com.mc.cpyr.lib_common.base

sealed class UiState
