package com.vellafen.apiimpl.news.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.vellafen.apiimpl.news.R

/** The news module's view bindings: each holds the views of its layout that the pages use; no expressions are bound. */
abstract class NewsBinding(root: View) : ViewDataBinding(null, root, 0) {

    init {
        setRootTag(root)
    }

    protected fun <V : View> find(id: Int): V = root.findViewById(id)

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun executeBindings() {}
}

/** The news_error layout included by the list pages: a tap on it asks again. */
class NewsErrorBinding(val root: View) {
    val retryButton: View = root
    val errorView: View = root
}

/** fragment_news_tab: the news page's loading view and the container of its sub-page. */
class NewsTabBinding(root: View) : NewsBinding(root) {
    val ApiService: View = find(R.id.loading_view)
}

/** news_fragment: the category tabs over their pages. */
class NewsFragmentBinding(root: View) : NewsBinding(root) {
    val tabLayout: TabLayout = find(R.id.tab_layout)
    val viewPager: ViewPager = find(R.id.view_pager)
    val loadingView: View = find(R.id.loading_view)
    val errorState = NewsErrorBinding(find(R.id.error_state))
}

/** fragment_news_list: a channel's pull-to-refresh list. */
class NewsListBinding(root: View) : NewsBinding(root) {
    val refreshLayout: XSwipeRefreshLayout = find(R.id.refresh_layout)
    val recyclerView: RecyclerView = find(R.id.recycler_view)
    val errorLayout = NewsErrorBinding(find(R.id.error_layout))
}

/** item_news_simple: an article with one picture. */
class NewsSimpleBinding(root: View) : NewsBinding(root) {
    val titleView: TextView = find(R.id.title_view)
    val labelView: TextView = find(R.id.label_view)
    val iconView: ImageView = find(R.id.icon_view)
}

/** item_news_rich: an ad item of the feed. */
class NewsRichBinding(root: View) : NewsBinding(root) {
    val titleView: TextView = find(R.id.title_view)
    val iconView: ImageView = find(R.id.icon_view)
    val urlView: TextView = find(R.id.url_view)
    val buttonView: Button = find(R.id.button_view)
    val subtitleView: ImageView = find(R.id.subtitle_view)
    val actionView: View = find(R.id.action_view)
}

/** image_text_item: a video article. */
class ImageTextItemBinding(root: View) : NewsBinding(root) {
    val tvTitle: TextView = find(R.id.tv_title)
    val ivImage: ImageView = find(R.id.iv_image)
    val tvLabel: TextView = find(R.id.tv_label)
}

/** text_item: a text article. */
class TextItemBinding(root: View) : NewsBinding(root) {
    val tvTitle: TextView = find(R.id.tv_title)
    val tvDesc: TextView = find(R.id.tv_desc)
    val tvLabel: TextView = find(R.id.tv_label)
}

/** news_item: an article with three pictures. */
class NewsItemBinding(root: View) : NewsBinding(root) {
    val titleText: TextView = find(R.id.title_text)
    val labelText: TextView = find(R.id.label_text)
    val imagesLayout: View = find(R.id.images_layout)
    val image1: ImageView = find(R.id.image1)
    val image2: ImageView = find(R.id.image2)
    val image3: ImageView = find(R.id.image3)
}

/** news_ad_one..four: the templates an in-list ad is drawn in. */
open class NewsAdBinding(root: View) : NewsBinding(root) {
    val container: FrameLayout = find(R.id.container)
    val imageView: ImageView = find(R.id.image_view)
    val subtitleView: TextView = find(R.id.subtitle_view)
    val descriptionView: TextView? = root.findViewById(R.id.description_view) // news_ad_three has none

    companion object {
        fun inflateView(inflater: LayoutInflater, layout: Int, parent: ViewGroup?, attach: Boolean): View =
            inflater.inflate(layout, parent, attach).let { if (attach) parent!!.getChildAt(parent.childCount - 1) else it }
    }
}

class NewsOneBinding(root: View) : NewsAdBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            NewsOneBinding(inflateView(inflater, R.layout.news_ad_one, parent, attach))
    }
}

class NewsTwoBinding(root: View) : NewsAdBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            NewsTwoBinding(inflateView(inflater, R.layout.news_ad_two, parent, attach))
    }
}

class NewsThreeBinding(root: View) : NewsAdBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            NewsThreeBinding(inflateView(inflater, R.layout.news_ad_three, parent, attach))
    }
}

class NewsFourBinding(root: View) : NewsAdBinding(root) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            NewsFourBinding(inflateView(inflater, R.layout.news_ad_four, parent, attach))
    }
}

/** news_web_page: the article page's bar (back, title, close), its progress, the WebView, the error view and the ad under it. */
class WebPageBinding(root: View) : NewsBinding(root) {
    val backButton: View = find(R.id.back_button)
    val titleView: TextView = find(R.id.title_view)
    val closeButton: View = find(R.id.close_button)
    val progressBar: ProgressBar = find(R.id.progress_bar)
    val webView: WebView = find(R.id.web_view)
    val errorLayout = NewsErrorBinding(find(R.id.error_layout))
    val feedContainer: FrameLayout = find(R.id.feed_container)

    companion object {
        fun inflate(inflater: LayoutInflater) = WebPageBinding(inflater.inflate(R.layout.news_web_page, null, false))
    }
}
