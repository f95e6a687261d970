/*
 * Runs a one-shot location lookup when the dialog's activity is created and reports the outcome as
 * an integer code through a BtnInterfaceObserver, then dismisses itself. On success the located
 * city is saved and made current. On failure the user is routed to the city list screen.
 * loadCurrentCityCode tries the stored selected city first, which yields -3, and only if that
 * fails does it fall back to requestLocationResult, which hands this fragment to the observer
 * under the tag "autoLocation". notifyResult posts nothing until requestLocationResult has created
 * the observer.
 */
package com.dn.cxs.evnonex.weather.ui.home.view.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.evnonex.weather.ResourceIdsBatchB
import com.dn.cxs.evnonex.weather.databinding.InflatedBinding
import com.dn.vi.app.base.AppContext.StoreBuilder
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.mc.cpyr.lib_common.ui.show2
import com.vellafen.openlib.startup.Router
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * 自动定位，回调各个结果
 * 定位成功 -1   （保存城市并且选中当前城市）
 * 定位失败 -2   （跳转到城市列表界面）
 */
class AutoGpsFragment : StoreBuilder() {

    private lateinit var binding: InflatedBinding
    /**
     * Created only by requestLocationResult; while it is null, notifyResult silently drops the
     * code.
     */
    private var locationObserver: BtnInterfaceObserver? = null

    fun notifyResult(code: Int) {
        // 通过 BtnInterfaceObserver 主动发送结果
        locationObserver?.postResult(code)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = InflatedBinding.inflate(inflater, container, false).also {
        binding = it
    }.root


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Locating starts on its own here, so showing the dialog is enough to trigger it.
        startAutoLocate()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ResourceIdsBatchB.dialogStyle)
    }

    fun startAutoLocate() {
        // bindUntilDestroy ties the subscription to the fragment. Observing on the main thread
        // lets both branches show toasts, navigate and dismiss.
        AppStore.location(requireContext())
            .compose(bindUntilDestroy())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                {
                    show2("定位失败，请手动指定城市。")
                    // 直接跳转到城市列表界面
                    Router.navigate(requireContext(), "/weather/city/fragment")
                    // The code is posted before dismissal, in both branches.
                    notifyResult(-2)
                    dismissAllowingStateLoss()
                },
                onSuccess = {
                    with(AppStore) {
                        saveCity(it)
                        setCurrentCity(it)
                    }
                    show2("成功定位到城市: ${it.name}")
                    notifyResult(-1)
                    dismissAllowingStateLoss()
                }
            )
    }

    fun requestLocationResult(fragmentManager: FragmentManager, tag: String?): Single<Int> {
        if (locationObserver == null) {
            locationObserver = BtnInterfaceObserver(this@AutoGpsFragment)
        }
        // Repeated calls reuse the one observer instead of creating a new one.
        return locationObserver!!.requestResult(fragmentManager, tag, this)
    }

    fun loadCurrentCityCode(fragmentManager: FragmentManager): Single<Int> =
        AppStore.loadCurrentSelectedCity().toSingle().flatMap(AutoGpsCityMapper)
            .onErrorResumeNext {
                // 加载当前城市失败时，请求自动定位的结果
                requestLocationResult(fragmentManager, "autoLocation")
            }

    private object AutoGpsCityMapper : Function<CityInfo, SingleSource<out Int>> {
        /**
         * Any loaded city maps to -3, whatever its content. Only an error, such as toSingle
         * failing on an empty Maybe with NoSuchElementException, leads to the auto-locate
         * fallback.
         */
        override fun apply(t: CityInfo): SingleSource<out Int> = Single.just(-3)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
