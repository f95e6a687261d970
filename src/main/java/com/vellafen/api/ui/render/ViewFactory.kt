/*
 * Contract for turning one AdViewData into a View inside a given parent and context.
 */
package com.vellafen.api.ui.render

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.ads.view.model.AdViewData

/**
 * 根据数据创建 View
 */
interface ViewFactory {

    fun createView(context: Context, parent: ViewGroup, item: AdViewData): View
}
