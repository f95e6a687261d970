/*
 * Builds one round of a phrase puzzle. Random coordinates on a four-by-four grid choose which
 * field of a theme phrase becomes the target word. A second phrase is then fetched to match that
 * word, and the grid and answer options are built from both. getPhraseData runs on the IO
 * dispatcher and repeats createPhraseData until it returns data; a missing theme or item phrase
 * gives null and starts a new attempt with fresh coordinates. getPhraseInfo reads session and
 * progress from a separate storage object.
 */
package com.mc.cpyr.module_phrase.data

import android.util.Log
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.module_phrase.db.entity.PhraseEntity
import com.mc.cpyr.module_phrase.model.PhraseStorage
import com.mc.cpyr.module_phrase.model.impl.PhraseImpl
import com.mc.cpyr.module_phrase.model.impl.PhraseStorageImpl
import com.mc.cpyr.module_phrase.paging.PagedRequest
import com.mc.cpyr.module_phrase.paging.PhraseData
import com.mc.cpyr.module_phrase.paging.PhraseItem
import com.mc.cpyr.module_phrase.paging.PhraseRecord
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhraseRepository {
    /**
     * The fully qualified type is needed because this class has the same simple name; both data
     * sources are created on first access and then reused.
     */
    val phraseDao: com.mc.cpyr.module_phrase.model.PhraseRepository by lazy {
        PhraseImpl()
    }

    val queryDao: PhraseStorage by lazy {
        PhraseStorageImpl()
    }

    /**
     * There is no attempt limit: the loop ends only when createPhraseData returns non-null, and
     * each pass draws new coordinates.
     */
    suspend fun getPhraseData(): PhraseData = withContext(Dispatchers.IO) {
        var phraseData : PhraseData? = null
        do{
            phraseData = createPhraseData()
        }while (phraseData == null)
        phraseData
    }

    suspend fun getPhraseInfo(): PagedRequest = withContext(Dispatchers.IO) {
        // Session is read before progress, and both go into one PagedRequest.
        PagedRequest(queryDao.getSession(), queryDao.getProgress())
    }


    companion object {
        init {
            // Decrypted value is discarded
            StringDecryptor.decrypt(byteArrayOf(), 169)
        }
    }

    private fun createPhraseData(): PhraseData? {
        // 1. 随机选择坐标
        val scoreX = Random.nextInt(0, 4)
        // Both values fall in 0..3. scoreY selects the field of the theme phrase used as the word.
        // scoreX sets the grid column and is passed to both lookups.
        val scoreY = Random.nextInt(0, 4)
        // Fixed at 1.0f, this value is passed unchanged as the float argument of getQueryDao and
        // getPhrases.
        val blankRatio = 1.0f
        Log.i(
            ByteDecoder.decrypt(byteArrayOf(), 6),
            StringDecryptor.decrypt(byteArrayOf(), 154) + scoreX +
                StringDecryptor.decrypt(byteArrayOf(), 183) + scoreY +
                StringDecryptor.decrypt(byteArrayOf(), 147) + blankRatio
        )

        // 2. 选择主题
        val themePhrase = loadThemePhrase()
        Log.i(ByteDecoder.decrypt(byteArrayOf(), 70), StringDecryptor.decrypt(byteArrayOf(), 158) + themePhrase)
        // Returning null here makes getPhraseData retry with new coordinates.
        if (themePhrase == null) {
            Log.i(ByteDecoder.decrypt(byteArrayOf(), 16), ByteDecoder.decrypt(byteArrayOf(), 195))
            return null
        }

        // 3. 根据纵坐标获取主题文本
        val word = getTargetText(themePhrase, scoreY)
        Log.i(StringDecryptor.decrypt(byteArrayOf(), 163), StringDecryptor.decrypt(byteArrayOf(), 226) + word)

        // 4. 项目选择
        val verPhrase = selectItemPhrase(scoreX, word, themePhrase.category, blankRatio)
        Log.i(ByteDecoder.decrypt(byteArrayOf(), 18), ByteDecoder.decrypt(byteArrayOf(), 146) + verPhrase)
        // A missing item phrase also ends this attempt and causes a retry.
        if (verPhrase == null) {
            Log.i(StringDecryptor.decrypt(byteArrayOf(), 90), ByteDecoder.decrypt(byteArrayOf(), 145))
            return null
        }

        // 5. 构建方格数据
        val grid = buildNineGrid(scoreX, scoreY, themePhrase, verPhrase)

        //6. 答案选择
        val answer = buildListItemPhrase(scoreX, word, blankRatio)

        return PhraseData(
            coordinateX = scoreX,
            coordinateY = scoreY,
            themePhrase = themePhrase,
            itemPhrase = verPhrase,
            word = word,
            gridItems = grid,
            answerItems = answer
        )
    }

    private fun selectItemPhrase(
        scoreX: Int,
        targetText: String,
        category: String,
        blankRatio: Float
    ): PhraseEntity? {
        return phraseDao.getQueryDao(
            scoreX,
            targetText,
            category,
            blankRatio
        )
    }

    private fun buildNineGrid(
        scoreX: Int,
        scoreY: Int,
        themePhrase: PhraseEntity,
        itemPhrase: PhraseEntity
    ): List<PhraseRecord> {
        val grid = mutableListOf<PhraseRecord>()

        // Records are added row by row, so a cell's index is y*4 + x, for 16 in total. For
        // example, with scoreX=2 and scoreY=1, index 6 is starred, the other cells of row 1 come
        // from the item phrase, the other cells of column 2 come from the theme, and every
        // remaining cell holds null.
        for (y in 0 until 4) {
            for (x in 0 until 4) {
                when {
                    // This case is checked first because the center cell lies in both the row and
                    // the column; since y equals scoreY, it shows the same text as word.
                    x == scoreX && y == scoreY -> {
                        // 中心方格
                        val centerText = getTargetText(themePhrase, y)
                        grid.add(
                            PhraseRecord(
                                value = centerText,
                                starred = true
                            )
                        )
                    }

                    y == scoreY -> {
                        // 项目方格（第y行）
                        val projectText = getTargetText(itemPhrase, x)
                        grid.add(
                            PhraseRecord(
                                value = projectText
                            )
                        )
                    }

                    x == scoreX -> {
                        // 主题方格（第x列）
                        val groupText = getTargetText(themePhrase, y)
                        grid.add(
                            PhraseRecord(
                                value = groupText
                            )
                        )
                    }

                    else -> {
                        // 空方格
                        grid.add(PhraseRecord(null))
                    }
                }
            }
        }

        return grid
    }

    /**
     * Values 1, 2 and 3 select pinyin, meaning and text; 0 or any other value gives word.
     */
    private fun getTargetText(entity: PhraseEntity, itemType: Int): String {
        return when (itemType) {
            1 -> entity.pinyin
            2 -> entity.meaning
            3 -> entity.text
            else -> entity.word
        }
    }

    private fun loadThemePhrase(): PhraseEntity? {
        return phraseDao.getStatsDao()
    }

    private fun buildListItemPhrase(
        scoreX: Int,
        mouthful: String,
        argumentId: Float
    ): List<PhraseItem> {
        val list: List<String>? =
            phraseDao.getPhrases(scoreX, mouthful, 3, argumentId)
        // The exception is not caught by createPhraseData or getPhraseData, so it leaves the retry
        // loop instead of starting a new attempt.
        if (list == null) {
            throw NullPointerException(ByteDecoder.decrypt(byteArrayOf(), 170))
        }
        // Options keep their returned order. The insertion range 0..list.size includes the end, so
        // three options give four possible answer positions.
        val itemList = mutableListOf<PhraseItem>()
        list.forEach {
            itemList.add(PhraseItem(value = it))
        }
        // The correct answer is inserted at a random position among the options
        itemList.add((0..list.size).random(), PhraseItem(value = mouthful))
        return itemList
    }

}
