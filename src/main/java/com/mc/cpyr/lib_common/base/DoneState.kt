/*
 * Final state that launch sets after its block finishes without throwing.
 */
package com.mc.cpyr.lib_common.base

object DoneState : UiState()
