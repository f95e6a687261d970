/*
 * Declares suspending operations to query, insert and delete PopupRecord entries, singly or all at
 * once.
 */
package com.tz.gg.popup.entity

interface PopupDao {

    suspend fun getAfter(timestamp: Long): List<PopupRecord>

    suspend fun getAll(): List<PopupRecord>

    suspend fun insert(vararg records: PopupRecord)

    suspend fun delete(vararg records: PopupRecord)

    suspend fun deleteAll()
}
