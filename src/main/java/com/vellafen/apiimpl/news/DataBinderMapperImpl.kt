package com.vellafen.apiimpl.news

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.dn.vi.app.base.context.AppContextHolder
import com.vellafen.apiimpl.news.databinding.*

/** This module's data-binding mapper: the news pages' and items' layouts to their bindings; a layout's root tag is "layout/<name>_0". */
class DataBinderMapperImpl : DataBinderMapper() {

    private val binders: Map<Int, (View) -> ViewDataBinding> = mapOf(
        R.layout.fragment_news_tab to ::NewsTabBinding,
        R.layout.news_fragment to ::NewsFragmentBinding,
        R.layout.fragment_news_list to ::NewsListBinding,
        R.layout.item_news_simple to ::NewsSimpleBinding,
        R.layout.item_news_rich to ::NewsRichBinding,
        R.layout.image_text_item to ::ImageTextItemBinding,
        R.layout.text_item to ::TextItemBinding,
        R.layout.news_item to ::NewsItemBinding
    )

    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        binders[layoutId]?.invoke(view)

    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int =
        binders.keys.firstOrNull { tag == "layout/" + AppContextHolder.getContext().resources.getResourceEntryName(it) + "_0" } ?: 0

    override fun convertBrIdToString(localId: Int): String? = null
}
