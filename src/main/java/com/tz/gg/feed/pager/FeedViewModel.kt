/*
 * Drives a paged item list for a screen: loadPage fetches a page of 10 articles from the
 * repository, maps them to entries, adds two ad slots and posts the list to items as a
 * ValueHolder. A refresh replaces the list, while a later page is appended to it. A fetch that is
 * still running blocks a new one, except that a refresh disposes it first. insertPendingPage
 * splices one streamed item in at the position held in pendingPage, and afterwards the next stored
 * position is posted. Every subscription goes into one CompositeDisposable that is released in
 * onCleared.
 */
package com.tz.gg.feed.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.AppLinks
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.dn.vi.app.base.data.ValueHolder
import com.vellafen.admodule.slot.AdSlot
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
) : ViewModel() {
    /**
     * Holds the whole displayed list. A success replaces it or appends to it, and a failure posts
     * an Error only when the list is empty.
     */
    val items = MutableLiveData<ValueHolder<List<Any>>>()

    /**
     * Position where insertPendingPage should splice one streamed item; it is set to null once
     * consumed.
     */
    val pendingPage = MutableLiveData<Int>()

    /**
     * Count of pages loaded in this sequence. After a refresh resets it to 0, nextPage asks for
     * page 1, and each success moves it up by one.
     */
    private var pageIndex: Int = 0
    private val nextPage: Int get() = pageIndex + 1

    private val pageStack = PageStack()

    /**
     * pop returns -1 on an empty stack, so only real positions are posted.
     */
    private fun emitPendingPage() {
        val pendingPage = pageStack.pop()
        if (pendingPage >= 0) {
            this.pendingPage.postValue(pendingPage)
        }
    }

    /**
     * Changes which page the next non-refresh loadPage requests.
     */
    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    private val disposables = CompositeDisposable()
    private var disposable: Disposable? = null

    fun loadPage(isRefresh: Boolean) {
        // Acts as a flag: 1 sends the request for page 0 instead of nextPage.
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
        // A refresh has already disposed any running fetch above, so only a non-refresh call can
        // be dropped here.
        if (disposable != null && !disposable!!.isDisposed) {
            return
        }
        // Example: a refresh with an empty list requests page 0 with size 10; a later load with
        // pageIndex 3 requests page 4. Mapping runs before the switch to the main thread.
        disposable =
            repository.fetchPage(if (needReload == 0) nextPage else 0, 10)
                .doOnSubscribe(RequestStartLogConsumer)
                .map(ItemMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // Clearing the field on completion, error or dispose lets the next loadPage
                    // start.
                    disposable = null
                }
                .doOnSubscribe {
                    if (isRefresh) {
                        loading.onSkip()
                    }
                }.subscribe({
                    // This advances even when page 0 was requested, so pageIndex goes from 0 to 1
                    // either way.
                    pageIndex = nextPage
                    val result: MutableList<Any> = ArrayList(it)
                    val bannerId = EncodedStrings.adSlotId()
                    // The second index counts the first ad. With 10 entries, the ads land at 2 and
                    // 6 in a 12-item list; with 1 entry, clamping puts them at 1 and 2.
                    insertAdItem(result, 2, bannerId)
                    insertAdItem(result, 6, bannerId)
                    if (isRefresh) {
                        items.postValue(ValueHolder.Success(result))
                        if (isRefresh) {
                            loading.onClose()
                        }
                    } else {
                        // Later pages go onto a copy of the current list, or onto an empty list if
                        // there is none.
                        items.postValue(
                            ValueHolder.Success(
                                ArrayList(
                                    items.value?.data ?: emptyList()
                                ).apply {
                                    addAll(result)
                                })
                        )
                    }
                    AppLinks.primaryUri
                        .info(EncodedStrings.loadLogPrefix() + StringDecryptor.decrypt(byteArrayOf(), 53) + result.size + StringDecryptor.decrypt(byteArrayOf(), 3) + (items.value?.data?.size
                            ?: 0))
                }) {
                    AppLinks.primaryUri.error(it, ByteDecoder.decode(byteArrayOf(), 123))
                    // A failed fetch keeps a list that still has entries; only a missing or empty
                    // list becomes an Error.
                    var newData = items.value
                    if (newData?.data == null || newData.data.isNullOrEmpty()) {
                        newData = ValueHolder.Error(EncodedStrings.loadFailedMessage())
                    }
                    items.postValue(newData)
                    val current = items.value
                    // onShow is called only on a refresh, and only when the value read back is
                    // missing or failed.
                    if (current == null || current.isFailed()) {
                        if (isRefresh) {
                            loading.onShow()
                        }
                    }
                }
        // Registering the fetch here ties it to the ViewModel's lifetime.
        disposables.add(disposable!!)
    }

    fun insertPendingPage() {
        // Posting null first keeps the same position from being inserted twice.
        pendingPage.value?.let { pendingPage ->
            this.pendingPage.postValue(null)
            insertItem(pendingPage)
        }
    }

    fun insertAdItem(result: MutableList<Any>, index: Int, bannerId: String) {
        // Positions past the end are clamped to the end of the list
        result.add(
            if (index > result.size) result.size else index,
            AdSlot(
                bannerId,
                ViewHolderFactory.createRandom()
            )
        )
    }

    /**
     * Each item from feedStream is added at index only when index is below the current size;
     * otherwise that item is dropped. doFinally then posts the next stacked position, which chains
     * the insertions.
     */
    fun insertItem(index: Int) {
        val itemDisposable = PollingStreams.feedStream
            .doOnSubscribe(RequestStartConsumer)
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { emitPendingPage() }
            .subscribe({
                AppLinks.primaryUri.info(EncodedStrings.insertLogMessage())
                items.postValue(
                    ValueHolder.Success(
                        ArrayList(items.value!!.data ?: emptyList()).apply {
                            if (index < size) {
                                add(index, it)
                            }
                        })
                )
            }, ErrorConsumer)
        disposables.add(itemDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops all fetches and insertions, so no callback posts after the ViewModel is gone.
        disposables.dispose()
    }

    private object RequestStartLogConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            AppLinks.primaryUri.info(EncodedStrings.loadStartLogMessage())
        }
    }

    /**
     * A failed insertion is only logged and leaves the list unchanged.
     */
    private object ErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            AppLinks.primaryUri.warn(EncodedStrings.insertFailedLogMessage())
            AppLinks.primaryUri
                .error(t, EncodedStrings.insertErrorLogMessage())
        }
    }

    private object RequestStartConsumer : Consumer<Disposable> {
        override fun accept(t: Disposable) {
            AppLinks.primaryUri.info(EncodedStrings.insertStartLogMessage())
        }
    }

    /**
     * Positions waiting to be inserted; pop takes the head of the list.
     */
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

    /**
     * Lets toAdItems be used in map, turning fetched articles into list entries.
     */
    private object ItemMapper : Function<List<Article>, List<AbstractEntry>> {
        override fun apply(t: List<Article>): List<AbstractEntry> {
            return toAdItems(t)
        }
    }
}
