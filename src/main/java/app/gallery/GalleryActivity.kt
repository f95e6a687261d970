/*
 * Shows a gallery screen with a ViewPager paged by GalleryPagerAdapter and a TabLayout kept in
 * step with it by TabLayoutMediator, each tab labeled by titleOf. onCreate gives the tab strip
 * dividers and attaches a listener that forwards tab selections to TaskDispatcher. It also wires
 * the back button to notify TaskDispatcher, track an event and finish. onResume also notifies
 * TaskDispatcher and tracks an event, and setImmersiveMode lays content out under a light status
 * bar.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.cm.logger.AppLogger
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mc.cpyr.lib_camera.CameraFaceDispatch as CameraSettings
import com.mc.cpyr.lib_camera.task.TaskDispatcher
import com.vellafen.api.filecache.DensityUtils
import com.mc.cpyr.module_photo.PhotoDrawableIds
import com.mc.cpyr.module_photo.PhotoLayoutIds
import com.mc.cpyr.module_photo.PhotoStringIds
import com.mc.cpyr.module_photo.adapter.GalleryPagerAdapter
import com.mc.cpyr.module_photo.databinding.ActivityGalleryBinding
import com.vellafen.openlib.crash.WindowHelper
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

@Route(path = "/photo/gallery")
class GalleryActivity : BaseActivity() {

    /**
     * Positions beyond 1 get a null title, so any page past the second would show an untitled tab.
     */
    private fun titleOf(position: Int): String? =
        when (position) {
            0 -> getString(PhotoStringIds.gallery_tab_first)
            1 -> getString(PhotoStringIds.gallery_tab_second)
            else -> null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityGalleryBinding>(
            this,
            PhotoLayoutIds.activity_gallery,
        )

        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        viewPager.setAdapter(GalleryPagerAdapter(this))
        // the first child of the TabLayout is the strip holding the tab views
        val tabStrip = tabLayout.getChildAt(0) as LinearLayout
        // Middle dividers are drawn only between tabs, not before the first or after the last.
        tabStrip.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        tabStrip.dividerDrawable = ContextCompat.getDrawable(
            this,
            PhotoDrawableIds.tab_divider,
        )
        val margin = DensityUtils.pxToDp(12f)
        tabStrip.setDividerPadding(margin)

        tabLayout.addOnTabSelectedListener(TabSelectedListener())

        // attach needs the adapter set above, since the mediator creates one tab per adapter page
        // and calls onConfigureTab for each.
        TabLayoutMediator(tabLayout, viewPager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                val _position = position
                tab.setText(
                    titleOf(_position)
                )
            }
        }).attach()
        binding.backView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                TaskDispatcher.onGalleryBackClicked()
                CameraSettings.trackFaceEvent(ByteDecoder.decode(byteArrayOf(), 212))
                this@GalleryActivity.finish()
            }
        })
    }

    /**
     * Every selection is logged with its position, but only positions 0 and 1 reach
     * TaskDispatcher, and unselect and reselect do nothing.
     */
    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            AppLogger.log(StringDecryptor.decrypt(byteArrayOf(), 251) + tab?.position)
            when (tab?.position) {
                0 -> TaskDispatcher.onFirstTabSelected()
                1 -> TaskDispatcher.onSecondTabSelected()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onResume() {
        super.onResume()
        TaskDispatcher.onGalleryResumed()
        CameraSettings.trackFaceEvent(StringDecryptor.decrypt(byteArrayOf(), 190))
    }

    override fun setImmersiveMode() {
        WindowHelper.setupWindow(window)
        // Assigning systemUiVisibility replaces any system UI flags set earlier on the decor view,
        // including any set by WindowHelper.setupWindow.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

}
