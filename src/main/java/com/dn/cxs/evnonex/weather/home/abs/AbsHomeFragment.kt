/*
 * Base class for the home weather screen: it fills the header, content and footer containers with
 * child fragments, then turns the stored location city into a weather load on the view model. On
 * view creation, initObserver attaches the child fragments and observers: a successful location
 * city goes through loadLocationWeather, and the view model's weather state drives the refresh
 * spinner. From initLayout, initData runs the location permission flow and starts the weather
 * service. That flow sets needsLocationRequest, which the next onResume after the first one
 * consumes to run tryAutoLocate. Scroll events become a header alpha and a Scroll value published
 * to the view model; subclasses supply the content fragment and the view model.
 */
package com.dn.cxs.evnonex.weather.home.abs

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dn.cxs.evnonex.base.location.RxLocation
import com.dn.cxs.evnonex.base.amap.response.Geocode
import com.dn.cxs.evnonex.base.network.entity.weather.CityInfo
import com.dn.cxs.evnonex.base.proxy.AppStore
import com.dn.cxs.evnonex.base.proxy.ProxyChecker
import com.evnonex.weather.R
import com.mc.cpyr.lib_common.ui.show2
import com.dn.cxs.evnonex.weather.databinding.CoverScrollBinding as TqFragmentAbsHomeBinding
import com.dn.cxs.evnonex.weather.scroll.Scroll
import com.dn.cxs.evnonex.weather.ui.viewmodel.WeatherViewModel
import com.dn.cxs.evnonex.weather.permission.PermissionDialog
import com.dn.cxs.evnonex.weather.tracking.WeatherTracker
import com.dn.cxs.evnonex.weather.ui.home.view.location.AutoGpsFragment
import com.dn.cxs.evnonex.weather.ui.home.view.location.ManualGpsFragment
import com.evnonex.weather.widget.OnScrollEventListener
import com.evnonex.weather.widget.ScrollMode
import com.dn.cxs.evnonex.weather.work.WeatherWorkScheduler
import com.dn.vi.app.base.data.ValueHolder
import com.dn.vi.app.base.helper.SafeRunnable
import com.dn.vi.app.base.fragment.BaseBindingFragment
import com.dn.vi.app.base.view.FragmentTaskHelper
import com.dn.vi.app.base.view.RxLifecycleActivity
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.cm.logger.AppLogger
import com.dn.vi.app.cm.theme.ThemeColors
import app.weather.provider.WeatherService as ServiceStarter
import com.vellafen.api.ui.fragment.FragmentRouter
import com.vellafen.openlib.crash.FragmentHelper
import com.vellafen.openlib.startup.Router
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch

abstract class AbsHomeFragment<T> : BaseBindingFragment<TqFragmentAbsHomeBinding>(),
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    /**
     * createViewModel runs once, on the first read of viewModel; createHeaderFragment already
     * reads it, so the subclass must be able to build it by the time the children are set up.
     */
    private val viewModelLazy = lazy { createViewModel() }
    private val requestHelperLazy = lazy { FragmentTaskHelper(this) }
    /**
     * Assigned in setupChildFragments; reading it earlier throws, because it is lateinit.
     */
    lateinit var headerFragment: Fragment


    abstract fun createContentFragment(): Fragment
    abstract fun createViewModel(): WeatherViewModel
    /**
     * Mode 0 lets onScroll drive the top background alpha, while mode 1 makes that background
     * fully opaque when the header is created.
     */
    open fun getHeaderMode(): Int {
        return 0
    }

    /**
     * The children are attached before any observer can fire, so the header exists when weather
     * data arrives. All observers use viewLifecycleOwner, so they are removed with the view.
     */
    private fun initObserver() {
        setupChildFragments()
        showNewsFragmentDeferred()
        val locationCity = AppStore.locationCity()
        locationCity.observe(viewLifecycleOwner, Observer {
            if (it.isSuccess()) {
                // Relies on a successful holder always carrying data; a null there throws.
                loadLocationWeather(it.data!!)
            }
        })
        viewModel.weatherState().observe(viewLifecycleOwner, Observer {
            when {
                it.isSuccess() -> {
                    // A successful load stops the spinner and calls WeatherWorkScheduler.schedule,
                    // so every successful refresh calls the scheduler again.
                    binding.refreshLayout.isRefreshing = false
                    WeatherWorkScheduler.schedule(
                        requireContext(),
                        1L
                    )
                }
                it.isFailed() -> binding.refreshLayout.isRefreshing = false
                // Any load shows the spinner, including one started from the location observer
                // rather than a pull.
                it.isLoading() -> binding.refreshLayout.isRefreshing = true
            }
        })
        val scrollToTopEvent = viewModel.scrollToTopEvent()
        scrollToTopEvent.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.scrollView.scrollToTop()
                // Resetting the value makes the event one-shot; a LiveData delivers its last value
                // to a new observer, so a true value left in place would scroll again after the
                // view is recreated.
                viewModel.scrollToTopEvent().value = false
            }
        })
        binding.scrollView.initScroll()
    }

    private fun initView() {
        // The spread operator passes the returned color array as varargs.
        binding.refreshLayout.setColorSchemeColors(
            *ThemeColors.refreshColors(
                AppContext.getContext()
            )
        )
    }

    private fun setupChildFragments() {
        // The header is created first; createHeaderFragment may touch topBgView, which needs the
        // binding to exist.
        headerFragment = createHeaderFragment()
        FragmentHelper.showFragment(
            childFragmentManager,
            headerFragment,
            binding.headerContainer.id,
            "HeaderFragment",
        )
        FragmentHelper.showFragment(
            childFragmentManager,
            createContentFragment(),
            binding.contentContainer.id,
            "ContentFragment",
        )
    }

    open fun createHeaderFragment(): Fragment {
        val headerMode: Int = getHeaderMode()
        if (headerMode == 1) {
            // onScroll only changes the alpha in mode 0, so in mode 1 the background stays opaque.
            topBgView.alpha = 1f
        }
        return HomeHeaderFragment(viewModel, headerMode)
    }


    // 等刷新布局完成布局后再添加资讯Fragment，以便取得刷新布局的高度

    private fun showNewsFragmentDeferred() {
        // Nothing is added when ProxyChecker.isProxy() is true, and then setHasNews is never
        // called.
        binding.refreshLayout.post {
            if (!ProxyChecker.isProxy()) {
                val newsFragment = FragmentRouter.getInstance().createFragment(
                    0, "app_in"
                )
                if (newsFragment != null) {
                    FragmentHelper.showFragment(
                        childFragmentManager,
                        newsFragment,
                        binding.footerContainer.id,
                        "tqHomeNewsLayout",
                    )

                    // 资讯布局高度与刷新布局一致
                    val homeNewsLayout = binding.footerContainer
                    val layoutParams = homeNewsLayout.layoutParams
                    // With a refresh layout 1800 px tall, the footer becomes 1800 px tall too.
                    layoutParams.height = binding.refreshLayout.height
                    homeNewsLayout.layoutParams = layoutParams

                    // Lets the scroll view know a footer fragment is present.
                    binding.scrollView.setHasNews(true)
                } else {
                    AppLogger.logError("资讯fragment加载异常")
                }
            }
        }
    }

    val viewModel: WeatherViewModel by viewModelLazy


    private val localPermission = "android.permission.ACCESS_FINE_LOCATION"
    /**
     * Set by the permission flow and read once in onResume, which clears it before auto-locating.
     */
    private var needsLocationRequest = false

    /**
     * Does nothing if the fragment is detached. Without the fine-location grant, a dialog is
     * shown: agreeing requests the permission with a callback that does nothing, while declining
     * routes the user to pick a city. With the grant already held, the auto GPS dialog is shown
     * directly.
     */
    private fun requestLocationPermission() {
        val activity = activity
        activity?.let { fragmentActivity ->
            if (fragmentActivity.checkSelfPermission(localPermission) != PackageManager.PERMISSION_GRANTED) {

                val permissionTipFragment = PermissionDialog { agreed ->
                    if (agreed) {
                        WeatherTracker.trackLocateReqOpenClick()
                        requestPermissions(
                            arrayOf(localPermission),
                            Consumer<Int> { },
                        )
                    } else {
                        // The city management page opens only when the stored list exists, did not
                        // fail and is non-empty; a null list, a failed list or an empty list all
                        // open city selection.
                        if (AppStore.cityList().value != null) {
                            val cityList = AppStore.cityList().value!!
                            if (!cityList.isFailed()) {
                                val cities = AppStore.cityList().value?.data
                                if (!cities.isNullOrEmpty()) {
                                    // 跳转到城市管理页面
                                    Router.navigate(
                                        requireContext(),
                                        "/weather/city/fragment",
                                    )
                                } else {
                                    // 跳转到选择城市页面
                                    Router.navigate(
                                        requireContext(),
                                        "/weather/selectCity/fragment",
                                    )
                                }
                            } else {
                                // 跳转到选择城市页面
                                Router.navigate(
                                    requireContext(),
                                    "/weather/selectCity/fragment",
                                )
                            }
                        } else {
                            // 跳转到选择城市页面
                            Router.navigate(requireContext(), "/weather/selectCity/fragment")
                        }
                    }
                    // Set after either answer, so the next resume tries auto-location whether or
                    // not the user agreed.
                    setNeedsLocationRequest(true)
                }
                permissionTipFragment.show(
                    fragmentActivity.supportFragmentManager,
                    "PermissionTipFragment",
                )
            } else {
                showAutoGpsCity()
                AppLogger.log("已申请到权限...")
                // Also set when the grant is already held, so auto-location runs again after the
                // next resume.
                needsLocationRequest = true
            }
        }
    }


    /**
     * Starts the weather service; requireContext throws if the fragment is not attached when it
     * runs.
     */
    private val locationStarter: Runnable = object : SafeRunnable() {
        override fun runSafely() {
            ServiceStarter.startService(
                requireContext(),
            )
        }
    }

    // Lazy initialization
    private val requestHelper: FragmentTaskHelper by requestHelperLazy

    /**
     * Lets onResume skip its first call, since the initial permission flow is already started by
     * initData.
     */
    private var firstResume: Boolean = true

    /**
     * Every emission from the auto GPS fragment triggers refreshHome; the emitted result itself is
     * ignored.
     */
    fun tryAutoLocate() {
        AppLogger.log("尝试自动定位---")
        AutoGpsFragment().showForResult(parentFragmentManager)
            .subscribeBy(onNext = { result ->
                refreshHome()
            })
    }

    private fun locateWithoutPermission() {
        showAutoGpsCity()
    }


    /**
     * onScroll keeps headerOpaque and headerTransparent opposite once the first scroll arrives;
     * before that, both are false.
     */
    private var headerOpaque = false     // 头部视图是否不透明
    private var newsLoaded = false
    private var headerTransparent = false

    /**
     * 初始化数据
     */
    fun initData() {
        // The permission step is handed to requestHelper rather than run directly. Below API 23,
        // permissions are granted at install time, so the auto GPS dialog is shown without asking.
        requestHelper.runWhenReady(Runnable {
            // 根据权限进行处理
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestLocationPermission()
            } else {
                locateWithoutPermission()
            }
        })
        // Runs right away and does not wait for the permission decision.
        locationStarter.run()
    }


    //=========================================================================
    // UI相关方法
    //=========================================================================
    override fun initLayout() {
        // Data and location setup come before the view colors and listeners are attached.
        super.initLayout()
        initData()
        initView()
        setupRefreshListener()
        setupScrollListener()

    }

    /**
     * 请求权限
     */
    private fun requestPermissions(permissions: Array<String>, callback: Consumer<Int>) {
        val activity = activity
        activity?.let {
            val rxPermissions = RxPermissions(it)
            if (permissions.all { permission -> rxPermissions.isGranted(permission) }) {
                callback.accept(permissions.size)
                return
            }
            WeatherTracker.trackLocateSysReq()
            val request = rxPermissions.request(
                *permissions
            )
            request.subscribeBy(
                onError = { callback.accept(permissions.size) },
                onNext = { result -> callback.accept(permissions.size) },
            )
        }
    }

    private fun setupRefreshListener() {
        binding.refreshLayout.setOnRefreshListener(this)
    }


    //=========================================================================
    // 滚动监听
    //=========================================================================

    /**
     * 设置滚动监听
     */
    private fun setupScrollListener() {
        binding.scrollView.setOnScrollEventListener(object : OnScrollEventListener {
            @SuppressLint("ResourceAsColor")
            override fun onScroll(scrollX: Int, scrollY: Int) {
                // Worked example: a content bottom of 1200 gives a threshold of 200; scrollY 150
                // gives f = 0.75, which is opaque, and scrollY 60 gives 0.3, which is transparent.
                // If the bottom is under 6, the threshold is 0, and the float division yields
                // Infinity (or NaN at scrollY 0) rather than throwing.
                if (getHeaderMode() == 0) {
                    // 滚动到主布局高度的六分之一时头部完全不透明
                    val threshold: Int =
                        binding.contentContainer.bottom / 6
                    Log.e("====", "scrollXy:" + scrollY + " ++++ " + threshold)
                    val f = scrollY.toFloat() / threshold
                    topBgView.alpha = f
                    if (f > 0.5f) {
                        if (!isHeaderOpaque()) {
                            headerOpaque = true
                            headerTransparent = false
                        }
                    } else {
                        if (!isHeaderTransparent) {
                            headerTransparent = true
                            headerOpaque = false
                        }
                    }
                    // Published on every scroll event, even when neither flag changed.
                    viewModel.scrollState().value =
                        Scroll(
                            f,
                            headerOpaque,
                            headerTransparent,
                        )
                }
            }

            @SuppressLint("ResourceAsColor")
            override fun onScrollModeChanged(state: ScrollMode) {
                // Forwarded only when the header is a HomeHeaderFragment, so a subclass header of
                // another type receives no mode updates.
                if (headerFragment is HomeHeaderFragment) {
                    viewModel.scrollMode().value = state
                }
            }
        })
    }

    /**
     * Looked up through the root on each access instead of through a binding field.
     */
    private val topBgView: View
        get() = binding.root.findViewById(R.id.cover_inset)

    open fun setBackgroundRes(i: Int) {
        binding.backgroundImage.setBackgroundResource(i)
    }

    /**
     * The stream is tied to the activity lifecycle when the activity supports it. Coordinates are
     * filled in if missing, and the result is handled on the main thread. An error shows a toast,
     * tells the view model and stops the spinner; success loads the weather and marks the news as
     * loaded.
     */
    private fun loadLocationWeather(cityInfo: CityInfo) {
        val source = Observable.just(cityInfo)
        val activity = getActivity()

        val observable =
            if (activity is RxLifecycleActivity) source.compose(activity.bindToLifecycle()) else source

        observable
            .flatMap(CityLocationMapper(cityInfo))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    show2("定位获取失败,请检查网络是否开启")
                    viewModel.onLocationFailed()
                    binding.refreshLayout.isRefreshing = false
                },
                onNext = { city ->
                    val weatherViewModel = viewModel
                    weatherViewModel.loadWeather(city)
                    if (!isNewsLoaded()) {
                        setNewsLoaded(true)
                    }
                },
            )
    }

    // 城市没有坐标时先通过地理编码补全经纬度
    private class CityLocationMapper(private var cityInfo: CityInfo) :
        Function<CityInfo, ObservableSource<CityInfo>> {
        override fun apply(city: CityInfo): ObservableSource<CityInfo> {
            return if (city.hasCoordinates()) {
                Observable.just(city)
            } else {
                AppLogger.log("request city location: $cityInfo")
                val rxLocation = RxLocation(AppContext.getContext())
                val location =
                    rxLocation.geocode(cityInfo.name)

                // The mapped geocode result is converted with toObservable so it fits the flatMap.
                location.map(
                    object : Function<ValueHolder<Geocode>, CityInfo> {
                        override fun apply(result: ValueHolder<Geocode>): CityInfo {
                            // Any state other than success throws, and the error reaches onError
                            // in loadLocationWeather.
                            return if (result.isSuccess()) {
                                val geocode: Geocode? = result.data
                                // A success without a geocode or location is treated as a
                                // failure.
                                val latLon = geocode?.getLatLon()
                                    ?: throw RuntimeException("unknown location $result")
                                // A latitude of 31.23 is stored as the string "31.23".
                                city.lat = latLon.latitude.toString()
                                city.lng = latLon.longitude.toString()
                                AppLogger.log(
                                    "city location fetched: $cityInfo, ${city.lat}, ${city.lng}",
                                )
                                city
                            } else if (result.isFailed()) {
                                throw RuntimeException("unknown location $result")
                            } else {
                                throw RuntimeException("unknown location $result")
                            }
                        }
                    },
                ).toObservable()
            }
        }
    }


    fun isNewsLoaded(): Boolean {
        return newsLoaded
    }

    fun setNewsLoaded(newsLoaded: Boolean) {
        this.newsLoaded = newsLoaded
    }

    //=========================================================================
    // 状态控制方法
    //=========================================================================

    /**
     * 获取头部视图是否不透明
     *
     * @return 头部视图不透明返回true，否则返回false
     */
    fun isHeaderOpaque(): Boolean {
        return headerOpaque
    }

    /**
     * 设置头部视图不透明状态
     *
     * @param headerOpaque 是否不透明
     */
    fun setHeaderOpaque(headerOpaque: Boolean) {
        this.headerOpaque = headerOpaque
    }

    //=========================================================================
    // 业务逻辑方法
    //=========================================================================

    /**
     * 刷新主页数据
     */
    fun refreshHome() {
        // Unlike onRefresh, this does nothing when there is no successful location city.
        val weatherSimple = AppStore.locationCity().value
        AppLogger.log("-----主页刷新-->" + weatherSimple)
        if (weatherSimple != null && weatherSimple.isSuccess()) {
            loadLocationWeather(weatherSimple.data!!)
        }
    }

    fun showAutoGpsCity() {
        AutoGpsFragment().safeShow(parentFragmentManager, "AutoGpsCityFragment")
    }

    /**
     * initObserver runs after super, because viewLifecycleOwner only becomes available once the
     * view exists.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // 调用父类方法
        super.onViewCreated(view, bundle)

        // 初始化Observer
        initObserver()
    }

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): TqFragmentAbsHomeBinding {
        // Passes false so the view is not attached to the parent; the fragment framework adds it
        // itself.
        return TqFragmentAbsHomeBinding.inflate(
            layoutInflater,
            viewGroup,
            false,
        )
    }

    override fun onClick(v: View) {}

    /**
     * A pull with a successful city reloads its weather. Otherwise the spinner stops at once and
     * the manual GPS dialog opens; the tag check keeps repeated pulls from stacking dialogs.
     */
    override fun onRefresh() {
        val weatherSimple =
            AppStore.locationCity().value
        AppLogger.log("-----主页刷新-->" + weatherSimple)
        if (weatherSimple != null && weatherSimple.isSuccess()) {
            loadLocationWeather(weatherSimple.data!!)
        } else {
            binding.refreshLayout.isRefreshing = false
            val fm = requireActivity().supportFragmentManager
            if (fm.findFragmentByTag("manualGps") == null) {
                ManualGpsFragment().show(fm, "manualGps")
            }
        }
    }

    /**
     * Later resumes, such as returning from the permission dialog or a city page, consume
     * needsLocationRequest once.
     */
    override fun onResume() {
        super.onResume()
        AppLogger.log("onResume...")
        // 跳过第一次
        if (firstResume) {
            firstResume = false
            return
        }

        // 在协程中尝试自动定位
        if (needsLocationRequest) {
            needsLocationRequest = false
            val coroutineScope = lifecycleScope
            // The coroutine only calls tryAutoLocate and is cancelled along with the lifecycle.
            coroutineScope.launch {
                tryAutoLocate()
            }
        }
    }

    fun setNeedsLocationRequest(need: Boolean) {
        this.needsLocationRequest = need
    }

    val isHeaderTransparent: Boolean
        get() {
            return headerTransparent
        }

    fun setHeaderTransparent(headerTransparent: Boolean) {
        this.headerTransparent = headerTransparent
    }
}
