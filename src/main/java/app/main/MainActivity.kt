/*
 * Shows a storage-access prompt screen, reports how it was launched and how it closes, and
 * finishes itself on every exit path. A tap on the open button asks StorageAccessHelper for tree
 * access and then opens GuideActivity. The picker's answer comes back through onActivityResult,
 * which stores the returned data, reports the result and closes the screen. Taps on the root
 * layout or the close icon finish the screen through finishWithExit.
 */
package app.main

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.events.AppEventSender
import app.storage.StorageAccessHelper
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.alibaba.android.arouter.facade.annotation.Route
import com.dn.vi.app.base.view.drawable.BackgroundDrawable
import com.vellafen.cleancore.R
import n.x.guide.GuideActivity
import org.jetbrains.anko.dip

@Route(path = "/rp/main")
open class MainActivity : Activity() {
    private var launchSource = ""

    fun finishWithExit() {
        finish()
        AppEventSender.reportClicked(StringDecryptor.decrypt(byteArrayOf(), 54))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The data is saved before the result code is checked, so it is passed along whatever the
        // result.
        StorageAccessHelper.saveTreeUri(this, data)
        // Result codes other than OK and CANCELED report nothing but still reach finish.
        when (resultCode) {
            Activity.RESULT_OK -> AppEventSender.reportClicked(ByteDecoder.decode(byteArrayOf(), 218))
            Activity.RESULT_CANCELED -> AppEventSender.reportClicked(StringDecryptor.decrypt(byteArrayOf(), 239))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(background)
        setContentView(R.layout.activity_storage_access)
        // The launching intent must carry this extra, because !! throws if it is missing.
        launchSource = intent.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), 190))!!
        AppEventSender.reportShown(launchSource)
        findViewById<TextView>(R.id.tv_open).setOnClickListener {
            // Both calls run on the same tap in this order, so the guide is started right after
            // the access request.
            StorageAccessHelper.requestTreeAccess(this@MainActivity)
            val intent = Intent(this@MainActivity, GuideActivity::class.java)
            startActivity(intent)
        }
        findViewById<RelativeLayout>(R.id.layout_root).setOnClickListener { finishWithExit() }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { finishWithExit() }
    }

    // White window background, sized from 12 units through the Context extension
    protected open val background: Drawable by lazy {
        // This is built lazily on first read in onCreate, and an open subclass can override it to
        // supply another window drawable.
        BackgroundDrawable(this, Color.WHITE).apply { cornerRadius = dip(12) }
    }
}
