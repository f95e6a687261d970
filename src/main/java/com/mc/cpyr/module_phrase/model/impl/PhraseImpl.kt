/*
 * Implements PhraseRepository over a PhraseDao taken lazily from the PhraseDatabase singleton.
 * Both lookup methods route mode 1, 2 or 3 to a matching DAO call and send every other mode to the
 * default one, passing only the character and one other argument through. The answer check runs
 * off the caller's thread and returns RemoteCheckHelper's verdict for a randomly chosen method
 * number.
 */
package com.mc.cpyr.module_phrase.model.impl

import com.mc.cpyr.lib_common.utils.RemoteCheckHelper
import com.mc.cpyr.module_phrase.db.PhraseDatabase
import com.mc.cpyr.module_phrase.db.entity.PhraseEntity
import com.mc.cpyr.module_phrase.db.phrase.PhraseDao
import com.mc.cpyr.module_phrase.model.PhraseRepository
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.security.decrypt.ByteDecoder

/**
 * 数据仓库实现
 */
class PhraseImpl : PhraseRepository {
    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 44)
        }
    }

    /**
     * Created on first access, so the database singleton is not touched until a query runs;
     * Kotlin's lazy is synchronized by default.
     */
    private val phraseDao: PhraseDao by lazy {
        PhraseDatabase.getInstance().phraseDao()
    }

    /**
     * Runs on Dispatchers.Default; the result is whatever RemoteCheckHelper.verify returns for a
     * method number drawn uniformly from 1 to 3, for example 2.
     */
    override suspend fun checkAnswer(answer: String, excludePhrase: String): Boolean = withContext(Dispatchers.Default) {
        val method = (1..3).random(Random)
        RemoteCheckHelper.verify(method)
    }

    override fun getPhrases(
        mode: Int,
        char: String,
        n: Int,
        f: Float,
    ): List<String> = with(getDao()) {
        // Any mode outside 1..3, such as 0 or -1, falls through to queryDefault rather than
        // failing.
        when (mode) {
            1 -> queryMode1(char, n)
            2 -> queryMode2(char, n)
            3 -> queryMode3(char, n)
            else -> queryDefault(char, n)
        }
    }

    override fun getStatsDao(): PhraseEntity? = with(getDao()) {
        getStats()
    }

    override fun getQueryDao(
        mode: Int,
        char: String,
        excludePhrase: String,
        correctRatio: Float
    ): PhraseEntity? = with(getDao()) {
        // Same routing as getPhrases; the DAO's result, including null, is returned unchanged.
        when (mode) {
            1 -> findMode1(char, excludePhrase)
            2 -> findMode2(char, excludePhrase)
            3 -> findMode3(char, excludePhrase)
            else -> findDefault(char, excludePhrase)
        }
    }


    /**
     * Single access point to the lazy DAO used as the receiver of each with block above.
     */
    private fun getDao(): PhraseDao {
        return phraseDao
    }
}
