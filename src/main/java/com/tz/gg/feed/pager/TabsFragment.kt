/*
 * Shows a tab strip over a view pager whose pages come from a list of article summaries fetched
 * from a page fetcher chosen in create. loadTabs fetches the list, then showTabs builds one tab
 * per successful item and, in a task posted to the root view, attaches a PageStateAdapter plus the
 * listeners that keep tabs and pager in step and report selections. The fetched list stays in
 * loadedItems, so onResume can rebuild the adapter after onDetach cleared it. A loading view is
 * visible while a fetch runs.
 */
package com.tz.gg.feed.pager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.updatePadding
import app.cache.AppLinks
import com.dn.vi.app.base.context.ContextSources
import com.dn.vi.app.base.fragment.BaseBindingFragment as ViewBindingFragment
import com.dn.vi.app.base.loading.state.LoadStateListener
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

  /**
   * Passed to the page adapter; in create it also picks which AdEvents helper becomes
   * loadingHelper.
   */
  var keepPages = false
  /**
   * Non-null only while a tab fetch is running, because doFinally clears it; onResume relies on
   * that to avoid starting a second fetch.
   */
  private var disposable: Disposable? = null
  /**
   * Must be set before a fetch can fail, since the error path calls it; create always sets it.
   */
  lateinit var loadingHelper: AdCallbacks.AdEvents
  var config: AdConfig = AdCallbacks.config
  /**
   * When false, initLayout hides the placeholder view.
   */
  var showPlaceholder = true
  /**
   * Holds the filtered list last shown; createPagerAdapter returns null until it is set.
   */
  private val loadedItems = AtomicReference<List<ArticleSummary>>()
  /**
   * Source of the tab list; when it is null, loadTabs only logs a warning and nothing loads.
   */
  @JvmField
  var pageProvider: ItemRepository.PageFetcher? = null
  private var tabItems: List<ArticleSummary>? = null

  init {
    // Remembers the last scale reported for a text view and, once scaling is applied, acts only if
    // the text grew beyond normal size.
    TextScaler().setListener(object : TextScaler.Listener {

      private var currentScale = 1f

      override fun onTextSizeChanged(textView: TextView, scale: Float) {
        currentScale = scale
      }

      override fun onScaleApplied() {
        if (currentScale > 1f) {
          val viewBinding = binding
          val tabLayout = viewBinding.tabLayout
          // the tabs' texts were rescaled: lay the tabs out again
          tabLayout.requestLayout()
        }
      }
    })
  }

  /**
   * Shows the loading view, then observes the fetch on the main thread through bindUntilDestroy;
   * success builds the tabs and hides loading, while failure logs, hides loading and notifies
   * loadingHelper.
   */
  private fun loadTabs() {
    val provider = pageProvider
    if (provider == null) {
      AppLinks.defaultUri.warn(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 153))
      return
    }
    onLoadStart()
    disposable = provider.fetchTopPages()
        .compose(bindUntilDestroy())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(object : Action {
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
            AppLinks.defaultUri.error(err, o00O000.Oooo00o.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oO0o000O())
            onLoadFinished(true, err)
            loadingHelper.onFailure(err)
          }
        })
  }

  private fun showTabs(data: List<ArticleSummary>) {
    AppLinks.defaultUri.info("${o00O000.Oooo00o.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oOoooo()} ${data.size}")
    val binding = binding
    val tabLayout = binding.tabLayout
    // Old tabs go first, so a repeated call does not duplicate them.
    tabLayout.removeAllTabs()
    // Dropping items that fail isSuccess keeps tab positions equal to adapter positions; five
    // items with one failure give four tabs and four pages.
    val items = data.filter { it.isSuccess() }

    for (item in items) {
      val tab = tabLayout.newTab()
      tab.setCustomView(TextViewFactory.createTextView(requireContext(), item.name))
      tabLayout.addTab(tab)
    }

    tabItems = items
    loadedItems.getAndSet(items)
    // The adapter and listeners are attached only after all tabs have been added.
    binding.root.post {
      val adapter = createPagerAdapter()
      val pager = binding.viewPager
      pager.adapter = adapter
      val tabs = binding.tabLayout
      pager.registerOnPageChangeCallback(TabPageChangeListener(tabs, TabSelectConsumer(adapter)))
      tabs.addOnTabSelectedListener(TabPagerSync(pager))
    }
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): TabsFragmentBinding {
    return TabsFragmentBinding.inflate(inflater, container, false)
  }

  /**
   * Returns null before any list has loaded, which leaves the pager empty.
   */
  private fun createPagerAdapter(): PageStateAdapter? {
    if (loadedItems.get() == null) {
      return null
    }
    return PageStateAdapter(childFragmentManager, lifecycle, loadedItems.get(), ContextSources.from(requireContext()), config, keepPages)
  }

  override fun initLayout() {
    if (!showPlaceholder) {
      binding.placeholder.visibility = View.GONE
    }
    // Pads the tab strip by the top system window inset so its content clears that area.
    ViewCompat.setOnApplyWindowInsetsListener(binding.tabLayout) { v, insets ->
      insets.also { v.updatePadding(top = it.systemWindowInsetTop) }
    }
  }

  override fun onLoadStart() {
    binding.loadingView.visibility = View.VISIBLE
  }

  @SuppressLint("CheckResult")
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    AppLinks.defaultUri.debug(o00O000.O00Oo0O.oooO0Ooo.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0(byteArrayOf(), 205) + hashCode())
  }

  /**
   * Dropping the adapter releases its pages, and the guard skips this when no binding exists;
   * onResume rebuilds the adapter from loadedItems.
   */
  override fun onDetach() {
    super.onDetach()
    if (!hasViewBinding()) return
    binding.viewPager.adapter = null
  }

  override fun onResume() {
    super.onResume()
    // A fetch starts only when none is running and no tabs exist yet; otherwise the pager gets a
    // new adapter if it has none, or its current page is refreshed.
    if (disposable == null || disposable!!.isDisposed) {
      if (binding.tabLayout.tabCount <= 0) {
        loadTabs()
        return
      }
    }
    val pager = binding.viewPager
    if (pager.adapter == null) {
      pager.adapter = createPagerAdapter()
    } else {
      pager.adapter?.notifyItemChanged(pager.currentItem)
    }
  }

  override fun onLoadFinished(failed: Boolean, err: Throwable?) {
    binding.loadingView.visibility = View.GONE
  }

  companion object {

    /** The maker of the pages, as the app's fragment factory asks for it. */
    val factory get() = this

    init {
      o00O000.Oooo00o.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.oO00oOo0.o00ooOOo()
    }

    /**
     * Builds a configured fragment; keepPages selects AppEventListener over AdEventLogger as
     * loadingHelper.
     */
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

    /**
     * Primary SDK configs use ChannelDataSource, or DefaultCpuSource when cpuSource is true; any
     * other config gets a ChannelRepository.
     */
    private fun createPage(config: AdConfig, cpuSource: Boolean): ItemRepository.PageFetcher {
      return if (config.isPrimarySdkType()) {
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
