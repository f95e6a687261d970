/*
 * Declares the phrase data contract: list and single-entity lookups chosen by an integer mode and
 * a character, a stats lookup returning a nullable entity, and a suspending answer check.
 */
package com.mc.cpyr.module_phrase.model

import com.mc.cpyr.module_phrase.db.entity.PhraseEntity

/**
 * 成语数据仓库接口
 */
interface PhraseRepository {
     fun getPhrases(
        mode: Int,
        char: String,
        n: Int,
        f: Float,
    ) : List<String>
    fun getStatsDao(
    ) : PhraseEntity?
    fun getQueryDao(
        mode: Int,
        char: String,
        excludePhrase: String,
        correctRatio: Float
    ) : PhraseEntity?
    suspend fun checkAnswer(answer: String, excludePhrase: String): Boolean

    companion object
}
