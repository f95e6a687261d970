package com.mc.cpyr.module_phrase.db.entity

/**
 * One idiom of the `phrase` table. The quiz reads its four characters by place (PhraseRepository.getTargetText):
 * 0 → [word], 1 → [pinyin], 2 → [meaning], 3 → [text]; [category] holds the whole idiom, the key by which a
 * crossing idiom is told apart from the theme.
 */
data class PhraseEntity(
    val category: String,
    val word: String,
    val pinyin: String,
    val meaning: String,
    val text: String
)
