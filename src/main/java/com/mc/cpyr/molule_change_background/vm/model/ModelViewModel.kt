package com.mc.cpyr.molule_change_background.vm.model

import com.mc.cpyr.lib_common.base.BaseViewModel

/** The template carousel's view model: its load state. */
class ModelViewModel : BaseViewModel()
