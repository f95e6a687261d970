package com.mc.cpyr.module_phrase.paging

/** The day's answers: how many were given and how many of them were right. */
data class PhraseProgress(
    var answered: Int = 0,
    var correct: Int = 0
)
