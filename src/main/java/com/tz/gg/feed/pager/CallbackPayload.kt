package com.tz.gg.feed.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.appcompat.widget.oOoo00oO
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.admodule.slot.AdSlot
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ads.view.host.createHost
import com.tz.gg.zz.feed.item.ItemBinderRegistry

/**
 * A channel's page of the feed pager, as [AdRequestBuilder] builds it: the channel's articles from the source that
 * the builder's task hands in ([fill]), a page more when the list is scrolled to its end, the retry text when nothing
 * could be loaded. A tap on an article goes to the listener.
 */
class CallbackPayload : Fragment() {

    private var source: ItemRepository.PageFetcher? = null
    private var events: AdCallbacks.AdEvents? = null
    private var listener: ItemClickListener? = null
    private val adapter = MultiTypeAdapter()

    fun fill(source: ItemRepository.PageFetcher, events: AdCallbacks.AdEvents) {
        this.source = source
        this.events = events
    }

    fun setListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.feed_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val source = source ?: return
        val events = events ?: return
        val model = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedViewModel(source, events) as T
        })[FeedViewModel::class.java]
        ItemBinderRegistry().registerBinders(adapter, listener ?: return)
        adapter.register(AdSlot::class.java, AdSlotBinder(viewLifecycleOwner))
        val list = view.findViewById<RecyclerView>(R.id.feed_list)
        val error = view.findViewById<View>(R.id.feed_error)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1)) model.loadPage(false)
            }
        })
        error.setOnClickListener { model.loadPage(true) }
        model.items.observe(viewLifecycleOwner) {
            adapter.items = it.data.orEmpty()
            adapter.notifyDataSetChanged()
            error.visibility = if (it.isFailed()) View.VISIBLE else View.GONE
        }
        model.loadPage(true)
    }
}

/** The list's ad slot: its ad is asked for through the app's ad layer, and again into the container of each other holder it is bound to. */
private class AdSlotBinder(private val owner: LifecycleOwner) : ItemViewBinder<AdSlot, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: AdSlot) {
        if (holder.itemView.tag === item) return // already shown in this holder
        holder.itemView.tag = item
        val host = (holder.itemView as ViewGroup).createHost()
        if (item.hostCallback == null) {
            item.hostCallback = AdManager.instance.loadWithSize(item.slotId, host, owner, item.viewFactory, callback = {})
        } else {
            item.hostCallback!!.handleAction(host, item.viewFactory ?: oOoo00oO())
        }
    }
}
