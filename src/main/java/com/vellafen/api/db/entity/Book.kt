package com.vellafen.api.db.entity

import app.security.decrypt.StringDecryptor

/**
 * @Title: book
 * @Des: 书本实体
 */
data class Book(
    private val recordId: Long? = 0L,
    val title: String?,
    val author: String?,
    val edition: Int?,
    val pages: Int?,
    val publisher: String?,
    var coverUrl: String?,
    var thumbUrl: String? = StringDecryptor.decrypt(byteArrayOf(), 205),
    private val sortOrder: Int?,
    private val language: String? = "",
)
