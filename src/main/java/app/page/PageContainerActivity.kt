/*
 * Hosts one Fragment chosen at runtime. The fragment is taken from IntentHelper if possible, and
 * otherwise created by reflection from the class name in this activity's manifest meta-data.
 * useFragment loads the fragment and reports whether one was found. onCreate branches on
 * checkUseFragment, calling either initContent or adding the fragment to the container. The
 * toolbar navigation button and back presses share one handler.
 */
package app.page

import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.core.BaseActivity
import com.dn.vi.app.base.R
import com.dn.vi.app.base.helper.IntentHelper
import com.dn.vi.app.cm.log.Logger

/**
 * Page容器，显示一个 Fragment
 *
 * 用法1：在 AndroidManifest 中注册
 * <activity android:name="PageContainerActivity">
 *     <meta-data android:name="Contain:Fragment" android:value="[全类名]"></meta-data>
 * </activity>
 *
 * 用法2：用 IntentHelper 中转，key 为 "Contain:Fragment"
 */
@Route(path = "/base/page/container")
open class PageContainerActivity : BaseActivity() {

    /**
     * The contained fragment is added without addToBackStack, so popping only removes later
     * entries. The activity finishes only when the stack is empty.
     */
    private fun popBackStackOrFinish() {
        val stackEntryCount = supportFragmentManager.backStackEntryCount
        if (stackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
    }

    // 真正显示的 fragment
    protected var containedFragment: Fragment? = null
        /**
         * Only loadFragment assigns this; subclasses can read it but not set it.
         */
        private set

    /**
     * Each call reruns loadFragment and replaces containedFragment. On the reflection path, that
     * means a fresh instance is created each time.
     */
    override fun useFragment(): Boolean {
        loadFragment()
        return containedFragment != null
    }

    fun getContainerId(): Int {
        return containerId
    }

    /**
     * Defaults to the window's content view. Nothing in this class changes it; getContainerId
     * exposes it.
     */
    private var containerId = android.R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // For layouts without R.id.toolbar, findViewById returns null and no listener is set.
        findViewById<Toolbar>(R.id.toolbar)?.apply {
            setNavigationOnClickListener { popBackStackOrFinish() }
        }

        // The callback is created enabled and never disabled, so it replaces the default back
        // behaviour for the activity's whole life.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                popBackStackOrFinish()
            }
        })

        if (!checkUseFragment()) {
            initContent()
        } else {
            // With no fragment loaded, onCreate returns without adding anything and without
            // calling initContent.
            val fragment = containedFragment ?: return
            val trans: FragmentTransaction = supportFragmentManager.beginTransaction()
            // The fragment is tagged with its fully qualified class name so it can be looked up by
            // tag.
            trans.add(containerId, fragment, fragment::class.java.name)
            trans.commit()
        }
    }

    private fun loadFragment() {
        IntentHelper.instance
        val fragment = IntentHelper.instance
            .get("Contain:Fragment")
        // A value of any other type fails the safe cast and falls through to the manifest lookup.
        containedFragment = fragment as? Fragment

        if (containedFragment == null) {
            val start = System.currentTimeMillis()
            val className = try {
                val packageManager = packageManager
                // Uses the runtime class, so a subclass reads its own manifest entry.
                val info = packageManager.getActivityInfo(
                    ComponentName(
                        this@PageContainerActivity,
                        this@PageContainerActivity::class.java
                    ),
                    PackageManager.GET_META_DATA
                )
                info.metaData?.getString("Contain:Fragment")
            } catch (e: Exception) {
                null
            }

            if (!className.isNullOrEmpty()) {
                containedFragment = try {
                    val clazz: Class<*> = Class.forName(className)
                    // Requires a public no-argument constructor. A missing class, missing
                    // constructor or construction error ends as null, and a class that is not a
                    // Fragment is dropped by the cast.
                    val constructor = clazz.getConstructor()
                    constructor.newInstance() as? Fragment
                } catch (e: Exception) {
                    null
                }
            }

            // The time covers only the manifest lookup and reflection. It is logged even when no
            // fragment was created.
            Logger.getLogger("timeUsage")
                .debug("[CreateFragment] cost: ${System.currentTimeMillis() - start}")
        }
    }

    override fun initView() {
        // do nothing, just for override
    }
}
