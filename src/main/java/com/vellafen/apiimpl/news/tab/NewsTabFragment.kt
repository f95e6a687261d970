/*
 * Hosts one news tab and swaps its content child as ad request state arrives. newInstance stores
 * the tab type and tag in arguments, and initData reads them back. initObserver sends each
 * FragmentConfig result to applyState, which picks a child fragment by placement state and tab
 * type, replaces any previous child in ProxyConfig.CONTAINER_ID and toggles the ApiService loading
 * view. onDestroyView removes the child.
 */
package com.vellafen.apiimpl.news.tab

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ui.base.BaseBindingFragment
import com.vellafen.api.filecache.FragmentHelper
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.ad.model.AdRequestState
import com.vellafen.apiimpl.news.ProxyConfig
import com.vellafen.apiimpl.news.R
import com.vellafen.apiimpl.news.databinding.NewsTabBinding
import com.vellafen.apiimpl.news.feed.ui.list.NewsListFragment

internal class NewsTabFragment : BaseBindingFragment<NewsTabBinding, NewsViewModel>() {

    companion object {
        init {
            // Decoded when the class loads; the values are not kept
            StringDecryptor.decrypt(byteArrayOf(), 38)
            ByteDecoder.decode(byteArrayOf(), 213)
            StringDecryptor.decrypt(byteArrayOf(), 168)
        }

        fun newInstance(tabType: Int, tag: String): NewsTabFragment {
            val bundle = Bundle()
            bundle.putInt(StringDecryptor.decrypt(byteArrayOf(), 42), tabType)
            bundle.putString(StringDecryptor.decrypt(byteArrayOf(), 115), tag)

            return NewsTabFragment().also {
                it.arguments = bundle
            }
        }
    }

    private var tabType = 0

    private var tag = ""
    /**
     * The one child currently added under CONTAINER_ID, or null; applyState and
     * removeCurrentFragment keep it in step with childFragmentManager.
     */
    private var currentFragment: Fragment ?= null

    override fun getLayoutId(): Int = R.layout.fragment_news_tab

    override fun initData() {
        // Missing arguments fall back to tab type 0 and an empty tag.
        tabType = arguments?.getInt(StringDecryptor.decrypt(byteArrayOf(), 171),0)?: 0
        tag = arguments?.getString(StringDecryptor.decrypt(byteArrayOf(), 186),"") ?: ""
    }

    override fun initObserver() {
        // Bound to viewLifecycleOwner, so observation stops with the view and starts again with
        // each new view.
        FragmentConfig.instance.results.observe(viewLifecycleOwner, { state ->
            applyState(state)
        })
    }

    override fun initView() {
        binding.ApiService.visibility = View.VISIBLE
    }

    /**
     * Scoped to the activity, so fragments of the same activity that ask for NewsViewModel get the
     * same instance.
     */
    override fun createViewModel(): NewsViewModel =
        ViewModelProvider(
            requireActivity()
        )[NewsViewModel::class.java]


    private fun removeCurrentFragment() {

        if (currentFragment != null) {
            FragmentHelper.removeFragment(childFragmentManager, currentFragment!!)
        }

        currentFragment = null
    }

    /**
     * A failed result, or a success with null data, leaves fragment null, so the loading view
     * shows and any existing child stays. Example: a success with placementState 0 and tabType 1
     * gives NewsListFragment, and with tabType 3 gives the multi NewsTabFragment. placementState 2
     * gives the feed NewsTabFragment whatever the tab type.
     */
    private fun applyState(resource: Resource<AdRequestState>) {
        var fragment: Fragment? = null

        if (resource.isSuccess) {
            //请求成功
            val data = resource.data

            if (data == null) {
                LogTagHolder.error(StringDecryptor.decrypt(byteArrayOf(), 32), ByteDecoder.decode(byteArrayOf(), 35))
            } else if (data.placementState == 2) {

                fragment = com.vellafen.apiimpl.news.feed.tab.NewsTabFragment.newInstance(
                    position = tabType,
                    labelCode =  tag
                )
            }else{
                fragment = when (tabType) {
                    1 -> {
                        NewsListFragment.newInstance(null)
                    }
                    else -> {
                        com.vellafen.apiimpl.news.multi.viewmodel.NewsTabFragment.newInstance(
                            index = tabType,
                            tabName = tag
                        )
                    }
                }
            }

        }

        //Just only one
        if (fragment != null) {

            // Removing first keeps a single child in the container when results arrive more than
            // once.
            removeCurrentFragment()

            currentFragment = fragment
            //隐藏加载中
            binding.ApiService.visibility = View.GONE
            FragmentHelper.addFragment(
                childFragmentManager,
                fragment,
                ProxyConfig.CONTAINER_ID
            )
        } else {
            //加载中
            binding.ApiService.visibility = View.VISIBLE
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the child and clears the reference, so a recreated view starts without a stale
        // child.
        removeCurrentFragment()
    }

}
