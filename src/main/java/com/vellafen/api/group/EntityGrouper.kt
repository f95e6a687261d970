package com.vellafen.api.group

import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.context.AppContextHolder
import com.dn.vi.app.cm.utils.app.AppInfoUtils
import com.vellafen.api.db.entity.Book
import com.vellafen.api.filecache.FileUtils
import com.vellafen.api.core.message.MessageFormatter
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 实体分组器
 * 作用：
 * 1. 将实体列表按 key 分组
 * 2. 补齐入参字符串中在实体列表中不存在的项（生成兜底实体）
 */
object EntityGrouper {

    init {
        AtomicBoolean(true)
        AtomicBoolean(false)
        StringDecryptor.decrypt(byteArrayOf(), 213)
    }

    /**
     * 分组 + 补齐
     * 【入参说明】
     * - allTitles：所有必须存在的分组 key 集合，缺失的 key 会补一个兜底实体
     * - records：实际的实体列表
     * 【返回】
     * - 完整 Map（key=分组 key，value=该 key 下的实体列表）
     */
    fun groupByNames(
        allTitles: List<String>, // 所有需要确保存在的分组 key
        records: List<Book> // 实际的实体列表
    ): Map<String, MutableList<Book>> { // 最终返回：分组 Key → 实体列表

        val map = groupByKey(records)

        // 补齐所有不存在的分组，创建兜底占位项
        for (key in allTitles) {
            if (!map.containsKey(key)) {
                map[key] = mutableListOf(
                    createEntity(key)
                )
            }
        }

        return map
    }


    /**
     * 从实体中获取分组 key
     * 规则：
     * - key 为 null、空字符串或等于特定保留值时，返回空字符串
     */
    private fun keyOf(book: Book): String {
        val key = book.title
        return if (key.isNullOrEmpty() || key == StringDecryptor.decrypt(byteArrayOf(), 153)) "" else key
    }

    /**
     * 创建兜底实体
     * 作用：当某个 key 在实体列表中不存在时，生成一个占位实体
     *
     * @param title 分组 key
     * @return 占位实体 Book
     */
    private fun createEntity(title: String): Book {
        return Book(
            0L,
            title,
            AppInfoUtils.getAppLabel(AppContextHolder.getContext(), title).toString(),
            1,
            0,
            ByteDecoder.decode(byteArrayOf(), 28),
            FileUtils.buildPath(title),
            "",
            1
        )
    }

    /**
     * 分组核心方法
     *
     * 【入参】
     * - list：原始实体列表
     *
     * 【返回】
     * - 有序分组 Map：key = 分组 key，value = 该 key 下的实体列表（首项为分组头实体）
     *
     * 【特点】
     * 1. 无效 key 归入空字符串分组
     * 2. 路径与分组路径匹配的实体不添加
     * 3. 仅做分组，不补充兜底项
     * 4. 用 LinkedHashMap 保证分组顺序
     */
    private fun groupByKey(list: List<Book>): MutableMap<String, MutableList<Book>> {
        val map = LinkedHashMap<String, MutableList<Book>>()

        for (book in list) {
            val key = keyOf(book)

            val list = map.getOrPut(key) {
                mutableListOf(
                    copyEntity(book)
                )
            }

            // 路径与分组路径匹配的实体不再添加
            val existed = matchesKey(book)
            if (existed) continue

            list.add(book)
        }
        return map
    }

    /**
     * 判断实体解析出的路径与分组路径是否匹配（忽略大小写）
     * 匹配则跳过添加
     */
    private fun matchesKey(mc: Book): Boolean {
        val key = keyOf(mc)

        val buildPath = FileUtils.buildPath(key)

        val item = MessageFormatter.resolveMessage(mc)

        return item != null && item.equals(buildPath, true)
    }

    /**
     * 创建分组头实体
     *
     * @param m 原始实体
     * @return 以该实体 key 生成的新实体
     */
    private fun copyEntity(m: Book): Book {
        val key = keyOf(m)
        return Book(
            0L,
            key,
            m.author,
            1,
            0,
            ByteDecoder.decode(byteArrayOf(), 185),
            FileUtils.buildPath(key),
            "",
            1
        )
    }


}
