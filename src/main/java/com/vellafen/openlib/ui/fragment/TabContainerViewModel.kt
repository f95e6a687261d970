/*
 * Hands a Fragment for a tab to a Consumer, wrapped as a Resource success or failure. loadData is
 * the entry point. One tab type gets its fragment at once from FragmentRouter. Every other type
 * goes through NewTabHelper inside a coroutine on the activity's lifecycleScope, which awaits an
 * RxJava Single. The class holds no state, and thrown errors also reach the consumer as a failure.
 */
package com.vellafen.openlib.ui.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.media.Consumer
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentRouter
import com.tz.gg.kits.newtab.NewTabHelper
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class TabContainerViewModel : ViewModel() {

    private fun loadCachedFragment(
        activity: FragmentActivity,
        tabType: String,
        consumer: Consumer<Resource<Fragment>>
    ) {
        // The fragment is built on the caller's thread, so the consumer is called before loadData
        // returns.
        val fragment = FragmentRouter.getInstance().createFragment(0, StringDecryptor.decode(byteArrayOf(), 17))
        if (fragment == null) consumer.accept(Resource.failure(ByteDecoder.decode(byteArrayOf(), 15)))
        else consumer.accept(Resource.success(fragment))
    }

    fun loadData(
        activity: FragmentActivity,
        tabType: String,
        consumer: Consumer<Resource<Fragment>>
    ) {
        // A matching tab type takes the synchronous path and returns early, so no coroutine is
        // launched for it.
        if (tabType == StringDecryptor.decode(byteArrayOf(), 123)) {
            loadCachedFragment(activity, tabType, consumer)
            return
        }

        // The coroutine is bound to the activity's lifecycle, so if the activity is destroyed
        // before the Single finishes, the consumer is never called.
        activity.lifecycleScope.launch {
            val result: Resource<Fragment> = loadDataSync(activity, tabType)
            consumer.accept(result)
        }
    }

    private suspend fun loadDataSync(
        activity: FragmentActivity,
        tabType: String
    ): Resource<Fragment> {

        // An unknown tab type fails at once, before any Single is created.
        val tabItem = NewTabHelper.findTabItem(tabType)
            ?: return Resource.failure(ByteDecoder.decode(byteArrayOf(), 5))
        val fragmentSingle: Single<Fragment> = NewTabHelper.createFragmentSingle(activity, tabItem)

        val result: Resource<Fragment>? = try {
            // await suspends until the Single emits; an error signal is thrown here and caught
            // below.
            val fragment = fragmentSingle.await()
            fragment?.let { Resource.success(it) }
                ?: Resource.failure(ByteDecoder.decode(byteArrayOf(), 89))
        } catch (e: Throwable) {
            // Only a fixed message reaches the consumer, not the exception itself.
            e.printStackTrace()
            Resource.failure(StringDecryptor.decode(byteArrayOf(), 6))
        }
        return result ?: Resource.failure(ByteDecoder.decode(byteArrayOf(), 203))
    }

    companion object {
        init {
            StringDecryptor.decode(byteArrayOf(), 153)
        }
    }

}
