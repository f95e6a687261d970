/*
 * Failure state carrying the exception message, which may be null.
 */
package com.mc.cpyr.lib_common.base

class ErrorState(val message: String?) : UiState()
