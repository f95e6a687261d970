package com.vellafen.baselib.ui.base

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.base.BaseViewModel as BaseAppViewModel
import com.vellafen.baselib.entity.LoadingState

/**
 * 封装了一些事件， 用于处理 Loading, finish 等
 */
abstract class BaseViewModel : BaseAppViewModel() {
    /**
     * 封装结束当前Activity 的一个事件
     */
    val finishEvent: MutableLiveData<Boolean> =
        MutableLiveData()

    /**
     * Loading事件
     */
    val loadingState: MutableLiveData<LoadingState> =
        MutableLiveData()
}
