/*
 * Runs a search screen where the text input, the search, clear and back buttons, and the hotword
 * list all end in SearchViewModel.search, called with the hosting SearchActivity. The view model
 * is scoped to the activity, so other screens in that activity share its query and hotwords.
 * initLayout sets up the listeners and a wrapping flexbox list. onActivityCreated then binds the
 * view model, may prefill the query from IntentHelper, and observes and loads hotwords.
 * onFirstVisible focuses the input and opens the keyboard.
 */
package com.vellafen.module.quavilor.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import app.quavilor.search.SearchActivity
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.adapter.MultiBindingAdapter
import com.dn.vi.app.base.data.ValueHolder
import com.dn.vi.app.base.helper.IntentHelper
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.vellafen.api.filecache.DensityUtils
import com.dn.vi.app.base.ui.ProxyConfig
import com.dn.vi.app.base.view.drawable.SpaceDrawable
import com.dn.vi.app.base.view.showKeyboard
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.vellafen.api.media.Consumer
import com.vellafen.module.quavilor.databinding.FragmentSearchBinding

/**
 * 描述：搜索fragment
 */
class SearchFragment : BaseBindingFragment<FragmentSearchBinding>() {
    /**
     * 定义一个adapter进行item展示
     */
    private val adapter = MultiBindingAdapter()

    /**
     * The owner comes from requireActivity, so this must not be read before the fragment is
     * attached to its activity.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    override fun initLayout() {
        super.initLayout()
        // Returning true consumes every editor action, including ones the when does not handle.
        binding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // IME_NULL is what a hardware enter key sends, so enter and the keyboard's search
                // or done key all follow the same path as tapping the search button.
                EditorInfo.IME_NULL, EditorInfo.IME_ACTION_SEARCH, EditorInfo.IME_ACTION_DONE -> {
                    binding.searchButton.performClick()
                }
            }
            true
        }
        binding.backButton.setOnClickListener {
            // If the host does not implement ProxyConfig, the safe cast yields null and back does
            // nothing.
            val proxy = activity as? ProxyConfig
            proxy?.goBack()
        }
        binding.searchButton.setOnClickListener {
            // Whitespace-only input trims to empty and is dropped; for example "  cat " searches
            // "cat", while "   " does nothing. Nothing happens either when the host is not a
            // SearchActivity.
            viewModel.searchQuery.value
                ?.trim()
                ?.takeIf { it.isNotEmpty() }
                ?.let { text -> // 只有输入了文字才能搜索
                    (activity as? SearchActivity)?.also {
                        viewModel.search(text.toString(), it)
                    }
                }
        }
        // Clearing is done as a search with an empty string rather than through a separate call.
        binding.clearButton.setOnClickListener {
            (activity as? SearchActivity)?.also { viewModel.search("", it) }
        }
        // SearchResultAdapter renders each Keyword item; a tapped item searches its text directly
        // and never passes through searchQuery.
        adapter.register(Keyword::class, SearchResultAdapter(Consumer { keyword ->
            (activity as? SearchActivity)?.also {
                viewModel.search(keyword.keyword, it)
            }
        }))
        binding.resultList.apply {
            // Row direction with wrapping flows the keywords like tags onto new lines as each row
            // fills.
            layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)
            FlexboxItemDecoration(requireContext()).apply {
                setDrawable(
                    SpaceDrawable(DensityUtils.dpToPx(8f))
                )
            }
                .let(this::addItemDecoration)

            // Items can scroll into the padding area instead of being clipped at its edge.
            clipToPadding = false
            adapter = this@SearchFragment.adapter
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentSearchBinding {
        return FragmentSearchBinding.inflate(inflater, parent, false)
    }

    companion object {
        fun newInstance(): SearchFragment {
            val args = Bundle()
            val fragment = SearchFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Gives the layout's data-binding expressions access to the view model.
        binding.viewModel = viewModel

        (IntentHelper.instance.get(StringDecryptor.decrypt(byteArrayOf(), 153)) as? CharSequence)
            ?.takeIf { it.isNotEmpty() }
            ?.also(viewModel.searchQuery::setValue)
        // Updates stop when the view is destroyed. Only Success replaces the list, so during
        // Loading or Error the current items stay on screen.
        viewModel.hotwordsSource.observe(viewLifecycleOwner) {
            when (it) {
                is ValueHolder.Success -> {
                    adapter.submitList(it.data)
                }
                is ValueHolder.Loading -> {
                }
                is ValueHolder.Error -> {
                }
            }
        }

        // Called after observe, so the observer registered above receives the result.
        viewModel.loadHotwords()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // Posting waits until the input is attached and laid out, so the focus and keyboard
        // requests take effect. Any prefilled text gets its cursor moved to the end, and an empty
        // field skips setSelection.
        binding.searchInput.post {
            binding.searchInput.run {
                text
                    ?.takeIf { it.isNotEmpty() }
                    ?.let(CharSequence::length)
                    ?.also(this::setSelection)
                requestFocus()
                showKeyboard(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
