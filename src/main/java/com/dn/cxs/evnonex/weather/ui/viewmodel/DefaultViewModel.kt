/*
 * Empty subclass giving screens a view model with only base behavior.
 */
package com.dn.cxs.evnonex.weather.ui.viewmodel

import com.vellafen.baselib.ui.base.BaseViewModel

class DefaultViewModel : BaseViewModel()
