package app.webpage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.fontscale.oooO0Ooo
import androidx.lifecycle.ViewModelProvider
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ui.fragment.FragmentLogger as LogTagHolder
import com.vellafen.api.filecache.StatusBarHelper
import com.vellafen.api.media.Consumer
import com.vellafen.api.media.Resource
import com.vellafen.apiimpl.news.databinding.WebPageBinding
import com.vellafen.apiimpl.news.feed.web.WebPageHost

/**
 * Generic in-app WebView Activity for displaying web pages.
 *
 * Accepts a URL and title via Intent extras and supports back navigation
 * through WebView history before finishing the Activity.
 */
class WebPageActivity : AppCompatActivity() {

    companion object {

        private var finishCallback: Consumer<Boolean>? = null

        init {
            ByteDecoder.decode(byteArrayOf(), 140)
            StringDecryptor.decrypt(byteArrayOf(), 148)
            ByteDecoder.decode(byteArrayOf(), 243)
        }

        /** Registers a callback invoked with `true` when this Activity is destroyed, not for a re-creation. */
        @JvmStatic
        fun setFinishCallback(callback: Consumer<Boolean>?) {
            finishCallback = callback
        }

        /**
         * Launches this Activity with the given [url] and [title].
         *
         * @param context Any context that can launch an Activity.
         * @param url The web page URL to load.
         * @param title The page title shown in the header bar.
         * @param finishCallback Callback invoked with `true` when the
         *   Activity is destroyed, not for a re-creation.
         */
        fun startActivity(
            context: Context,
            url: String,
            title: String,
            finishCallback: Consumer<Boolean>
        ) {
            val intent = Intent(context, WebPageActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), 58), url)
            intent.putExtra(StringDecryptor.decrypt(byteArrayOf(), 118), title)
            setFinishCallback(finishCallback)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: WebPageBinding

    private val viewModel: WebPageHost by lazy {
        ViewModelProvider(this).get(WebPageHost::class.java)
    }

    private var pageTitle = ""
    private var pageUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebPageBinding.inflate(
            layoutInflater
        ).apply { lifecycleOwner = this@WebPageActivity }
        setContentView(binding.root)
        StatusBarHelper.applyImmersive(window)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
        }
        window?.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)

        readIntentExtras()
        setupClickListeners()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.unbind()
            val webViewParent = binding.webView.parent
            if (webViewParent is ViewGroup) {
                webViewParent.removeView(binding.webView)
            }
            binding.webView.destroy()
            binding.lifecycleOwner = null
        }
        // re-created (turned): the page is not closed yet
        if (!isChangingConfigurations) {
            finishCallback?.accept(true)
            finishCallback = null
        }
    }

    override fun onBackPressed() {
        handleBack()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    /**
     * Reads [pageTitle] and [pageUrl] Intent extras, finishes when the URL is
     * empty, otherwise configures the WebView via [WebPageHost], loads the page,
     * and shows the feed.
     */
    private fun readIntentExtras() {
        pageTitle = intent?.getStringExtra(StringDecryptor.decrypt(byteArrayOf(), 221)) ?: ""
        pageUrl = intent?.getStringExtra(ByteDecoder.decode(byteArrayOf(), 248)) ?: ""

        LogTagHolder.log(
            ByteDecoder.decode(byteArrayOf(), 255),
            StringDecryptor.decrypt(byteArrayOf(), 137) + pageTitle + ByteDecoder.decode(byteArrayOf(), 89) + pageUrl
        )

        if (pageUrl.isEmpty()) {
            LogTagHolder.error(
                ByteDecoder.decode(byteArrayOf(), 162),
                StringDecryptor.decrypt(byteArrayOf(), 77)
            )
            finish()
            return
        }

        binding.titleView.text = pageTitle
        viewModel.configureSettings(binding.webView)
        viewModel.attachClients(binding.webView)
        viewModel.openUrl(binding.webView, pageUrl)
        viewModel.showFeed(this, binding.feedContainer)
    }

    /** Wires up click listeners for the back, close, and retry views. */
    private fun setupClickListeners() {
        binding.errorLayout.errorView.visibility = View.GONE
        binding.backButton.setOnClickListener { onBackClicked(it) }
        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.errorLayout.errorView.setOnClickListener { onRetryClicked(it) }
    }

    /** Observes config changes, ViewModel title, loading, progress, and error state. */
    private fun observeViewModel() {
        FragmentConfig.getInstance().results.observe(this) { onFontConfigChanged(it) }
        viewModel.title.observe(this) { onTitleChanged(it) }
        viewModel.loading.observe(this) { onProgressVisibilityChanged(it) }
        viewModel.progress.observe(this) { onProgressChanged(it) }
        viewModel.pageReady.observe(this) { onErrorVisibilityChanged(it) }
    }

    // ---- LiveData callbacks ----

    private fun onFontConfigChanged(config: Resource<*>?) {
        val scale = oooO0Ooo.oooO0Ooo().oooO0Ooo()
        viewModel.applyTextZoom(binding.webView, scale)
    }

    private fun onTitleChanged(title: String?) {
        if (title != null) {
            binding.titleView.text = title
        }
    }

    private fun onProgressVisibilityChanged(loading: Boolean) {
        binding.progressBar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun onProgressChanged(progress: Int) {
        binding.progressBar.progress = progress
    }

    private fun onErrorVisibilityChanged(pageReady: Boolean) {
        if (pageReady) {
            binding.errorLayout.errorView.visibility = View.GONE
        } else {
            binding.errorLayout.errorView.visibility = View.VISIBLE
        }
    }

    // ---- Action handlers ----

    private fun handleBack() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    private fun onBackClicked(view: View) {
        handleBack()
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun onRetryClicked(view: View) {
        viewModel.openUrl(binding.webView, pageUrl)
    }
}
