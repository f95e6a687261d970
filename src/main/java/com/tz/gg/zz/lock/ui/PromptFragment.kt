/*
 * Shows a prompt screen whose body is a child fragment, with close, optional exit and action
 * controls. The companion factory puts a boolean into the arguments, and onActivityCreated reads a
 * boolean from the arguments to show or hide the exit view. On activity creation a child fragment
 * from FragmentRouter is placed into the container, and the click handlers are set. Clicks send a
 * stats event and finish the activity, and the action click first routes an intent. A show event
 * is sent once, on first visibility.
 */
package com.tz.gg.zz.lock.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.vellafen.api.ui.fragment.FragmentRouter
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.pipe.provider.PipeProvider
import com.dn.vi.app.base.application.BaseApp
import com.tz.gg.feed.pager.IdRes
import com.tz.gg.zz.nfs.databinding.PromptBinding
import app.security.decrypt.ByteDecoder
import app.strings.EncodedStrings

class PromptFragment :
    BaseBindingFragment<PromptBinding>() {

    companion object {

        val tag = EncodedStrings.fragmentTag()

        init {
            ByteDecoder.decode(byteArrayOf(), 187)
        }

        /**
         * The flag goes into the arguments bundle, so it is kept if the fragment is recreated.
         */
        fun newInstance(exit: Boolean): PromptFragment {
            val bundle = Bundle().apply {
                putBoolean(ByteDecoder.decode(byteArrayOf(), 170), exit)
            }

            val fragment = PromptFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PromptBinding {
        return PromptBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // createFragment may return null; then nothing is put into the container, but the click
        // handlers are still set.
        FragmentRouter.getInstance().createFragment(0, ByteDecoder.decode(byteArrayOf(), 176))?.let {
            childFragmentManager.beginTransaction().apply {
                replace(
                    IdRes.fragmentContainer,
                    it,
                    ByteDecoder.decode(byteArrayOf(), 211)
                )
                commit()
            }
        }
        binding.closeView.setOnClickListener {
            StatsDispatcher.dispatchName(EncodedStrings.closeClickEvent())
            requireActivity().finish()
        }
        // Missing arguments or a missing key count as false, which hides the exit view with GONE
        // so it takes no layout space.
        val exit = arguments?.getBoolean(ByteDecoder.decode(byteArrayOf(), 48), false) ?: false
        binding.exitView.visibility = if (exit) View.VISIBLE else View.GONE
        // The click does nothing at all, not even the stats event or finish, unless the
        // application is a BaseApp whose current() is a PipeProvider.
        binding.actionView.setOnClickListener {
            ((AppContextHolder.getApplication() as? BaseApp)?.current() as? PipeProvider)?.let {
                StatsDispatcher.dispatchName(EncodedStrings.actionClickEvent())
                val intent = Intent().apply {
                    data = Uri.parse(ByteDecoder.decode(byteArrayOf(), 166))
                }
                it.getRouter().route(requireContext(), intent)
                requireActivity().finish()
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        StatsDispatcher.dispatchName(EncodedStrings.showEvent())
    }

}
