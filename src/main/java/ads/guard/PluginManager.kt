package ads.guard

import android.content.Context
import app.ads.config.refresh.FragmentAdLoader
import app.ads.config.refresh.FragmentAdProvider
import app.ads.network.receiver.NetworkAdWorker
import app.ads.pipe.install.InstallAdSource
import app.ads.receiver.PackageChangeProxy
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import ads.proxy.loader.AdRetryLoader
import com.dn.vi.app.cm.log.Logger
import com.tz.gg.pipe.ElapsedTimer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class PluginManager private constructor() {
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    private val plugins by lazy { LinkedHashMap<String, Plugin>() }
    private val client by lazy { ElapsedTimer() }

    init {
        // 注册插件
        addPlugin(NetworkAdWorker())
        addPlugin(FragmentAdLoader())
        addPlugin(FragmentAdProvider())
        addPlugin(InstallAdSource())
        addPlugin(PackageChangeProxy())
        addPlugin(AdRetryLoader())
    }

    companion object {
        val tag = EncodedStrings.logTag()
        val instance by lazy { PluginManager() }

        fun getLogger(): Logger.AppLogger {
            return Logger.withTag(tag)
        }
    }

    fun getScope() = scope

    fun register(type: String, plugin: Plugin) {
        plugins[type] = plugin
    }

    fun find(type: String): Plugin? {
        return plugins[type]
    }

    fun addPlugin(plugin: Plugin) {
        register(plugin.getType(), plugin)
    }

    private fun isCooldownOver(): Boolean {
        client.update()

        val diff = client.elapsed()
        if (diff != -1L && diff <= 3000) {
            getLogger().log(EncodedStrings.cooldownMessage() + "[" + diff + ByteDecoder.decode(byteArrayOf(), 162))
            // 3秒内只能运行一次
            return false
        }
        return true
    }

    fun initPlugins(context: Context) {
        for ((_, plugin) in plugins) {
            plugin.initialize(context)
        }
    }

    fun startPlugin(request: Request): Boolean {
        this.getScope().launch {
            val found = this@PluginManager.find(request.getType())
            if (found != null && found.matches(request)) {
                getLogger().log(StringDecryptor.decrypt(byteArrayOf(), 244) + found.getName())
                this@PluginManager.runPlugin(request, found)
                return@launch
            }

            // Fall back to the first other plugin that accepts the request
            var match: Plugin? = null
            for ((_, it) in plugins) {
                if (it != found && it.matches(request)) {
                    match = it
                    break
                }
            }

            if (match != null) {
                getLogger().log(ByteDecoder.decode(byteArrayOf(), 228) + match.getName())
                this@PluginManager.runPlugin(request, match)
            } else {
                getLogger().log(ByteDecoder.decode(byteArrayOf(), 210) + request.toString())
            }
        }
        return true
    }

    suspend fun runPlugin(request: Request, plugin: Plugin): Boolean {
        getLogger().log(EncodedStrings.runMessage() + ByteDecoder.decode(byteArrayOf(), 74) + plugin.getName() + "]")

        if (!isCooldownOver()) {
            return false
        }

        val result = plugin.start(request)
        getLogger().log(EncodedStrings.resultMessage() + " " + result + ByteDecoder.decode(byteArrayOf(), 244) + plugin.getName() + "]")
        if (result) {
            client.mark()
        }
        return true
    }
}
