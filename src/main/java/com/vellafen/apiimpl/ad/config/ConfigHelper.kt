/*
 * Loads ad configuration into live data held by AdCacheManager, and then queues showable ads once.
 * refreshAdConfig builds an AdItemList from the ADConfig that oO00oOo0 returns. It stores the list
 * as a success or failure Resource in the item-list live data, then calls preloadAds.
 * refreshRewardConfig does the same for a single AdKey in the ad-result live data. preloadAds
 * needs a successful item list and a resumed activity, and only the first call that passes those
 * checks launches the queuing job, guarded by the initialized flag.
 */
package com.vellafen.apiimpl.ad.config

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.ad.cache.AdCacheManager
import com.vellafen.api.ad.cache.AdSlotName
import com.vellafen.api.ads.view.model.AdKey
import com.vellafen.api.ad.log.logInfo
import com.vellafen.api.ad.log.logWarn
import com.vellafen.api.biz.ad.entity.ad.AdItem
import com.vellafen.api.biz.ad.entity.ad.AdItemList
import com.vellafen.api.media.Resource
import com.vellafen.api.network.ScopeHelper
import com.vellafen.apiimpl.ad.AdActivityTracker
import com.vellafen.apiimpl.ad.loader.cache.AdCacheManager as AdPool
import com.vellafen.apiimpl.ad.loader.AdQueue
import com.brilavan.core.kinetic.api.oO00oOo0
import com.brilavan.core.kinetic.config.ADConfig
import com.brilavan.core.kinetic.config.oooO0Ooo
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

object ConfigHelper {

    /**
     * Set once preloadAds passes its checks, so every later call returns null; nothing here resets
     * it.
     */
    private val initialized = AtomicBoolean(false)

    init {
        StringDecryptor.decrypt(byteArrayOf(), 141)
    }

    /**
     * Reads a key string from the config with an empty-string default and wraps it in AdKey. A
     * null config throws NullPointerException, which refreshRewardConfig turns into a failed
     * Resource.
     */
    private suspend fun fetchConfig(config: oooO0Ooo?): AdKey {
        if (config == null) {
            throw NullPointerException(StringDecryptor.decrypt(byteArrayOf(), 224))
        }
        val key = config.O00Oo0O(StringDecryptor.decrypt(byteArrayOf(), 168), "")
        AdSlotName.logInfo(
                StringDecryptor.decrypt(byteArrayOf(), 76),
                "${ByteDecoder.decrypt(byteArrayOf(), 98)}$key"
        )
        return AdKey(key)
    }

    /**
     * Entries with a null key, type or code are skipped, so a list of three entries where one
     * lacks a type yields an AdItemList of two. A null or empty config list throws before the
     * switch to Dispatchers.IO.
     */
    private suspend fun buildAdList(config: ADConfig?): AdItemList {
        if (config == null) {
            throw NullPointerException(StringDecryptor.decrypt(byteArrayOf(), 236))
        }
        val list = config.oOOooo00()
        if (list == null || list.isEmpty()) {
            throw NullPointerException(ByteDecoder.decrypt(byteArrayOf(), 133))
        }
        return withContext(Dispatchers.IO) {
            val adItemList = ArrayList<AdItem>()
            for (`interface` in list) {
                val key = `interface`.O00Oo0O() ?: continue
                val type = `interface`.getType() ?: continue
                val code = `interface`.o0O0OooO() ?: continue
                adItemList.add(AdItem(key, type, code))
            }
            AdSlotName.logInfo(
                    StringDecryptor.decrypt(byteArrayOf(), 233),
                    "${ByteDecoder.decrypt(byteArrayOf(), 8)}${adItemList.size}]"
            )
            AdItemList(adItemList)
        }
    }


    //fetch ad list
    fun refreshAdConfig(force: Boolean) {
        AdSlotName.logInfo(
                ByteDecoder.decrypt(byteArrayOf(), 243),
                "${ByteDecoder.decrypt(byteArrayOf(), 147)}${force}"
        )
        // Without force, any stored value, a failed Resource included, counts as loaded and stops
        // a refetch; only a null value lets the fetch through.
        if (!force) {
            val resource = AdCacheManager.instance.getItemListLiveData().getValue()
            if (resource != null) {
                return
            }
        }
        ScopeHelper.launch {
            // Exceptions become Resource.create with the exception message, so the live data
            // always receives a value and observers see the failure.
            val resource = try {
                val adConfig = oO00oOo0.oO0OOo0o().oOOOO0oo()
                Resource.success(buildAdList(adConfig))
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.create(message = e.message)
            }
            AdCacheManager.instance.getItemListLiveData().setValue(resource)
            // Runs after setValue so preloadAds reads the list that was just stored.
            preloadAds()
        }
    }


    //fetch reward ad key
    fun refreshRewardConfig(force: Boolean) {
        AdSlotName.logInfo(
                StringDecryptor.decrypt(byteArrayOf(), 154),
                "${StringDecryptor.decrypt(byteArrayOf(), 239)}${force}"
        )
        // Same rule as the ad list: any stored result, successful or not, skips the fetch unless
        // force is true.
        if (!force) {
            val resource = AdCacheManager.instance.getAdResultLiveData().getValue()
            if (resource != null) {
                return
            }
        }
        ScopeHelper.launch {
            val resource = try {
                val rewardConfig = oO00oOo0.oO0OOo0o().o0OO00oO()
                Resource.success(fetchConfig(rewardConfig))
            } catch (e: Exception) {
                e.printStackTrace()
                Resource.create(message = e.message)
            }
            AdCacheManager.instance.getAdResultLiveData().setValue(resource)
        }
    }

    /**
     * Returns null when the job has already started, when the list is missing or failed, or when
     * no activity is resumed. A failed check leaves the flag false, so a later call can retry.
     */
    fun preloadAds(): Job? {
        val initialized = initialized.get()
        if (initialized) return null
        val resource =
                AdCacheManager.instance
                    .getItemListLiveData().getValue() as Resource<AdItemList>?
        if (resource == null || !resource.isSuccess) {
            AdSlotName.logWarn(
                    ByteDecoder.decrypt(byteArrayOf(), 4),
                    "${ByteDecoder.decrypt(byteArrayOf(), 254)}${resource?.isSuccess}${ByteDecoder.decrypt(byteArrayOf(), 196)}"
            )
            return null
        }
        val resumed = AdActivityTracker.instance.isResumed()
        if (!resumed) {
            AdSlotName.logWarn(
                    ByteDecoder.decrypt(byteArrayOf(), 62),
                    "${ByteDecoder.decrypt(byteArrayOf(), 206)}${resumed}${ByteDecoder.decrypt(byteArrayOf(), 169)}"
            )
            return null
        }
        // Set before launching, so a call made during the five-second delay returns null instead
        // of queuing the ads twice.
        this.initialized.set(true)
        return ScopeHelper.launch {
            //首次启动时等待5s
            delay(5_000)
            val showableAds = AdPool.instance.getShowableAds()
            AdSlotName.logInfo(
                    StringDecryptor.decrypt(byteArrayOf(), 180),
                    "${StringDecryptor.decrypt(byteArrayOf(), 208)}${showableAds?.size}]"
            )
            // A null result from getShowableAds enqueues nothing; otherwise each ad goes to
            // AdQueue in the order the pool returns them.
            showableAds?.run {
                for (it in this) {
                    AdQueue.getInstance().enqueue(it)
                }
            }
        }
    }

}
