/*
 * State that launch sets before its block starts; fragments show loading.
 */
package com.mc.cpyr.lib_common.base

object LoadingState : UiState()
