package com.vellafen.module.quavilor.ui.search

/**
 * 关键词数据
 */
class Keyword(
    val keyword: String = ""
)
