/*
 * Shows a list of popup tasks in a RecyclerView fed by LiveData from an activity-scoped
 * PopupViewModel, and hands a Boolean outcome to a renderer supplied by the caller. newInstance
 * stores that renderer. On first visibility the fragment reports a page event, starts the view
 * model's popup flow (whose outcome goes through dispatchResult) and then wires observers for the
 * list, the changed-row index and the result. A true result adds a success text to the title.
 */
package com.tz.gg.zz.popup.ui.pick

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.media.LayoutRenderer
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.zz.nfs.databinding.PickerFragmentBinding
import com.tz.gg.popup.entity.PopupTask
import com.tz.gg.popup.ui.PopupViewModel
import com.tz.gg.zz.popup.ui.binder.PopupTaskViewBinder

class PickerFragment : BaseBindingFragment<PickerFragmentBinding>() {

    /**
     * Only newInstance sets this plain field, so it is not restored if the system recreates the
     * fragment through its no-argument constructor.
     */
    private var resultCallback: LayoutRenderer<Fragment, Boolean>? = null

    /**
     * Scoped to the activity, so every fragment of that activity gets the same PopupViewModel
     * instance.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[PopupViewModel::class.java] }
    /**
     * Built once and reused by every showItems call; only PopupTask items have a registered
     * binder.
     */
    private val adapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(PopupTask::class, PopupTaskViewBinder())
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): PickerFragmentBinding {
        return PickerFragmentBinding.inflate(inflater, group, false)
    }


    private fun initData() {
        binding.tvTitle.text = EncodedStrings.titleText() + StringDecryptor.decrypt(byteArrayOf(), 185)
        // Each outcome of the flow goes through dispatchResult, so the renderer is called at most
        // once.
        viewModel.startPopupFlow {
            dispatchResult(it)
        }
    }

    private fun initView() {
        fun showItems(list: List<Any>) {
            // The adapter is attached when the first list arrives, not when the view is set up.
            if (binding.recyclerView.adapter == null) {
                binding.recyclerView.adapter = adapter
            }
            adapter.items = list
            // A full refresh, because the whole item list is replaced.
            adapter.notifyDataSetChanged()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        viewModel.getResultData()
            .observe(viewLifecycleOwner) {
                if (it.data == true) {
                    binding.tvTitle.text = (EncodedStrings.titleText()
                            + ByteDecoder.decode(byteArrayOf(), 48)
                            + EncodedStrings.successText())
                }
            }
        viewModel.getListData().observe(viewLifecycleOwner, ::showItems)
        viewModel.getIndexData().observe(viewLifecycleOwner) {
            // A null index becomes -1 and is skipped. For example, index 3 with 5 items refreshes
            // row 3, while index 5 with 5 items, or any index before a list arrives, does nothing.
            val index = it ?: -1
            val size = adapter.items.size
            if (index >= 0 && size > index) {
                adapter.notifyItemChanged(index)
            }
        }
    }

    // Delivers the result once, then drops the callback.
    fun dispatchResult(result: Boolean) {
        this.resultCallback?.render(this, result)
        this.resultCallback = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        StatsDispatcher.report(
            EncodedStrings.pageEventName(),
            viewModel.trackParams,
        )
        // The flow starts before initView registers the observers that show its data.
        initData()
        initView()
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 219)
        }

        fun newInstance(callback: LayoutRenderer<Fragment, Boolean>) = PickerFragment()
            .apply { resultCallback = callback }
    }
}
