package com.mc.cpyr.module_phrase.paging

import com.mc.cpyr.module_phrase.db.entity.PhraseEntity

/**
 * One level of the quiz: the theme idiom runs down column [coordinateX], the crossing idiom along row
 * [coordinateY]; their shared cell is the blank, whose character is [word]. [gridItems] are the 4×4 cells
 * row by row, [answerItems] the four choices.
 */
data class PhraseData(
    val coordinateX: Int,
    val coordinateY: Int,
    val themePhrase: PhraseEntity,
    val itemPhrase: PhraseEntity,
    val word: String,
    val gridItems: List<PhraseRecord>,
    val answerItems: List<PhraseItem>
)
