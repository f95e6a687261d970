package com.tz.gg.feed.pager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.log.core.writer.api.AppLog
import com.dn.vi.app.base.app.FragmentHosts
import com.dn.vi.app.base.app.FragmentTasks
import com.dn.vi.app.base.fragment.BaseBindingFragment as ViewBindingFragment
import com.dn.vi.app.base.loading.state.LoadStateListener
import com.dn.vi.app.base.ui.insets.ViewInsets
import com.dn.vi.app.cm.log.logError
import com.tz.gg.appproxy.config.bean.AdConfig
import com.tz.gg.kits.textscale.TextScaler
import com.tz.gg.zz.nfs.ads.ChannelDataSource
import com.tz.gg.zz.nfs.ads.DefaultCpuSource
import com.tz.gg.zz.nfs.databinding.TabsFragmentBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.atomic.AtomicReference

class TabsFragment : ViewBindingFragment<TabsFragmentBinding>(), LoadStateListener {

  var keepPages = false
  private var disposable: Disposable? = null
  lateinit var loadingHelper: AdCallbacks.AdEvents
  var config: AdConfig = AdCallbacks.ObjectListener.defaultConfig()
  var showPlaceholder = true
  private val loadedItems = AtomicReference<List<ArticleSummary>>()
  @JvmField
  var pageProvider: ItemRepository.PageFetcher? = null
  private var tabItems: List<ArticleSummary>? = null

  init {
    TextScaler().setListener(object : TextScaler.Listener {

      private var currentScale = 1f

      override fun onTextSizeChanged(textView: TextView, scale: Float) {
        currentScale = scale
      }

      override fun onScaleApplied() {
        if (currentScale > 1f) {
          val viewBinding = getViewBinding()
          val tabLayout = viewBinding.tabLayout
          com.google.android.material.tabs.oooO0Ooo.oO00oOo0(tabLayout, currentScale)
        }
      }
    })
  }

  private fun loadTabs() {
    val provider = pageProvider
    if (provider == null) {
      AppLog.get().warn(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 153))
      return
    }
    onLoadStart()
    disposable = provider.fetchTabs()
        .oo00oOOo(bindUntilDestroy())
        .oO0Ooo0O(AndroidSchedulers.mainThread())
        .oOOOO0oo(object : Action {
          override fun run() {
            disposable = null
          }
        })
        .subscribe(object : Consumer<List<ArticleSummary>> {
          override fun accept(it: List<ArticleSummary>) {
            showTabs(it)
            onLoadFinished(false, null)
          }
        }, object : Consumer<Throwable> {
          override fun accept(err: Throwable) {
            err.logError(o00O000.Oooo00o.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oO0o000O())
            onLoadFinished(true, err)
            loadingHelper.onError()
          }
        })
  }

  private fun showTabs(data: List<ArticleSummary>) {
    AppLog.get().info("${o00O000.Oooo00o.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oOoooo()} ${data.size}")
    val binding = getViewBinding()
    val tabLayout = binding.tabLayout
    tabLayout.oOO0ooOO()
    val items = data.filter { it.isEnabled }

    for (item in items) {
      val tab = tabLayout.o0OoOOo()
      tab.o0OO00oO(TextViewFactory.createTextView(requireContext(), item.title))
      tabLayout.o0O0OooO(tab)
    }

    tabItems = items
    loadedItems.getAndSet(items)
    FragmentTasks.of(this).post {
      val adapter = createPagerAdapter()
      val pager = getViewBinding().viewPager
      pager.adapter = adapter
      val tabs = getViewBinding().tabLayout
      pager.oo00oOOo(TabPageChangeListener(tabs, TabSelectConsumer(adapter)))
      tabs.O00Oo0O(TabPagerSync(pager))
    }
  }

  override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): TabsFragmentBinding {
    return TabsFragmentBinding.inflate(inflater, container, false)
  }

  private fun createPagerAdapter(): PageStateAdapter? {
    if (loadedItems.get() == null) {
      return null
    }
    return PageStateAdapter(childFragmentManager, lifecycle, loadedItems.get(), FragmentHosts.hostOf(this), config, keepPages)
  }

  override fun initLayout() {
    if (!showPlaceholder) {
      getViewBinding().placeholder.visibility = View.GONE
    }
    ViewInsets.of(getViewBinding().tabLayout)
        .fitSystemBar(Gravity.TOP)
  }

  override fun onLoadStart() {
    getViewBinding().loadingView.visibility = View.VISIBLE
  }

  @SuppressLint("CheckResult")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    AppLog.get().debug(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 205) + hashCode())
  }

  override fun onDetach() {
    super.onDetach()
    if (!hasViewBinding()) return
    getViewBinding().viewPager.adapter = null
  }

  override fun onResume() {
    super.onResume()
    if (disposable == null || disposable!!.isDisposed) {
      if (getViewBinding().tabLayout.tabCount <= 0) {
        loadTabs()
        return
      }
    }
    val pager = getViewBinding().viewPager
    if (pager.adapter == null) {
      pager.adapter = createPagerAdapter()
    } else {
      pager.adapter?.notifyItemChanged(pager.currentItem)
    }
  }

  override fun onLoadFinished(failed: Boolean, err: Throwable?) {
    getViewBinding().loadingView.visibility = View.GONE
  }

  companion object {

    init {
      o00O000.Oooo00o.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.o00ooOOo()
    }

    fun create(
        config: AdConfig, showPlaceholder: Boolean,
        keepPages: Boolean, cpuSource: Boolean
    ): TabsFragment {
      return TabsFragment().apply {
        pageProvider = createPage(config, cpuSource)
        this.config = config
        this.showPlaceholder = showPlaceholder
        this.keepPages = keepPages
        loadingHelper = if (keepPages) {
          AppEventListener()
        } else {
          AdEventLogger("")
        }
      }
    }

    private fun createPage(config: AdConfig, cpuSource: Boolean): ItemRepository.PageFetcher {
      return if (config.isPrimarySdkType) {
        if (!cpuSource) {
          ChannelDataSource()
        } else {
          DefaultCpuSource()
        }
      } else {
        ChannelRepository(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 61))
      }
    }
  }
}
