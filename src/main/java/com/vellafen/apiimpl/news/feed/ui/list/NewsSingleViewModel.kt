/*
 * Drives a paged news feed: loadNews fetches a page from the repository in a coroutine and posts
 * it to refreshLiveData or loadMoreLiveData, falling back to stored history when a refresh fails.
 * insertAdItems splices ad items into a news list at an interval taken from FragmentConfig, and
 * keeps the leftover offset in historyIndex so the spacing carries on across load-more pages. A
 * refresh resets that state, so pages must be passed in feed order.
 */
package com.vellafen.apiimpl.news.feed.ui.list

import androidx.lifecycle.MutableLiveData
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.base.ApiViewModel as BaseViewModel
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentConfig
import com.vellafen.api.ad.model.AdDetail
import com.vellafen.api.ad.model.StringPair
import com.vellafen.api.ad.cache.AdManager
import com.vellafen.api.ui.render.ViewFactory
import com.vellafen.apiimpl.news.repository.NewsRepository
import com.vellafen.apiimpl.news.entity.NewsItem
import com.vellafen.apiimpl.news.holder.NewsHolderFour
import com.vellafen.apiimpl.news.holder.NewsHolderThree
import com.vellafen.apiimpl.news.holder.NewsHolderTwo
import java.util.concurrent.atomic.AtomicInteger

class NewsSingleViewModel(private val repository: NewsRepository) : BaseViewModel() {

    companion object {
        // 类加载时执行解码，结果未使用
        init {
            ByteDecoder.decrypt(byteArrayOf(), 109)
            ByteDecoder.decrypt(byteArrayOf(), 35)
        }
    }

    val refreshLiveData = MutableLiveData<Resource<List<AdDetail>>>()
    val loadMoreLiveData = MutableLiveData<Resource<List<AdDetail>>>()


    /**
     * Holds the last page number that loaded successfully; a refresh always requests page 1
     * instead.
     */
    private var pageCounter = AtomicInteger(0)


    // 上一轮插入后留下的偏移，用于计算下一轮的插入位置
    private var historyIndex = 0
    // 判断是否是第一次插入
    private var firstLoad = true

    // 获取插入间隔，首次与后续使用不同的配置
    private fun getHistoryLimit(): Int {
        return if (firstLoad) {
            FragmentConfig.getInstance().mode
        } else {
            FragmentConfig.getInstance().level
        }
    }

    // 生成随机新闻项
    private fun createRandomItem(position: Int): ViewFactory = when ((0..2).random()) {
        1 -> NewsHolderFour()
        2 -> NewsHolderTwo()
        else -> NewsHolderThree()
    }

    private suspend fun loadHistory(tab: String?) {
        val other = repository.loadHistory(tab)
        if (!other.isNullOrEmpty()) {
            refreshLiveData.postValue(Resource.success(other))
        }
    }

    // 优先设置有type == 1的
    fun prioritizeType1(list: List<AdDetail>): List<AdDetail> {
        val mutableList = list.toMutableList()
        var index = -1
        var type1Item: AdDetail? = null
        for (i in mutableList.indices) {
            val item = mutableList[i]
            if (item.type == 1) {
                index = i
                type1Item = item
                break
            }
        }
        if (type1Item != null && index > 0) {
            mutableList[index] = mutableList[0]
            mutableList[0] = type1Item
        }
        return mutableList
    }

    /**
     * A null pair loads with a null cid. The news load runs in a coroutine, so the preload check
     * below does not wait for it.
     */
    fun updateUserInfo(userInfo: StringPair?) {
        loadNews(true, userInfo?.second)

        if (!AdManager.instance.isAdLoaded(ByteDecoder.decrypt(byteArrayOf(), 14))) {
            AdManager.instance.preload(StringDecryptor.decrypt(byteArrayOf(), 89))
        }
    }

    // 插入广告
    fun insertAdItems(isRefresh: Boolean, newsRealList: List<Any>): List<Any> {
        // 开关为 true 时直接返回，不插入广告
        if (FragmentConfig.getInstance().enabled) {
            return newsRealList
        }


        // 创建一个新的 MutableList，避免操作时报错
        val insertedList = newsRealList.toMutableList()

        // 每次重新获取完新闻，历史新闻条数重置
        if (isRefresh) {
            firstLoad = true
            historyIndex = 0
        }


        // Example: limit 3, historyIndex 0, seven news items gives a first position of 3.
        var position = getHistoryLimit() - historyIndex
        if (position < 0) {
            position = 0
        }

        // 从 position 位置开始每隔 getHistoryLimit() 个位置插入一条广告数据，直到达到列表的大小
        while (position < insertedList.size) {

            // 广告数据

            val newsItem = NewsItem(StringDecryptor.decrypt(byteArrayOf(), 172), createRandomItem(position + 1))
            // 插入广告数据
            insertedList.add(position, newsItem)

            // 第一次插入后立马修改标志
            firstLoad = false

            position += getHistoryLimit()
            position += 1 // 加上前面插入的广告
        }

        // 记录剩余偏移，作为下一轮的插入起点
        historyIndex = insertedList.size - (position - getHistoryLimit())

        return insertedList

    }


    fun loadNews(refresh: Boolean, cid: String?) {

        launch {

            val pageNo = if (refresh) 1 else pageCounter.get() + 1
            val newsData = repository.loadNews(cid, pageNo)

            // pageCounter only advances on success, so a failed load-more asks for the same page
            // next time.
            if (newsData.isSuccess) {
                pageCounter.set(pageNo)
            }
            if (refresh) {
                refreshLiveData.postValue(newsData)
                // The failed result is posted first, then history only if it is non-empty, so
                // observers may see both in turn.
                if (!newsData.isSuccess) {
                    // 实时新闻加载失败时读取历史新闻
                    loadHistory(cid)
                }
            } else {
                loadMoreLiveData.postValue(newsData)
            }
        }
    }

}
