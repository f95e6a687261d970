/*
 * A dialog that locates the user while showing a looping pin animation, displays the city it
 * found, and lets the user accept it, retry, close, or pick a city by hand. loadingState drives
 * the animation: its observer loads and plays the Lottie composition when the value is true, and
 * disposes the loader and cancels playback when it is false. locateCurrentCity sets the value to
 * true, and doFinally resets it after either outcome. A successful lookup is kept in selectedCity,
 * which the confirm button saves and makes current. Each exit button posts a code through
 * notifyResult and dismisses: -2 for close, -1 for confirm, -3 for the city list.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieDrawable
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.weather.databinding.LottieControlBinding
import com.dn.vi.app.scaffold.BaseDialogFragment as BindingDialogFragment
import com.dn.vi.ext.lottie.LottieAnimationSpec
import com.dn.vi.ext.lottie.RxLottieLoader
import com.mc.cpyr.lib_common.ui.show2
import com.vellafen.openlib.startup.Router
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

class ManualGpsFragment : BindingDialogFragment() {

    private lateinit var binding: LottieControlBinding
    /**
     * Stays null until a lookup succeeds. A failed retry leaves the previous city in place.
     */
    private var selectedCity: CityInfo? = null
    private val loadingState = MutableLiveData(false)
    /**
     * Holds the current animation load, so that starting a new load or stopping can dispose the
     * earlier one.
     */
    private var pinLoader: Disposable? = null

    private fun locateCurrentCity() {
        binding.setTitle("正在定位")
        this.loadingState.value = true
        AppStore.location(requireContext())
            .compose(bindUntilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally {
                // Runs after success or error, so the pin animation stops either way.
                this.loadingState.value = false
            }
            .subscribeBy(
                {
                    binding.setTitle("提示")
                    binding.setDescription("未能定位到准确城市")
                    binding.setSubtitle("请检查网络状态！")
                    // Flushes the new texts to the views right away.
                    binding.executePendingBindings()
                },
                onSuccess = {
                    selectedCity = it
                    binding.setTitle("您当前的城市")
                    binding.setDescription(it.getShowLocationName())
                    binding.setSubtitle(it.streetName)
                    binding.executePendingBindings()
                }
            )
        // Flushes the "locating" title at once, since the lookup result arrives later.
        binding.executePendingBindings()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        LottieControlBinding.inflate(inflater, container, false).also { infalted ->
            binding = infalted
            infalted.closeButton.setOnClickListener {
                this@ManualGpsFragment.notifyResult(-2)
                this.dismissAllowingStateLoss()
            }
            infalted.secondaryButton.setOnClickListener {
                // If no city was located, confirming still reports -1 but saves nothing.
                selectedCity?.let {
                    with(AppStore) {
                        saveCity(it)
                        setCurrentCity(it)
                    }
                    show2("成功定位到城市: ${it.name}")
                }
                this@ManualGpsFragment.notifyResult(-1)
                this.dismissAllowingStateLoss()
            }
            // 重新定位
            infalted.actionButton.setOnClickListener {
                // Retrying goes through the same path. The earlier selectedCity stays until a new
                // lookup succeeds.
                locateCurrentCity()
            }
            infalted.primaryButton.setOnClickListener {
                Router.navigate(requireContext(), "/weather/city/fragment")
                this@ManualGpsFragment.notifyResult(-3)
                this.dismissAllowingStateLoss()
            }
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.setDescription("")
        binding.setSubtitle("")
        // Hands the LiveData to the layout; the observer below is what starts and stops the
        // animation.
        binding.setLoadingState(loadingState)

        loadingState.observe(viewLifecycleOwner) {
            if (it) {
                LottieAnimationSpec("wt/18199-location-pin-on-a-map.json", "")
                    .let { animationSpec ->
                        pinLoader?.dispose()
                        pinLoader = RxLottieLoader(animationSpec)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onNext = { composition ->
                                    binding.animationView.enableMergePathsForKitKatAndAbove(true)
                                    binding.animationView.setComposition(composition)
                                    binding.animationView.repeatCount = LottieDrawable.INFINITE
                                    binding.animationView.playAnimation()
                                }
                            )
                    }
            } else {
                // Both the pending load and the running animation are stopped, so nothing restarts
                // playback.
                pinLoader?.dispose()
                binding.animationView.cancelAnimation()
            }
        }
        // Marks loading before the lookup begins, so the pin shows as soon as the observer becomes
        // active.
        loadingState.value = true
        // Posting runs the lookup on a later main-thread pass, after this setup has finished.
        binding.root.post { locateCurrentCity() }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWidthRatio(1.0f)
        // Back press and outside touch cannot close the dialog, so it leaves only through a
        // button, and every such exit posts a code.
        setCancelable(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animation loader is not bound by bindUntilDestroy, so it is disposed by hand here.
        pinLoader?.dispose()

    }

}
