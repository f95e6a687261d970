/*
 * Search container page whose back handling first restores the contained fragment. If another
 * fragment occupies the container, back shows the contained one again instead of leaving. Only
 * when it is already on top does the base class handle back. goBack shares this logic, and
 * initWindow paints the window white before the base window setup.
 */
package app.quavilor.search

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.Fragment
import app.page.PageContainerActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.ui.ProxyConfig

/**
 * 搜索页面容器 Activity，承载搜索 fragment。
 */
@Route(path = "/quavilor/page/searching")
class SearchActivity : PageContainerActivity(), ProxyConfig {
    override fun goBack() = handleBackPress()

    override fun initWindow(): Boolean {
        window.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        return super.initWindow()
    }

    override fun handleBackPress() {
        val currentFragment = containedFragment
        if (currentFragment != null) {
            val topFragment = supportFragmentManager.findFragmentById(getContainerId())
            if (currentFragment != topFragment) {
                // 最前面 Fragment 不是当前 Fragment, 则切换 显示当前 Fragment
                showCurrentFragment()
                return
            }
        }

        super.handleBackPress()
    }

    fun showCurrentFragment() {
        val fragment = containedFragment
        if (fragment != null) {
            showFragment(fragment)
        }
    }

    /**
     * The fragment's full class name is the tag, and the replace is not added to the back stack,
     * so a back pop will not bring back the fragment it replaced.
     */
    fun showFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(getContainerId(), fragment, fragment.javaClass.name)
        transaction.commit()
    }
}
