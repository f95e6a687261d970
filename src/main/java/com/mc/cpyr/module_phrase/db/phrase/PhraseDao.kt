package com.mc.cpyr.module_phrase.db.phrase

import com.mc.cpyr.module_phrase.db.entity.PhraseEntity

/** Queries of the idiom table; mode 1–3 (or default 0) is the place of the character in the idiom. */
interface PhraseDao {
    /** Up to [n] other characters than [char] that stand at place 0 of an idiom. */
    fun queryDefault(char: String, n: Int): List<String>

    fun queryMode1(char: String, n: Int): List<String>

    fun queryMode2(char: String, n: Int): List<String>

    fun queryMode3(char: String, n: Int): List<String>

    /** A random idiom. */
    fun getStats(): PhraseEntity?

    /** A random idiom other than [excludePhrase] with [char] at place 0. */
    fun findDefault(char: String, excludePhrase: String): PhraseEntity?

    fun findMode1(char: String, excludePhrase: String): PhraseEntity?

    fun findMode2(char: String, excludePhrase: String): PhraseEntity?

    fun findMode3(char: String, excludePhrase: String): PhraseEntity?
}
