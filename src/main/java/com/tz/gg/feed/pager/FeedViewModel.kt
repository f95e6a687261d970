package com.tz.gg.feed.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.AppLinks
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.data.ResultLiveData
import com.dn.vi.app.base.data.ValueHolder
import com.dn.vi.app.base.loader.DataLoader
import com.vellafen.admodule.slot.AdItem
import com.tz.gg.zz.nfs.holder.ViewHolderFactory
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.LinkedList

class FeedViewModel constructor(
    private val repository: ItemRepository.PageFetcher,
    val loading: AdCallbacks.AdEvents,
    private val dataLoader: DataLoader,
) : ViewModel() {
    val items = ResultLiveData<List<Any>>()

    val pendingPage = MutableLiveData<Int>()

    private var pageIndex: Int = 0
    private val nextPage: Int get() = pageIndex + 1

    private val pageStack = PageStack()

    private fun emitPendingPage() {
        val pendingPage = pageStack.pop()
        if (pendingPage >= 0) {
            this.pendingPage.o0OO00oO(pendingPage)
        }
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    private val disposables = CompositeDisposable()
    private var disposable: Disposable? = null

    fun loadPage(isRefresh: Boolean) {
        var needReload = 0
        if (isRefresh) {
            pageIndex = 0
            pageStack.clear()
            disposable?.dispose()
            // Start again from page 0 when nothing has been loaded yet
            if (items.value?.data.isNullOrEmpty()) {
                needReload = 1
            }
        }
        if (disposable != null && !disposable!!.isDisposed) {
            return
        }
        disposable =
            repository.fetchPage(page = if (needReload == 0) nextPage else 0, size = 10)
                .o0Oo0O00(RequestStartLogConsumer)
                .o00o00oo(ItemMapper)
                .oO0Ooo0O(AndroidSchedulers.mainThread())
                .oOOOO0oo {
                    disposable = null
                }
                .o0Oo0O00 {
                    if (isRefresh) {
                        loading.onSkip()
                    }
                }.oOO000oO({
                    pageIndex = nextPage
                    val result: MutableList<Any> = ArrayList(it)
                    val bannerId = EncodedStrings.adSlotId()
                    insertAdItem(result, 2, bannerId)
                    insertAdItem(result, 6, bannerId)
                    if (isRefresh) {
                        items.o0OO00oO(ValueHolder.Success(result))
                        if (isRefresh) {
                            loading.onSuccess()
                        }
                    } else {
                        items.o0OO00oO(
                            ValueHolder.Success(
                                ArrayList(
                                    items.value?.data ?: emptyList()
                                ).apply {
                                    addAll(result)
                                })
                        )
                    }
                    AppLinks.primaryUri()
                        .info(EncodedStrings.loadLogPrefix() + StringDecryptor.decrypt(byteArrayOf(), 53) + result.size + StringDecryptor.decrypt(byteArrayOf(), 3) + (items.value?.data?.size
                            ?: 0))
                }) {
                    AppLinks.primaryUri().error(it, ByteDecoder.decode(byteArrayOf(), 123))
                    var newData = items.value
                    if (newData?.data == null || newData.data.isNullOrEmpty()) {
                        newData = ValueHolder.Failure(EncodedStrings.loadFailedMessage())
                    }
                    items.o0OO00oO(newData)
                    val current = items.value
                    if (current == null || current.isFailure()) {
                        if (isRefresh) {
                            loading.onShow()
                        }
                    }
                }
        disposables.oooO0Ooo(disposable!!)
    }

    fun insertPendingPage() {
        pendingPage.value?.let { pendingPage ->
            this.pendingPage.o0OO00oO(null)
            insertItem(pendingPage)
        }
    }

    fun insertAdItem(result: MutableList<Any>, index: Int, bannerId: String) {
        // Positions past the end are clamped to the end of the list
        result.add(
            if (index > result.size) result.size else index,
            AdItem(
                bannerId,
                ViewHolderFactory.randomType()
            )
        )
    }

    fun insertItem(index: Int) {
        val itemDisposable = PollingStreams.feedStream
            .o0Oo0O00(RequestStartConsumer)
            .oO0Ooo0O(AndroidSchedulers.mainThread())
            .oOOOO0oo { emitPendingPage() }
            .oOO000oO({
                AppLinks.primaryUri().info(EncodedStrings.insertLogMessage())
                items.o0OO00oO(
                    ValueHolder.Success(
                        ArrayList(items.value!!.data ?: emptyList()).apply {
                            if (index < size) {
                                add(index, it)
                            }
                        })
                )
            }, ErrorConsumer)
        disposables.oooO0Ooo(itemDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private object RequestStartLogConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            AppLinks.primaryUri().info(EncodedStrings.loadStartLogMessage())
        }
    }

    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppLinks.primaryUri().warn(EncodedStrings.insertFailedLogMessage())
            AppLinks.primaryUri()
                .error(t, EncodedStrings.insertErrorLogMessage())
        }
    }

    private object RequestStartConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            AppLinks.primaryUri().info(EncodedStrings.insertStartLogMessage())
        }
    }

    private class PageStack {
        private val stack: LinkedList<Int> = LinkedList()

        fun clear() {
            stack.clear()
        }

        // Returns -1 when there is no page left
        fun pop(): Int {
            return if (stack.isNotEmpty()) {
                try {
                    stack.pop()
                } catch (e: Exception) {
                    -1
                }
            } else {
                -1
            }
        }
    }

    private object ItemMapper : Function<List<Article>, List<AbstractEntry>> {
        override fun apply(t: List<Article>): List<AbstractEntry> {
            return AdUtils.toAdItems(t)
        }
    }
}
