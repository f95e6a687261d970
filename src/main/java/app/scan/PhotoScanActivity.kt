/*
 * Activity routed at /photo/scan that reads a photo path from its intent and compresses that file
 * when the path is present. It then shows ScanFragment with the current camera filter type. When
 * the fragment reports a result, it opens another route and finishes.
 */
package app.scan

import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.core.BaseActivity
import com.mc.cpyr.lib_camera.CameraFaceDispatch
import com.mc.cpyr.lib_camera.image.CameraLog
import com.mc.cpyr.module_photo.scan.ScanFragment
import com.vellafen.openlib.crash.WindowHelper
import com.alibaba.android.arouter.launcher.ARouter as PageRouter
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import reactive.ext.core.observer.subscribeResult

@Route(path = "/photo/scan")
class PhotoScanActivity : BaseActivity() {

    /**
     * 图片的路径
     */
    private var photoPath: String? = ""

    /**
     * 显示扫描的Fragment
     */
    private fun showScanFragment(photoPath: String?, filterType: String) {
        // The filter type is read at call time, so the fragment gets whatever CameraFaceDispatch
        // holds at that moment.
        val fragment = ScanFragment.newInstance(photoPath, filterType)
        fragment.showForResult(supportFragmentManager, ByteDecoder.decrypt(byteArrayOf(), 61))
            .subscribeResult {
                // Navigation starts before finish(), so the next page is requested while this
                // activity is still alive.
                PageRouter.getInstance().build(ByteDecoder.decrypt(byteArrayOf(), 213)).navigation()
                finish()
            }
    }

    /**
     * 开始扫描
     */
    private fun startScan() {
        //先显示扫描的Fragment
        showScanFragment(photoPath, CameraFaceDispatch.type.value)
    }

    override fun initView() {
        WindowHelper.setupWindow(window)
        // Lets the layout extend behind the status bar and switches to dark status bar icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR  //黑色字体
        // When the extra is absent, getStringExtra returns null and replaces the empty default.
        photoPath = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), 164))
        CameraLog.getInstance().info(StringDecryptor.decrypt(byteArrayOf(), 122) + photoPath)
        //压缩照片
        photoPath?.let {
            CameraFaceDispatch.compressFile(this, it)
        }
        // The scan starts even when photoPath is null, so the fragment may receive a null path.
        startScan()
    }
}
