package com.tz.gg.zz.feed.item

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.tz.gg.feed.pager.AbstractEntry
import com.tz.gg.feed.pager.ChannelGroup
import com.tz.gg.feed.pager.FlagPrefs
import com.tz.gg.feed.pager.ForumPost
import com.tz.gg.feed.pager.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30: the feed's articles drawn by the binder their category and pictures pick; a tap hands the article on. */
@RunWith(RobolectricTestRunner::class)
class ItemBinderRegistryTest {

    private fun article(title: String, category: String, pictures: Int) = ChannelGroup("news", ForumPost().apply {
        time = title
        this.category = category
        tags = (1..pictures).map { "https://img.test/$it.png" }
    })

    private fun show(vararg entries: AbstractEntry): Pair<RecyclerView, MutableList<AbstractEntry>> {
        val clicked = mutableListOf<AbstractEntry>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = MultiTypeAdapter()
        ItemBinderRegistry().registerBinders(adapter, object : OnItemClickListener {
            override fun onItemClick(item: AbstractEntry, view: View) { clicked += item }
        })
        adapter.items = entries.toList()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()
        return list to clicked
    }

    private fun RecyclerView.holder(i: Int) = findViewHolderForAdapterPosition(i)!!

    @After
    fun flagOff() = FlagPrefs.setFlag(false)

    @Test
    fun eachArticleGetsTheBinderOfItsCategoryAndPicturesAndATapHandsItOn() {
        val plain = article("Plain", "", 1)
        val (list, clicked) = show(plain, article("Three pictures", "video", 3), article("One picture", "video", 1))
        // the category is compared with hidden names that read "": an article without one is drawn as an article
        assertEquals(
            listOf(ArticleItemViewBinder.ArticleViewHolder::class, MultiImageBinder.ViewHolder::class, ItemBinder.ItemViewHolder::class),
            (0..2).map { list.holder(it)::class }
        )
        assertEquals("Plain", list.holder(0).itemView.findViewById<TextView>(R.id.feed_title).text.toString())
        list.holder(0).itemView.performClick()
        assertEquals(listOf<AbstractEntry>(plain), clicked)
        // an article without pictures shows no picture, in either template
        val bare = show(article("No picture", "", 0), article("No picture", "video", 0)).first
        assertEquals(listOf(View.GONE, View.GONE), (0..1).map { bare.holder(it).itemView.findViewById<View>(R.id.feed_image1).visibility })
        // with the proxy's flag on, one picture takes the single-image template, which shows none for an article without
        FlagPrefs.setFlag(true)
        assertEquals(SingleImageBinder.ViewHolder::class, show(article("One picture", "video", 1)).first.holder(0)::class)
        assertEquals(View.GONE, show(article("No picture", "video", 0)).first.holder(0).itemView.findViewById<View>(R.id.feed_image1).visibility)
    }
}
