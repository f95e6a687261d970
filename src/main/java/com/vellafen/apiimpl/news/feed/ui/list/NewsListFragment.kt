/*
 * Shows one news tab as a pull-to-refresh list that mixes news with ad items. Pull-to-refresh and
 * the error view's retry both go through loadData, which asks the fragment-scoped
 * NewsSingleViewModel for a first page. Load-more asks it for a further page. Results arrive on
 * two LiveData streams: refreshLiveData feeds handleResult and appendList, and loadMoreLiveData
 * feeds setLoadedList. The activity-scoped NewsTabViewModel supplies the tab name and the selected
 * item, which are used for ads and are paused and notified around each load.
 */
package com.vellafen.apiimpl.news.feed.ui.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout
import androidx.appcompat.widget.refresh.recycler.oooO0Ooo
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.filecache.ThemeUtils
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.base.BaseBindingFragment
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.ad.AdDisplayHelper
import com.vellafen.apiimpl.news.databinding.NewsListBinding
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.multi.viewmodel.NewsTabViewModel
import com.vellafen.apiimpl.news.multi.viewmodel.NewsTabViewModelFactory

class NewsListFragment : BaseBindingFragment<NewsListBinding, NewsSingleViewModel>() {

    /**
     * Scoped to the activity, so every fragment in it that uses this factory shares one instance,
     * including its tabName and selectedItem.
     */
    private val activityViewModel: NewsTabViewModel by lazy {
        ViewModelProvider(requireActivity(), NewsTabViewModelFactory()).get(
            NewsTabViewModel::class.java)
    }
    /**
     * Read from the arguments in initData. Its second value goes to each loadNews call, and a null
     * params passes null.
     */
    private var params: StringPair? = null
    /**
     * Built on first use, and that first use also starts AdDisplayHelper's loadAds and showAd with
     * the activity's tab name and selected item. Because of requireActivity, the fragment must be
     * attached by then. It is set on the RecyclerView only in appendList, so earlier uses act on
     * an adapter that is not yet shown.
     */
    private val adapter: oooO0Ooo by lazy {
        oooO0Ooo().apply {
            //添加广告
            AdDisplayHelper.loadAds(requireActivity(), this, activityViewModel.tabName)
            AdDisplayHelper.showAd(requireActivity(),
                this,
                activityViewModel.selectedItem)
        }
    }

    companion object {
        init {
            // decoded once when the class is loaded; the result is unused
            StringDecryptor.decrypt2(byteArrayOf(), 252)
        }

        /**
         * With null params the arguments Bundle stays empty, so initData reads params as null.
         */
        fun newInstance(params: StringPair?): NewsListFragment {
            val args = Bundle()
            params?.let {
                args.putParcelable(StringDecryptor.decrypt2(byteArrayOf(), 92), it)
            }
            val fragment = NewsListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_news_list

    override fun initData() {
        // Runs before any load in this fragment, so onLoadMore and loadData see params. The
        // spinner is switched on before updateUserInfo, and handleResult turns it off when a
        // refresh result arrives.
        params = arguments?.getParcelable(StringDecryptor.decrypt2(byteArrayOf(), 67))
        binding.refreshLayout.setRefreshing(true)
        viewModel.updateUserInfo(params)
    }


    // 初始化监听
    override fun initObserver() {
        viewModel.run {
            // Both observers are tied to the view lifecycle, so they stop delivering once the view
            // is destroyed.
            refreshLiveData.observe(viewLifecycleOwner) {
                onStateChanged(it)
            }
            loadMoreLiveData.observe(viewLifecycleOwner) {
                onListObserved(it)
            }
        }
    }

    // 初始化UI
    override fun initView() {
        binding.errorLayout.errorView.visibility = View.GONE
        binding.refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(requireContext(),
                ThemeUtils.getThemeResourceId(requireContext()))
        )
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerItemDecoration(requireContext(),
                DividerItemDecoration.VERTICAL))
        }

        with(binding.refreshLayout) {
            setOnRefreshListener { onRefresh() }
            setOnLoadListener { onLoadMore() }
        }
        binding.errorLayout.errorView.setOnClickListener { onRetryClick(it) }
    }

    /**
     * Scoped to this fragment, so each tab keeps its own list state. ViewModelFactory supplies the
     * repository.
     */
    override fun createViewModel(): NewsSingleViewModel {
        return ViewModelProvider(
            this,
            ViewModelFactory()
        ).get(
            NewsSingleViewModel::class.java
        )
    }


    private fun onStateChanged(result: Resource<List<AdDetail>>) {
        handleResult(result)
    }

    private fun onListObserved(result: Resource<List<AdDetail>>) {
        setLoadedList(result.data)
    }

    private fun onRefresh() {
        loadData()
    }

    private fun onLoadMore() {
        viewModel.loadNews(false, params?.second)
    }

    private fun onRetryClick(view: View?) {
        loadData()
    }

    //处理加载列表结果
    private fun handleResult(result: Resource<List<AdDetail>>) {
        // The spinner stops on success and on failure alike. The error view appears only when the
        // adapter's o0O0OOoo() is empty. So a failed refresh, or a successful empty one, over a
        // non-empty o0O0OOoo() changes nothing but the spinner.
        binding.refreshLayout.setRefreshing(false)
        if (result.isSuccess) {
            val list = result.data
            if (list.isNullOrEmpty().not()) {
                // The list is non-null here because isNullOrEmpty was false. It passes through
                // prioritizeType1 before appendList.
                appendList(viewModel.prioritizeType1(list!!))
            } else {
                if (adapter.o0O0OOoo().isEmpty()) {
                    binding.errorLayout.errorView.visibility =
                        View.VISIBLE
                }
            }
        } else {
            LogTagHolder.debug(
                StringDecryptor.decrypt2(byteArrayOf(), 135),
                StringDecryptor.decrypt2(byteArrayOf(), 228) + result.status.toString() + ByteDecoder.decode(byteArrayOf(),
                    53) + result.message
            )
            if (adapter.o0O0OOoo().isEmpty()) {
                binding.errorLayout.errorView.visibility =
                    View.VISIBLE
            }
        }
        // Called on every result, success or not, after loadData has paused the item.
        activityViewModel.selectedItem?.onVisibilityChanged(result.isSuccess)
    }

    /**
     * 设置加载列表数据刷新列表
     */
    private fun setLoadedList(list: List<AdDetail>?) {
        LogTagHolder.debug(
            StringDecryptor.decrypt2(byteArrayOf(), 181),
            StringDecryptor.decrypt2(byteArrayOf(), 87)
        )
        // A null or empty page ends paging with NO_MORE. Any other page sets NORMAL again and is
        // added through insertAdItems with isRefresh false.
        if (list.isNullOrEmpty()) {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NO_MORE)
        } else {
            binding.refreshLayout.setLoadState(XSwipeRefreshLayout.LoadState.NORMAL)
            adapter.oOoOO00o(viewModel.insertAdItems(
                isRefresh = false, list
            ))
        }
    }

    /**
     * 添加数据刷新列表
     */
    private fun appendList(list: List<AdDetail>) {
        LogTagHolder.debug(
            ByteDecoder.decode(byteArrayOf(), 247),
            StringDecryptor.decrypt2(byteArrayOf(), 39)
        )
        // The adapter is attached to the view only after the first non-empty successful refresh.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = adapter
        }
        // Closes the callback of each NewsItem among the current entries before the new refresh
        // list is handed over. Entries that are not NewsItem are skipped.
        adapter.o0O0OOoo().forEach {
            if (it is NewsItem) {
                it.callback?.close()
            }
        }
        adapter.oO0O00oO(
            viewModel.insertAdItems(
                isRefresh = true, list
            )
        )
    }

    private fun loadData() {
        // Pauses the selected item before a fresh load. handleResult later reports the outcome
        // through onVisibilityChanged.
        activityViewModel.selectedItem?.onPause()
        binding.errorLayout.errorView.visibility = View.GONE
        // Pull-to-refresh already shows the spinner, but retry from the error view may not, so it
        // is switched on only when it is off.
        if (!binding.refreshLayout.isRefreshing) {
            binding.refreshLayout.setRefreshing(true)
        }
        // true asks for a first page, while onLoadMore passes false.
        viewModel.loadNews(true, params?.second)
    }
}
