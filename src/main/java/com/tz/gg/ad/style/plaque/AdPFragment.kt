/*
 * Runs a chain of up to four ad steps inside a fragment, then reports how many ads were shown and
 * closes the host screen. onActivityCreated reads PopupParams from the arguments, stores them in
 * an activity-scoped view model, registers four gated steps on one task, and launches the task.
 * Each step either skips at once when the view model says it is unavailable, or opens an ad status
 * dialog. That dialog's StatusListener counts successful shows and resumes the step when the ad
 * closes or fails. When the task finishes, finishAndReport hands the count to the callback and
 * closes the activity.
 */
package com.tz.gg.ad.style.plaque

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.popup.flow.PopupParams
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.helper.TaskHelper
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.base.fragment.BaseBindingFragment as BaseFragment
import com.dn.vi.app.base.ui.Gate
import com.dn.vi.app.cm.log.Logger
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.api.media.Consumer
import com.vellafen.openlib.ui.ad.AdDialogFragment.Params
import com.vellafen.openlib.ui.ad.AdDisplayHelper
import com.tz.gg.kits.delegate.ActivityTracker
import com.tz.gg.kits.receiver.translateText
import com.tz.gg.pipe.PipeRegistry
import com.tz.gg.pipe.kl.KL
import com.tz.gg.zz.nfs.databinding.AdPlaqueBinding
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class AdPFragment : BaseFragment<AdPlaqueBinding>() {

    companion object {
        /**
         * The callback is set on the instance rather than stored in the bundle, so a fragment the
         * system recreates from its arguments has a null callback, and finishAndReport then
         * reports to no one.
         */
        fun newInstance(params: PopupParams, callback: Consumer<Int>): AdPFragment {
            val fragment = AdPFragment()
            val args = Bundle()
            args.putParcelable(ByteDecoder.decode(byteArrayOf(), 203), params)
            fragment.arguments = args
            fragment.callback = callback
            return fragment
        }
    }

    private val viewModel by lazy {
        // The view model is scoped to the host activity, so the params, step number and status
        // text are shared with anything else that gets PlaqueViewModel from the same activity.
        ViewModelProvider(requireActivity(), AppProxyRegistry())[PlaqueViewModel::class.java]
    }

    /**
     * Builds the logger used by every log call in this class; a new lookup happens on each call.
     */
    private fun getAdManager(): Logger.AppLogger {
        return Logger.getLogger(StringDecryptor.decrypt(byteArrayOf(), 56))
    }

    /**
     * When the step is not available the continuation is resumed right away,
     * so the runner moves on to the next step.
     */
    private fun checkAvailability(step: Int, continuation: Continuation<Boolean>): Boolean {
        getAdManager().debug(ByteDecoder.decode(byteArrayOf(), 93) + step)
        // Returning false tells the caller to end its step. The continuation is already resumed
        // here, so the caller must not also create a StatusListener for it, or the same
        // continuation would be resumed twice.
        if (!viewModel.isStepAvailable(step)) {
            getAdManager().warn(ByteDecoder.decode(byteArrayOf(), 47) + step)
            continuation.resume(true)
            return false
        }
        return true
    }

    private var callback: Consumer<Int>? = null

    /**
     * The counter is atomic because dialog callbacks increment it while finishAndReport reads it.
     * For example, if steps 1 and 3 show and steps 2 and 4 fail, the callback receives 2.
     */
    private val showCount = AtomicInteger()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AdPlaqueBinding {
        return AdPlaqueBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val params = arguments?.getParcelable<PopupParams>(StringDecryptor.decrypt(byteArrayOf(), 188))
        // Without params no step can be built, so the flow ends at once and reports a count of 0.
        if (params == null) {
            finishAndReport()
            return
        }

        viewModel.setParams(params)

        val fm = parentFragmentManager

        val scope = lifecycleScope
        val task = TaskHelper.create()
        // Once the task completes, the flow ends the same way as the missing-params path.
        task.setOnFinish {
            finishAndReport()
        }
        task.setup(task.config())

        // Step 1 moves the view model to step 2 whether it skipped or opened a dialog. Steps 2 and
        // 3 set the next step number before their availability check, and step 4 sets none.
        Gate.go(this, task) { cont ->
            if (!checkAvailability(1, cont)) {
                viewModel.setStep(2)
                return@go
            }
            viewModel.setStatusText(EncodedStrings.step1Status())
            // A missing ad name yields an empty id, and the dialog is still opened with that id.
            val id = params.step1AdName?.let { translateText(it) } ?: ""
            AdManager.instance.isAdLoaded(id)
            val dParams = Params(id, true, true, false).apply {
                message = params.from
                title = params.flowKey
            }
            AdDisplayHelper
                .showAdStatusDialog(dParams, fm, StatusListener(StringDecryptor.decrypt(byteArrayOf(), 44), cont))
            viewModel.setStep(2)
        }

        Gate.go(this, task) { cont ->
            viewModel.setStep(3)
            if (!checkAvailability(2, cont)) {
                return@go
            }
            viewModel.setStatusText(EncodedStrings.step2Status())
            val id = params.step2AdName?.let { translateText(it) } ?: ""
            val dParams = Params(id, true, true, false).apply {
                message = params.from
                title = params.flowKey
            }
            AdDisplayHelper
                .showAdStatusDialog(dParams, fm, StatusListener(ByteDecoder.decode(byteArrayOf(), 76), cont))
        }

        Gate.go(this, task) { cont ->
            viewModel.setStep(4)
            if (!checkAvailability(3, cont)) {
                return@go
            }
            viewModel.setStatusText(EncodedStrings.step3Status())
            val id = params.step3AdName?.let { translateText(it) } ?: ""
            val dParams = Params(id, true, true, false).apply {
                message = params.from
                title = params.flowKey
            }
            AdDisplayHelper
                .showAdStatusDialog(dParams, fm, StatusListener(StringDecryptor.decrypt(byteArrayOf(), 1), cont))
        }

        Gate.go(this, task) { cont ->
            if (!checkAvailability(4, cont)) {
                return@go
            }
            viewModel.setStatusText(EncodedStrings.step4Status())
            val id = params.step4AdName?.let { translateText(it) } ?: ""
            val dParams = Params(id, true, true, false).apply {
                message = params.from
                title = params.flowKey
            }
            AdDisplayHelper
                .showAdStatusDialog(dParams, fm, StatusListener(ByteDecoder.decode(byteArrayOf(), 29), cont))
        }

        // The task is launched only after all four steps are registered on it.
        scope.launch {
            task.execute()
        }
    }

    private fun finishAndReport() {
        val size = showCount.get()
        getAdManager().debug(ByteDecoder.decode(byteArrayOf(), 82) + size)
        callback?.accept(size)
        // A BaseActivity gets its own back handling; any other activity is finished directly.
        val at = activity as? BaseActivity
        at?.handleBackPress()
        if (at == null) {
            activity?.finish()
        }

        val kl = PipeRegistry
            .lookup(ByteDecoder.decode(byteArrayOf(), 116)) as KL?

        if (kl?.isDisabled ?: true) {
            ActivityTracker.instance.finishActivities(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    private inner class StatusListener(
        private val adType: String,
        private val continuation: Continuation<Boolean>
    ) : Consumer<AdStatus> {

        /**
         * SHOW_SUCCESS only counts the show and updates the text. The step stays pending until
         * CLOSE or ERROR resumes its continuation, and every other status is ignored.
         */
        override fun accept(status: AdStatus) {
            getAdManager().info(StringDecryptor.decrypt(byteArrayOf(), 144) + adType + ByteDecoder.decode(byteArrayOf(), 28) + status)
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    showCount.incrementAndGet()
                    // The status text changes only when adType matches one of the four names; an
                    // unmatched type still increments showCount.
                    when (adType) {
                        StringDecryptor.decrypt(byteArrayOf(), 119) -> {
                            viewModel.setStatusText(EncodedStrings.firstShownStatus())
                        }
                        StringDecryptor.decrypt(byteArrayOf(), 203) -> {
                            viewModel.setStatusText(EncodedStrings.secondShownStatus())
                        }
                        StringDecryptor.decrypt(byteArrayOf(), 189) -> {
                            viewModel.setStatusText(EncodedStrings.thirdShownStatus())
                        }
                        StringDecryptor.decrypt(byteArrayOf(), 114) -> {
                            viewModel.setStatusText(EncodedStrings.fourthShownStatus())
                        }
                    }
                }

                AdStatus.CLOSE, AdStatus.ERROR -> {
                    continuation.resume(true)
                }

                else -> {
                    return
                }
            }
        }
    }
}
