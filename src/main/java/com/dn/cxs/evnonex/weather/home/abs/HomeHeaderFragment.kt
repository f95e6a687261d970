/*
 * Renders the home screen header: title, share, about, red-dot and fourth icons, whose colour set
 * and status bar mode follow first the `type` passed in, then scroll state from the view model.
 * `initLayout` sets red-dot visibility, routes every header click to one `onClick`, then
 * `initView` applies the starting colour set and begins observing the located city and `tabState`.
 * For type 0 the current tab state is also applied at once. The title shows the city lookup's
 * loading, error or success result. A `scrollMode` observer swaps between the full header and the
 * compact card layout.
 */
package com.dn.cxs.evnonex.weather.home.abs

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.dn.cxs.evnonex.base.proxy.ProxyChecker
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.evnonex.weather.ResourceIdsBatchC
import com.evnonex.weather.ResourceIdsBatchD
import com.evnonex.weather.ResourceIdsBatchE
import com.evnonex.weather.ResourceIdsPrimary
import com.dn.cxs.evnonex.weather.databinding.MainActivityBinding as TqFragmentHomeHeaderBinding
import com.dn.cxs.evnonex.weather.scroll.Scroll
import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel
import com.dn.cxs.evnonex.weather.share.ui.ShareFragment
import com.dn.cxs.evnonex.weather.tracking.WeatherTracker
import com.evnonex.weather.widget.ScrollMode
import com.dn.vi.app.base.fragment.BaseBindingFragment as BaseFragment
import com.dn.vi.app.base.data.ValueHolder
import com.dn.vi.app.cm.log.Logger
import com.mc.cpyr.lib_common.utils.StatusBarUtil
import com.vellafen.openlib.startup.Router
import com.tz.gg.pipe.PipeRegistry
import com.tz.gg.pipe.h5.H5Play

/**
 * `type` 0 starts with white icons and light status bar text, 1 with black icons and dark status
 * bar text; any other value keeps the layout's own images and colours until a tab state arrives.
 */
open class HomeHeaderFragment(private val viewModel: WeatherViewModel?, val type: Int) :
    BaseFragment<TqFragmentHomeHeaderBinding>(), View.OnClickListener {

    /**
     * Playback starts only while attached to an Activity; if the registry has nothing under that
     * path, nothing happens.
     */
    private fun openH5Play() {
        val activity = activity
        if (activity is Activity) {
            val play = PipeRegistry.get<H5Play>("/h5/play")
            play?.startPlay(requireContext())
        }
    }

    private fun openAboutPage() {
        Router.navigateWithArg(requireContext(), "/open/activity/container_title", "/open/fragment/about")
    }

    @SuppressLint("ResourceAsColor")
    private fun initView() {

        // Outside the matching package the share icon is hidden, and the branches below also skip
        // setting its image.
        if (!hasSpecialPackage())
            binding.firstImage.visibility = View.GONE

        when (type) {
            0 -> {
                binding.fourthImage.setImageResource(ResourceIdsPrimary.fourthImageWhite)
                binding.titleText.setTextColor(resources.getColor(ResourceIdsBatchE.white))
                if (hasSpecialPackage())
                    binding.firstImage.setImageResource(ResourceIdsPrimary.shareWhite)
                binding.secondImage.setImageResource(ResourceIdsPrimary.aboutWhite)
                StatusBarUtil.setDarkMode(requireActivity(), false)
            }
            1 -> {
                binding.fourthImage.setImageResource(ResourceIdsPrimary.fourthImageBlack)
                binding.titleText.setTextColor(resources.getColor(ResourceIdsBatchE.black))

                if (hasSpecialPackage())
                    binding.firstImage.setImageResource(ResourceIdsPrimary.shareBlack)
                binding.secondImage.setImageResource(ResourceIdsPrimary.aboutBlack)
                StatusBarUtil.setDarkMode(requireActivity(), true)
            }
        }

        // Each load state maps to title text; on Success a null city leaves the title empty.
        AppStore.locationCity()
            .observe(viewLifecycleOwner, object : Observer<ValueHolder<CityInfo>> {
                override fun onChanged(holder: ValueHolder<CityInfo>) {
                    when (holder) {
                        is ValueHolder.Loading -> {
                            binding.titleText.text = "定位中..."

                        }
                        is ValueHolder.Error -> {
                            binding.titleText.text = getString(ResourceIdsBatchD.locationFailed)
                        }
                        is ValueHolder.Success -> {
                            Logger.log("dev currentCity:${holder.data}")
                            val city = holder.data
                            binding.titleText.text = city?.getShowLocationName()
                        }
                    }

                }
            })

        // Every tab state update reruns `dispatchWeatherState`, so the icons keep following the
        // scroll.
        viewModel?.tabState!!.observe(viewLifecycleOwner, object : Observer<Scroll> {
            override fun onChanged(weatherTab: Scroll) {
                dispatchWeatherState(weatherTab)
            }
        })
    }

    /**
     * The red-dot entry is hidden whenever a proxy is detected and shown otherwise.
     */
    private fun updateRedDotVisibility() {
        binding.thirdImage.visibility =
            if (ProxyChecker.isProxy()) View.GONE else View.VISIBLE
    }

    /**
     * Example: alpha 0.8 with `isBlack` switches to the black set, and alpha 0.3 with `isWrite`
     * switches to the white set. Alpha exactly 0.5 takes the else branch. If the flag for its
     * branch is false, nothing changes and the current set stays.
     */
    private fun dispatchWeatherState(weatherTab: Scroll) {
        // Switch the header icons and text between the dark and the light set depending on the scroll alpha
        if (weatherTab.alpha > 0.5f) {
            if (weatherTab.isBlack) {
                if (hasSpecialPackage())
                    binding.firstImage.setImageResource(ResourceIdsPrimary.shareBlack)
                binding.secondImage.setImageResource(ResourceIdsPrimary.aboutBlack)
                binding.fourthImage.setImageResource(ResourceIdsPrimary.fourthImageBlack)
                binding.titleText.setTextColor(resources.getColor(ResourceIdsBatchE.black))
                StatusBarUtil.setDarkMode(requireActivity(), true)
            }
        } else {
            if (weatherTab.isWrite) {
                binding.titleText.setTextColor(resources.getColor(ResourceIdsBatchE.white))
                if (hasSpecialPackage())
                    binding.firstImage.setImageResource(ResourceIdsPrimary.shareWhite)
                binding.secondImage.setImageResource(ResourceIdsPrimary.aboutWhite)
                binding.fourthImage.setImageResource(ResourceIdsPrimary.fourthImageWhite)
                StatusBarUtil.setDarkMode(requireActivity(), false)
            }
        }
    }

    /**
     * The package name is compared only once, on first access; the check needs an attached
     * context.
     */
    private val specialPackageLazy = lazy {
        requireContext().packageName == "com.mc.mrhtq.tq"
    }

    fun hasSpecialPackage(): Boolean { return specialPackageLazy.value }

    /**
     * The click is always tracked. Today's high and low from the first `currentWeatherData` item
     * are written onto the realtime item before it is shared, so that item is changed in place. If
     * either value is missing, no dialog opens.
     */
    private fun showShareDialog() {
        WeatherTracker.trackTodayShareClick()
        var shareItem = viewModel?.realtimeWeather!!.value
        val weatherCurrent = viewModel?.currentWeatherData!!.value?.items?.firstOrNull()
        if (shareItem != null && weatherCurrent != null) {
            Log.e("====", "share: ")
            shareItem.tempHigh = weatherCurrent.tempHigh
            shareItem.tempLow = weatherCurrent.tempLow
            ShareFragment(shareItem)
                .show(parentFragmentManager, "ShareFragment");
        }
    }

    /**
     * All header views use this fragment as their listener; `onClick` tells them apart by view
     * identity.
     */
    private fun bindClickListeners() {
        binding.run {
            thirdImage.setOnClickListener(this@HomeHeaderFragment)
            secondImage.setOnClickListener(this@HomeHeaderFragment)
            contentLayout.setOnClickListener(this@HomeHeaderFragment)
            firstImage.setOnClickListener(this@HomeHeaderFragment)
            cardBinding.iconView.setOnClickListener(this@HomeHeaderFragment)
            cardBinding.iconView.setOnClickListener(this@HomeHeaderFragment)
        }
    }

    /**
     * Listeners are bound before `initView` sets images.
     */
    override fun initLayout() {
        super.initLayout()

        updateRedDotVisibility()
        bindClickListeners()
        initView()

        // For type 0 the stored tab state is applied right away, before any observer callback
        // arrives.
        if (type == 0) {
            viewModel?.tabState?.value?.let { dispatchWeatherState(it) }
        }

        // Scroll mode changes switch between the full header and the compact card.
        viewModel?.scrollMode?.observe(viewLifecycleOwner, object : Observer<ScrollMode> {
            override fun onChanged(value: ScrollMode) {
                updateTopBar(value)
            }
        })
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TqFragmentHomeHeaderBinding {
        // The view is inflated without attaching it to the container; the fragment's view
        // hierarchy adds it.
        return DataBindingUtil.inflate(inflater, ResourceIdsBatchC.TQ_FRAGMENT_HOME_HEADER, container, false)
    }

    override fun onClick(v: View?) {
        // Views are matched by reference against the binding's fields; clicks from any other view
        // are ignored.
        when (v) {
            binding.secondImage -> {
                openAboutPage()
            }
            binding.thirdImage -> {
                openH5Play()
                WeatherTracker.trackTodayRedClick()
            }
            binding.contentLayout -> {
                WeatherTracker.trackTodayCityClick()
                Router.navigate(requireContext(), "/weather/city/fragment")
            }
            binding.firstImage -> {
                showShareDialog()
            }
            binding.cardBinding.iconView -> {
                // The card icon only signals the view model by setting `loadingState2` to true.
                viewModel?.loadingState2!!.value = true
            }
        }
    }

    /**
     * DEFAULT shows the full header and hides the card content, COVER does the reverse, and any
     * other mode leaves both unchanged.
     */
    fun updateTopBar(state: ScrollMode) {
        when (state) {
            ScrollMode.DEFAULT -> {
                binding.root.visibility = View.VISIBLE
                binding.cardBinding.contentLayout.visibility = View.GONE
            }
            ScrollMode.COVER -> {
                binding.root.visibility = View.GONE
                binding.cardBinding.contentLayout.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
