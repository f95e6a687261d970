/*
 * Hosts the lottery screen. On creation the activity injects router arguments, colors the status
 * bar from LotteryColors, then resolves a fragment through ARouter and swaps it into the window's
 * content view.
 */
package app.lottery.main

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.security.decrypt.ByteDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dn.vi.app.base.core.BaseActivity
import com.mc.cpyr.lib_common.utils.StatusBarUtil
import com.mc.cpyr.module_lottery.LotteryColors

@Route(path = "/lottery/main")
class LotteryMainActivity : BaseActivity() {

    override fun initView() {

    }

    private fun showLotteryFragment() {
        // The navigation result is cast straight to Fragment, so a route that resolves to anything
        // else fails here with a cast exception.
        val fragment: Fragment = ARouter.getInstance()
            .build(ByteDecoder.decode(byteArrayOf(), 139))
            .navigation() as Fragment
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // Replacing android.R.id.content lets the fragment fill the whole window, tagged with its
        // class's simple name.
        transaction.replace(
            android.R.id.content,
            fragment,
            fragment::class.java.simpleName
        )
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注入路由参数
        ARouter.getInstance().inject(this)
        // 设置状态栏颜色
        StatusBarUtil.setStatusBarColor(
            this,
            ContextCompat.getColor(
                this,
                LotteryColors.statusBarColor
            )
        )
        // This runs last in onCreate, so every onCreate, including one after recreation, commits a
        // fresh replace.
        showLotteryFragment()

    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
