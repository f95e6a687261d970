package app.launcher

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dn.cxs.evnonex.weather.databinding.MainActivityBinding
import com.dn.cxs.evnonex.weather.databinding.MainActivityBindingImpl
import com.evnonex.weather.R
import com.mc.cpyr.appinclude.tabs.TabManager
import com.tz.gg.kits.newtab.item.TabItem
import com.tz.gg.pipe.router.PluginLoader
import com.vellafen.api.media.Selectable
import com.vellafen.openlib.ui.agreement.PrivacyDialog

/**
 * Launcher screen: the bottom tab bar built by [TabManager] and the page of the selected tab.
 * As the app's main screen it is [Selectable]: the ad layer starts preloading once it is resumed.
 */
class MainActivity : AppCompatActivity(), Selectable {

    private lateinit var binding: MainActivityBinding

    private val tabs = mutableListOf<TabItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBindingImpl(null, layoutInflater.inflate(R.layout.activity_main, null))
        setContentView(binding.root)
        loadTabs()
        if (!PluginLoader.getInstance().isAvailable()) {
            PrivacyDialog.newInstance().show(supportFragmentManager, null)
        }
    }

    private fun loadTabs() {
        val items = TabManager.getInstance().buildTabs() ?: return
        for (item in items) {
            if (!item.isSelectable) {
                continue
            }
            if (item.fragment == null) {
                try {
                    item.fragment = item.createFragment() ?: item.createFragmentAsync()?.blockingFirst()
                } catch (err: Throwable) {
                    err.printStackTrace()
                }
            }
            if (item.fragment != null) {
                tabs.add(item)
            }
        }
        tabs.forEachIndexed { index, item ->
            val tabView = TextView(this)
            tabView.text = item.title
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, item.iconResId, 0, 0)
            tabView.setOnClickListener { selectTab(index) }
            binding.bottomBar.addView(tabView, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        if (tabs.isNotEmpty()) {
            selectTab(0)
        }
    }

    private fun selectTab(position: Int) {
        val item = tabs[position]
        for (i in 0 until binding.bottomBar.childCount) {
            binding.bottomBar.getChildAt(i).isSelected = i == position
        }
        supportFragmentManager.beginTransaction()
            .replace(binding.contentLayout.id, item.fragment!!)
            .commit()
        item.track()
    }
}
