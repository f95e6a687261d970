/*
 * Fragment that drives a lock screen: it binds a ClockViewModel held at activity scope, plays a
 * Lottie animation, shimmers a text line, and mirrors progress percents into a label and the
 * animation frame. It also places a routed child fragment in fl_container and attaches an exit
 * popup to a toggle icon. onActivityCreated wires all of this. The popup's action leads to
 * showExitDialog, which on confirm records a timestamp, posts to FragmentKit and finishes the
 * activity.
 */
package com.tz.gg.zz.lock.ui

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.cache.AppEventHub
import app.cache.AppProxyCache
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.dn.vi.app.base.app.FragmentKit
import com.dn.vi.ext.lottie.LottieAsset
import com.dn.vi.ext.lottie.LottieLoader
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import com.vellafen.api.ui.fragment.FragmentRouter
import com.vellafen.openlib.data.progress.ProgressInfo
import com.vellafen.openlib.data.progress.ProgressSource
import com.romainpiel.shimmer.Shimmer
import com.tz.gg.kits.clock.ClockViewModel
import com.tz.gg.zz.lock.v.popup.AnchorPopup
import com.tz.gg.feed.pager.R
import com.tz.gg.zz.nfs.databinding.BaseShimmerBinding
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.math.max

class LockScreenFragment : BaseBindingFragment<BaseShimmerBinding>() {

    /**
     * Fetched from the activity's provider, so any fragment of the same activity gets this
     * instance; lazy creation happens on first access in onActivityCreated.
     */
    private val viewModel: ClockViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ClockViewModel::class.java)
    }

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseShimmerBinding {
        return BaseShimmerBinding.inflate(inflater, container, false)
    }

    override fun initLayout() {
        super.initLayout()
        val resName = EncodedStrings.lockLottieAsset()
        val lottieRes = LottieAsset(resName, "")
        // Loading is asynchronous; lottieView has no composition until the stream emits.
        LottieLoader(lottieRes).load(bindUntilDestroy()).subscribeBy { composition ->
            binding.lottieView.setComposition(composition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvShimmer.text = ByteDecoder.decode(byteArrayOf(), 6)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val ivToggle = binding.ivToggle
        // Posting defers setup until after the next layout pass, so the toggle is attached and
        // measured when the popup is built and later anchored to it.
        ivToggle.post {
            setupToggle(ivToggle)
        }
        binding.setViewModel(viewModel)

        // Runs in the fragment's lifecycleScope, so the work is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { viewModel.refresh() }

        AppEventHub.getInstance().onPageShow(EncodedStrings.lockPageShow())

        // Show progress updates whenever the percent is positive.
        observeProgress()
        // One Shimmer per view creation: it restarts on every view-lifecycle resume and is
        // cancelled when that view is destroyed.
        val shimmer = Shimmer().apply { setDuration(2800L) }
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                shimmer.start(binding.tvShimmer)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                shimmer.cancel()
            }

        })
        // createFragment may return null; then nothing is added and fl_container stays empty.
        val fragment = FragmentRouter.getInstance().createFragment(0, ByteDecoder.decode(byteArrayOf(), 154))
        fragment?.let {
            val trans = childFragmentManager.beginTransaction()
            // replace drops any fragment already in fl_container, so only the newest child remains
            // there; commit applies asynchronously.
            trans.replace(R.id.fl_container, it, ByteDecoder.decode(byteArrayOf(), 142))
            trans.commit()
        }
    }

    private fun observeProgress() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and never reach
        // a released binding.
        ProgressSource.progressLiveData().observe(viewLifecycleOwner, Observer<ProgressInfo> { progress ->
            val percent = progress.percent()
            // Zero or negative percents leave both views unchanged.
            if (percent > 0) {
                val viewBinding = binding
                viewBinding.tvProgress.run {
                    text = "$percent%"
                    visibility = View.VISIBLE
                }
                viewBinding.lottieView.run {
                    // Map the percent onto the first 58 frames of the animation.
                    frame = max(percent * 58 / 100, 1)
                    visibility = View.VISIBLE
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupToggle(ivLockToggle: ImageView) {
        // Skips setup if the fragment lost its context before the posted runnable ran.
        context?.let {

            val popup = AnchorPopup.create()
                .setOutsideEnabled(false)
                .setContentView(
                    requireContext(),
                    R.layout.clock_lock_toggle_pop_window_layout
                )
                .setDimEnabled(true)
                .setOnViewListener(object :
                    AnchorPopup.OnViewListener {
                    override fun initViews(
                        contentView: View,
                        popupWindow: AnchorPopup
                    ) {
                        (contentView.findViewById<View>(R.id.tv_action) as TextView)
                            .run {
                                text = ByteDecoder.decode(byteArrayOf(), 156)

                                // Dismissing first fires DismissListener, which re-enables the
                                // toggle, before the dialog opens.
                                setOnClickListener {
                                    AppEventHub.getInstance()
                                        .onEvent(EncodedStrings.lockExitClick())
                                    popupWindow.dismiss()
                                    showExitDialog()
                                }
                            }

                    }
                })
                .setOnDismissListener(DismissListener(ivLockToggle))
                .build()

            // ToggleClickListener disables the image when it shows the popup; DismissListener
            // turns it back on after dismissal.
            ivLockToggle.setOnClickListener(ToggleClickListener(popup, ivLockToggle))
        }
    }

    /**
     * The negative button's empty handler only closes the dialog; the positive one exits the lock
     * screen.
     */
    private fun showExitDialog() {
        AlertDialog.Builder(requireContext(), R.style.AppAlterDialogStyle)
            .setTitle(ByteDecoder.decode(byteArrayOf(), 42))
            .setMessage(ByteDecoder.decode(byteArrayOf(), 86))
            .setPositiveButton(
                ByteDecoder.decode(byteArrayOf(), 97)
            ) { _, _ ->
                AppProxyCache.recordTimestamp(false)

                FragmentKit.post(this, StringDecryptor.decrypt(byteArrayOf(), 72))

                (activity as? BaseActivity)?.run {
                    // overridePendingTransition must follow finish to suppress the exit animation
                    // of the closing activity.
                    finish()
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                }
            }
            .setNegativeButton(
                ByteDecoder.decode(byteArrayOf(), 79)
            ) { _, _ -> }
            .create().also {
                it.show()
                // AlertDialog buttons exist only after show(), so the colours are set afterwards.
                it.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK)
                it.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK)
            }

    }

    companion object {
        /**
         * Computed once, when the companion object is first initialised.
         */
        val tag = EncodedStrings.lockFragmentTag()
        fun newInstance(): LockScreenFragment = LockScreenFragment()

    }



}
