/*
 * Hosts a tab strip linked to a ViewPager of news list pages, with loading, retry and error
 * states. Startup reads the tab id and start index from the arguments, hands them to the
 * activity-scoped view model and asks it to load tabs. The observed tab list then fills a single
 * pager adapter, and each tab title is replaced by a custom view. Resume and view-destroy events
 * are passed on to the view model's selected item, if there is one.
 */
package com.vellafen.apiimpl.news.multi.viewmodel

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.google.android.material.tabs.TabLayout
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.base.BaseBindingFragment
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.ad.AdDisplayHelper
import com.vellafen.apiimpl.news.databinding.NewsFragmentBinding
import com.vellafen.apiimpl.news.feed.ui.list.NewsListFragment

class NewsTabFragment : BaseBindingFragment<NewsFragmentBinding, NewsTabViewModel>() {

    companion object {

        init {
            // The decoded values are not used here
            ByteDecoder.decode(byteArrayOf(), 1)
            StringDecryptor.decrypt2(byteArrayOf(), 193)
            ByteDecoder.decode(byteArrayOf(), 76)
        }

        /**
         * Puts the index and tab name into the argument Bundle so they survive fragment
         * recreation; callers should use this instead of the constructor.
         */
        fun newInstance(index: Int, tabName: String): NewsTabFragment {
            val args = Bundle()
            args.putInt(StringDecryptor.decrypt2(byteArrayOf(), 189), index)
            args.putString(StringDecryptor.decrypt2(byteArrayOf(), 82), tabName)
            val fragment = NewsTabFragment()
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Lazy so childFragmentManager is only touched once the fragment is attached; the one instance
     * is reused across reloads, so later loads refresh the existing pager.
     */
    private val pagerAdapter by lazy {
        NewsPagerAdapter(childFragmentManager)
    }

    override fun getLayoutId() = R.layout.news_fragment

    override fun initData() {
        // If the arguments are missing, the tab id falls back to "" and the start index to 0.
        val tabId = arguments?.getString(StringDecryptor.decrypt2(byteArrayOf(), 27), "") ?: ""
        val initIndex = arguments?.getInt(ByteDecoder.decode(byteArrayOf(), 124)) ?: 0
        viewModel.selectTab(tabId, initIndex)
        // The selected item may be null, in which case this and the later lifecycle calls are
        // skipped.
        viewModel.selectedItem?.onCreate()
        requestNews()
    }

    override fun initView() {
        // 将tab和ViewPager关联起来
        binding.tabLayout.addOnTabSelectedListener(TabToPagerListener(binding.viewPager))
        // setupWithViewPager rebuilds the tabs from the adapter each time its data changes, which
        // is why setupTabs must run after every item update.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.errorState.retryButton.setOnClickListener { requestNews() }
    }

    override fun initObserver() {
        viewModel.tabs.observe(viewLifecycleOwner) { resource -> onNewsLoaded(resource) }
    }

    override fun createViewModel(): NewsTabViewModel {
        // Scoped to the activity, so fragments in the same activity share one view model and it
        // outlives this fragment's view.
        return ViewModelProvider(requireActivity(), NewsTabViewModelFactory()).get(NewsTabViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.selectedItem?.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        viewModel.selectedItem?.onResume()
    }

    /**
     * Hides the loader and then chooses a state. A non-empty list becomes tabs. An empty list or a
     * failure shows retry only when the pager has no items yet, so tabs that were already loaded
     * stay visible. A failure also shows a toast.
     */
    private fun onNewsLoaded(resource: Resource<List<StringPair>>) {
        binding.loadingView.visibility = View.GONE
        if (resource.isSuccess) {
            val newsList = resource.data
            if (!newsList.isNullOrEmpty()) {
                showList(newsList)
            } else if (pagerAdapter.items.isNullOrEmpty()) {
                binding.errorState.retryButton.visibility = View.VISIBLE
            }
        } else {
            if (pagerAdapter.items.isNullOrEmpty()) {
                binding.errorState.retryButton.visibility = View.VISIBLE
            }
            Toast.makeText(
                requireContext(),
                StringDecryptor.decrypt2(byteArrayOf(), 103),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Shows the loader and hides retry before loading. The result arrives through the tabs
     * observer, not through a return value.
     */
    private fun requestNews() {
        LogTagHolder.log(
            StringDecryptor.decrypt2(byteArrayOf(), 68),
            StringDecryptor.decrypt2(byteArrayOf(), 195) + this
        )
        binding.loadingView.visibility = View.VISIBLE
        binding.errorState.retryButton.visibility = View.GONE
        viewModel.loadTab()
    }

    /**
     * 展示列表tab搭配ViewPager
     */
    private fun showList(tabs: List<StringPair>) {
        // The adapter is attached only on the first successful load.
        if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter = pagerAdapter
        }
        // The items setter calls notifyDataSetChanged, which makes TabLayout rebuild its tabs.
        pagerAdapter.items = tabs
        setupTabs()
    }

    private fun setupTabs() {
        val size = binding.tabLayout.tabCount
        if (size <= 0) {
            return
        }

        // Tab index matches item index. With 3 items, tabs 0 to 2 each get the pair's first value
        // as text plus a custom title view.
        for (index in 0 until size) {
            val tab = binding.tabLayout.getTabAt(index)
            if (tab != null) {
                pagerAdapter.items?.get(index)?.let {
                    tab.setText(it.first)
                    tab.setCustomView(AdDisplayHelper.createTitleView(requireContext(), it))
                }
            }
        }
    }

    /**
     * Tab选中状态与ViewPager关联
     */
    private class TabToPagerListener(private val viewPager: ViewPager) : TabLayout.OnTabSelectedListener {

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab is ignored, and any other tab moves the pager to that tab's position.
            val tabIndex = tab?.position ?: return
            viewPager.setCurrentItem(tabIndex)
        }
    }

    // Behavior 1: only the current fragment is resumed
    private class NewsPagerAdapter(fm: FragmentManager)
        : FragmentPagerAdapter(fm, 1) {

        /**
         * Every assignment notifies the adapter, which refreshes the page count and the linked
         * tabs.
         */
        var items: List<StringPair>? = null
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        /**
         * A null list gives zero pages.
         */
        override fun getCount() = items?.size ?: 0

        override fun getItem(position: Int): Fragment {
            // A page fragment is built from the pair at this position.
            return NewsListFragment.newInstance(items?.get(position))
        }
    }

}
