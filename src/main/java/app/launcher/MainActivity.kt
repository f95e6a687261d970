package app.launcher

import androidx.viewpager.widget.ViewPager
import com.dn.cxs.evnonex.weather.databinding.MainActivityBinding
import com.dn.cxs.evnonex.weather.databinding.MainActivityBindingImpl
import com.dn.vi.app.base.core.BaseActivity
import com.evnonex.weather.R
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.appinclude.tabs.TabManager
import com.tz.gg.kits.newtab.TabsManager
import com.tz.gg.kits.newtab.TabsView
import com.tz.gg.kits.newtab.item.TabItem
import com.tz.gg.pipe.router.PluginLoader
import com.vellafen.api.media.Selectable
import com.vellafen.openlib.startup.SdkPrepareHelper
import com.vellafen.openlib.ui.agreement.PrivacyDialog

/**
 * Launcher screen: the bottom tab bar that [TabsManager] builds from the tabs of [TabManager], and the page of the selected tab.
 * As the app's main screen it is [Selectable]: the ad layer starts preloading once it is resumed.
 * The bar is built once the start-up wait ([SdkPrepareHelper]) for the ad list and the online config has ended.
 */
open class MainActivity : BaseActivity(), Selectable, TabsView {

    /** The screen's switch, off here; [app.settings.policy.AlwaysEnabledPolicy] turns it on (nothing in the tree reads it). */
    open val isEnabled: Boolean = false

    private lateinit var binding: MainActivityBinding

    override fun initView() {
        binding = MainActivityBindingImpl(null, layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)
        SdkPrepareHelper.instance.prepare(this) { TabsManager(this, this).attach() }
        if (!PluginLoader.getInstance().isAvailable()) {
            PrivacyDialog.newInstance().show(supportFragmentManager, null)
        }
    }

    override fun getTabLayout(): TabLayout = binding.root.findViewById(R.id.tabLayout)

    override fun getViewPager(): ViewPager = binding.root.findViewById(R.id.viewPager)

    override fun getItems(): List<TabItem>? = TabManager.getInstance().buildTabs()

    override fun onTabSelected(position: Int, item: TabItem) = item.track()

    override fun notifyDataSetChanged() {}
}
