/*
 * Shows a dialog listing console rows, each filling in its own summary in the background. A
 * subclass supplies the RecyclerView and the item list from loadItems. Once the activity exists, a
 * lifecycle-bound coroutine builds the adapter, a vertical layout and a 1px divider, then starts
 * every item's loadData in its own coroutine. Items report changes through a shared listener,
 * which refreshes the adapter row at the item's stored position. Items should be added with
 * addItem so that position and listener are set.
 */
package com.tz.gg.appproxy.props

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.security.decrypt.ByteDecoder
import com.dn.vi.app.base.adapter.BindingViewHolder
import com.dn.vi.app.base.adapter.SimpleRecyclerAdapter
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.base.app.ChoiceSettings as ScreenInfo
import com.dn.vi.app.base.view.drawable.LineDrawable
import com.dn.vi.app.scaffold.BaseDialogFragment
import com.tz.gg.appproxy.databinding.ItemBinding
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.dip

abstract class AbsConsoleFragment : BaseDialogFragment() {

    lateinit var adapter: SimpleRecyclerAdapter<ConsoleViewHolder, ConsoleItem>

    /**
     * Takes 85% of the screen width, truncated; for example, a 1080px screen gives 918.
     */
    override fun dialogWidth() = (ScreenInfo.screenWidth() * 0.85f).toInt()

    /**
     * Leaves 48dp of vertical margin; if there is no context, it falls back to a raw 48 pixels.
     */
    override fun dialogHeight() = ScreenInfo.screenHeight() - (context?.dip(48) ?: 48)

    protected abstract fun getRecyclerView(): RecyclerView

    private val scope get() = lifecycleScope

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs on lifecycleScope, so loading is cancelled when the fragment's lifecycle is
        // destroyed.
        scope.launch {
            val items = loadItems()
            // The adapter is assigned before any loadData starts. The change listener reads this
            // lateinit field, so it is always initialised by the time an item notifies.
            adapter = ConsoleAdapter(requireContext(), items)
            val view = getRecyclerView()
            view.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            view.adapter = adapter
            val decoration = DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL
            )
            decoration.setDrawable(
                    LineDrawable(1).apply {
                        setColor(0xFFE9E9E9.toInt())
                    }
            )
            view.addItemDecoration(decoration)
            // Each item loads in a separate coroutine, so a slow item does not hold back the
            // others, and the rows may refresh in any order.
            items.forEach {
                scope.launch {
                    it.loadData()
                }
            }
        }
    }

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>

    fun addItem(to: MutableList<ConsoleItem>, item: ConsoleItem) {
        // The position is the list size at the moment of adding, so the third item added gets 2.
        // Rows refresh by this index, so items must be added in display order and must not be
        // reordered afterwards.
        item.position = to.size
        item.listener = itemChangeListener
        to.add(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ConsoleViewHolder(binding: ItemBinding) : BindingViewHolder<ConsoleItem, ItemBinding>(binding),
            View.OnClickListener {

        override fun bind(element: ConsoleItem, index: Int) {
            binding.item = element
            binding.root.setOnClickListener(this)
            binding.executePendingBindings()
        }

        override fun onClick(v: View?) {
            // NO_POSITION appears while the row is being removed or laid out; the click is then
            // dropped.
            val index = adapterPosition
            if (index == RecyclerView.NO_POSITION) {
                return
            }
            binding.item?.onItemClick(v?.context, index)
        }
    }

    private class ConsoleAdapter(context: Context, source: List<ConsoleItem>) :
            SimpleRecyclerAdapter<ConsoleViewHolder, ConsoleItem>(context, source) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
            return ConsoleViewHolder(
                    ItemBinding.inflate(inflater, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
            // Positions for which getItem gives null are left unbound.
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    abstract class ConsoleItem(var title: CharSequence) {

        var position: Int = RecyclerView.NO_POSITION

        var summary: CharSequence = ""

        var listener: Consumer<ConsoleItem>? = null

        // Built once from the item's position and title
        val label: String
            get() {
                // The label is built only on the first read. Later changes to title or position
                // are not reflected. With position 0 and title "Cpu", it starts with "1" and ends
                // with "Cpu:".
                if (labelStore.isEmpty()) {
                    labelStore =
                            "${position + 1}${ByteDecoder.decode(byteArrayOf(), 199)}$title:"
                }
                return labelStore
            }

        private var labelStore: String = ""

        protected val appContext: Context
            get() {
                return AppContextHolder.getContext()
            }

        protected fun notifyChanged() {
            listener?.accept(this)
        }

        abstract suspend fun loadData()

        open fun onItemClick(context: Context?, position: Int) {

        }
    }

    abstract class StatefulItem(title: CharSequence) : ConsoleItem(title) {

        abstract suspend fun fetchText(): CharSequence

        override suspend fun loadData() {
            // fetchText runs on the IO dispatcher. The summary is assigned and the listener
            // notified back on the caller's dispatcher.
            summary = withContext(Dispatchers.IO) {
                fetchText()
            }
            notifyChanged()
        }
    }

    // Refreshes the row of an item whose content has changed
    private val itemChangeListener = object : Consumer<ConsoleItem> {

        override fun accept(element: ConsoleItem) {
            element.let {
                adapter.notifyItemChanged(it.position)
            }
        }
    }
}
