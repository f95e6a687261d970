/*
 * A tab page that shows a waiting view until DPSdk is ready, then places a feed fragment for its
 * position in a child container. initData reads the position and calls AdManager.init if no
 * success has been seen. initObserver reacts to each readyState value: true swaps in the feed, and
 * false calls init again, limited by AdManager's retry cap. newInstance is the factory that puts
 * position and label into the arguments.
 */
package com.vellafen.apiimpl.news.feed.tab

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.filecache.FragmentHelper
import com.vellafen.api.ui.base.BaseBindingFragment
import com.vellafen.apiimpl.news.ProxyConfig
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.ad.AdManager
import com.vellafen.apiimpl.news.databinding.NewsTabBinding as ApiResponse

/**
 * 新闻标签页Fragment
 */
class NewsTabFragment : BaseBindingFragment<ApiResponse, NewsFeedProvider>() {

    /**
     * The tab index, read from the arguments and kept at 0 when none are given; it picks the feed
     * in showAdFragment.
     */
    private var position = 0

    override fun createViewModel(): NewsFeedProvider =
        ViewModelProvider(this).get(NewsFeedProvider::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_news_tab

    override fun initData() {
        // With no arguments, position keeps its current value.
        position = arguments?.getInt(StringDecryptor.decrypt2(byteArrayOf(), 15), position) ?: position
        arguments?.getString(ByteDecoder.decode(byteArrayOf(), 238), "")
        // This view stays visible until showAdFragment hides it.
        binding.ApiService.visibility = View.VISIBLE

        // 检查SDK是否已初始化
        val isReady = AdManager.readyState.value ?: false
        // A readyState that has no value yet counts as not ready, so the first fragment to load
        // starts the SDK.
        if (!isReady) {
            val context = requireContext()
            AdManager.init(context)
        }
    }

    override fun initObserver() {
        // LiveData replays its current value on observe, so if the SDK is already ready the feed
        // appears at once. The observer is tied to the view's lifecycle and stops when the view is
        // destroyed.
        AdManager.readyState.observe(viewLifecycleOwner) { isReady ->
            if (isReady) {
                // Runs on every true delivery, including the replay after the view is recreated,
                // and each time commits a new feed fragment.
                showAdFragment()
            } else {
                val context = requireContext()
                AdManager.init(context)
            }
        }
    }

    override fun initView() {
    }

    /**
     * Hides the waiting view, then commits the position's feed into ProxyConfig.CONTAINER_ID
     * through the child fragment manager.
     */
    private fun showAdFragment() {
        binding.ApiService.visibility = View.GONE

        // 创建信息流Fragment
        val feedFragment = viewModel.createFragment(position)

        // 提交Fragment
        FragmentHelper.commitFragment(
            childFragmentManager,
            feedFragment,
            ProxyConfig.CONTAINER_ID, "", 0, 0
        )
    }

    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 234)
            ByteDecoder.decode(byteArrayOf(), 30)
            ByteDecoder.decode(byteArrayOf(), 19)
        }

        /**
         * Creates a tab with its position and label code stored in the arguments that initData
         * reads.
         */
        fun newInstance(position: Int, labelCode: String): NewsTabFragment {
            val args = Bundle()
            args.putInt(StringDecryptor.decrypt2(byteArrayOf(), 61), position)
            args.putString(ByteDecoder.decode(byteArrayOf(), 28), labelCode)
            val fragment = NewsTabFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
