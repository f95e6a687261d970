package app.ads.pipe.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.cm.logger.AppLogger
import com.vellafen.api.scope.AppScope
import com.tz.gg.appproxy.ProxyReport
import com.tz.gg.appproxy.WeightedRandomPool
import com.tz.gg.appproxy.config.ProxyConfigManager
import com.tz.gg.appproxy.config.bean.AppProxyConfig
import com.tz.gg.pipe.AdsException
import ads.guard.AdTask
import ads.guard.AdGuard
import ads.guard.TypedValue2
import app.ads.pipe.core.handler.registry.HandlerRegistry
import app.ads.pipe.core.report.AdErrors
import app.ads.pipe.core.page.FragmentProviderHolder
import app.ads.pipe.core.page.PageType
import app.ads.launch2.ProxyRefresher
import app.flow.fragment.FragmentFactory
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * 安装广告数据源
 *
 * 监听广播取得包名，交给处理器处理，
 * 处理成功后触发任务，加载对应的代理广告 Fragment。
 *
 * 流程：
 * 1. 从代理配置获取配置项列表
 * 2. 通过加权随机池选择一个配置项
 * 3. 通过 [FragmentFactory] 获取对应源
 * 4. 由源创建 Fragment，交给 [FragmentProviderHolder] 展示
 */
class InstallAdSource : AdTask() {

    companion object {
        init {
            // 类加载时解码一次，结果未使用
            StringDecryptor.decrypt(byteArrayOf(), 58)
        }
    }

    private var installJob: Job? = null

    private val logger = AppLogger.create(StringDecryptor.decrypt(byteArrayOf(), 81))

    override val name: String
        get() = ByteDecoder.decode(byteArrayOf(), 8)

    override val type: String
        get() = PageType.INSTALL.typeName()

    override suspend fun matches(params: TypedValue2): Boolean {
        if (!accepts(params)) return false
        logger.d("${EncodedStrings.matchLogPrefix()} $params ")
        return true
    }

    override suspend fun start(params: TypedValue2): Boolean {
        val packageName = params.value() as? String
        logger.d("${EncodedStrings.startLogPrefix()}$name${StringDecryptor.decrypt(byteArrayOf(), 145)}$packageName")
        if (packageName.isNullOrEmpty()) {
            logger.w(ByteDecoder.decode(byteArrayOf(), 111))
            return false
        }
        try {
            AdGuard.getInstance().verifyAdAllowed()
            loadAdsFor(packageName)
        } catch (e: Exception) {
            val adError = (e as? AdsException)?.code ?: -10
            if (e is AdsException) {
                logger.printf(EncodedStrings.adsErrorLogPrefix() + StringDecryptor.decrypt(byteArrayOf(), 26), e.message, e.code)
            } else {
                logger.e(e, EncodedStrings.errorLogMessage())
            }
            ProxyReport.report(EncodedStrings.errorEventName(), AdErrors.describe(adError))
            return false
        }
        return true
    }

    /**
     * 为目标包名加载对应的广告 Fragment
     *
     * 1. 从代理配置获取配置项列表
     * 2. 从加权随机池中选择一个配置项
     * 3. 根据配置项获取对应源
     * 4. 由源创建 Fragment 并展示
     *
     * @throws AdsException 加载失败时抛出
     */
    private suspend fun loadAdsFor(packageName: String) {
        val configData = ProxyConfigManager.getConfig()
        val target = configData?.appConfig() ?: throw AdsException(12, EncodedStrings.noConfigMessage())
        val items = target.items()
        if (items.isNullOrEmpty()) {
            throw AdsException(103002, EncodedStrings.noItemsMessage())
        }
        val pool = WeightedRandomPool<AppProxyConfig.Item>()
        items.forEach { item ->
            pool.add(WeightedRandomPool.Entry(item), item.weight())
        }
        val picked = try {
            pool.pick()
        } catch (e: Exception) {
            throw AdsException(13, e.message ?: "")
        }
        val config = picked.duplicate().apply {
            setTag(ByteDecoder.decode(byteArrayOf(), 21))
        }
        logger.d("${EncodedStrings.pickLogPrefix()}${ByteDecoder.decode(byteArrayOf(), 68)}$config[${name}]")
        withContext(Dispatchers.Main) {
            val source = FragmentFactory.create(
                FragmentFactory.Request(config, PageType.INSTALL.typeName())
            ) ?: throw AdsException(14, EncodedStrings.noSourceMessage())
            val refresher = ProxyRefresher(config)
            val originalFragment = source.createFragment(config, refresher) ?: throw AdsException(15, EncodedStrings.noFragmentMessage())
            val providerWrapper = FragmentProviderHolder(AppContext.get(), originalFragment).apply {
                setType(PageType.INSTALL.typeName())
            }
            source.attach(providerWrapper)
            providerWrapper.show()
        }
    }

    override fun initialize(context: Context): Boolean {
        IntentFilter().apply {
            addAction(StringDecryptor.decrypt(byteArrayOf(), 187))
            addDataScheme(StringDecryptor.decrypt(byteArrayOf(), 17))
        }.also { filter ->
            context.registerReceiver(
                installReceiver,
                filter
            )
        }
        return true
    }

    private val installReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val action = intent.action ?: return
            if (!(action == StringDecryptor.decrypt(byteArrayOf(), 203))) {
                return
            }
            val packageName = intent.data?.schemeSpecificPart
            val moveToStash = intent.getBooleanExtra(ByteDecoder.decode(byteArrayOf(), 149), false)
            logger.d("${ByteDecoder.decode(byteArrayOf(), 106)}${packageName}${StringDecryptor.decrypt(byteArrayOf(), 73)}${moveToStash}")
            if (moveToStash) {
                logger.w(ByteDecoder.decode(byteArrayOf(), 122))
                return
            }
            startFromReceiver(packageName)
        }
    }

    private fun startFromReceiver(packageName: String?) {
        if (packageName.isNullOrEmpty()) return
        val pipe = HandlerRegistry.getInstance().find(20) ?: run {
            logger.w(StringDecryptor.decrypt(byteArrayOf(), 76))
            return
        }
        installJob?.cancel()
        installJob = AppScope.launchTask {
            val settings = pipe.handle(packageName)
            logger.d(StringDecryptor.decrypt(byteArrayOf(), 184) + settings)
            if (settings)
                trigger(buildParams(packageName))
        }
    }
}
