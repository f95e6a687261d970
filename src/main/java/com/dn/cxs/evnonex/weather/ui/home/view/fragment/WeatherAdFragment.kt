/*
 * Shows one ad in the home screen's ad container. On view setup it preloads the "news_msg" ad
 * slot, then loads that slot into the bound container with a banner template factory and logs the
 * result.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.fragment

import androidx.lifecycle.ViewModelProvider
import com.evnonex.weather.ResourceIdsBatchC
import com.dn.cxs.evnonex.weather.adcontainer.toAdContainer
import com.dn.cxs.evnonex.weather.databinding.AdContainerBinding
import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel as HomeViewModel
import com.vellafen.admodule.template.BannerViewFactory as TemplateAdOptions
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.filecache.LogTagProvider
import com.vellafen.baselib.ui.base.BaseBindingFragment

/**
 * @Description:    广告
 * @formatter:on
 */
class WeatherAdFragment : BaseBindingFragment<AdContainerBinding,HomeViewModel>() {
    override val layoutId: Int get() {
        return ResourceIdsBatchC.MRHTQ_ITEM_HOME_AD
    }

    /**
     * Resolved from the activity's ViewModelStore, so fragments of the same activity share one
     * instance; requireActivity throws if the fragment is not attached.
     */
    override val viewModel: HomeViewModel get() {
        return ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    override fun initView() {
        AdManager.instance.preload("news_msg")
        // The container is adapted from the binding's view, and the trailing lambda only logs
        // whatever result it receives.
        AdManager.instance.loadWithSize(
            "news_msg",
            mBinding.adContainer.toAdContainer(),
            this,
            TemplateAdOptions()
        ) { oo ->
            LogTagProvider.debug("DataBindingFragment", "onClick: adResult:$oo")
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
