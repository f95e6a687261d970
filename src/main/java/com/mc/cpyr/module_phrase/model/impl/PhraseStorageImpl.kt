/*
 * Keeps the paging session and phrase progress as JSON strings in the SettingsStore singleton,
 * converted through GsonUtil. Each read parses its own string slot and falls back to a fresh
 * default object when parsing yields null, so callers always receive an instance. clear() replaces
 * the session with a default only when its timestamp is not from the same day, and leaves progress
 * alone. saveSession also writes a derived integer.
 */
package com.mc.cpyr.module_phrase.model.impl

import android.util.Log
import com.mc.cpyr.lib_common.action.SettingsStore
import com.mc.cpyr.lib_common.utils.DateUtils
import com.mc.cpyr.lib_common.utils.GsonUtil
import com.mc.cpyr.module_phrase.model.PhraseStorage
import com.mc.cpyr.module_phrase.paging.PageRequest
import com.mc.cpyr.module_phrase.paging.PhraseProgress
import app.security.decrypt.ByteDecoder

/**
 * 将分页与进度缓存的持久化封装为单一的存储实现类，
 * 通过 [PhraseStorage] 提供统一接口
 */
class PhraseStorageImpl : PhraseStorage {
    companion object {
        init {
            ByteDecoder.decode(byteArrayOf(), 45)
        }
    }

    override fun getSession(): PageRequest {
        // Session lives in the second string slot; a null parse result becomes a default
        // PageRequest.
        return GsonUtil.fromJson2(SettingsStore.getInstance().getStringValue2(), PageRequest::class.java)
            ?: PageRequest()
    }

    override fun getProgress(): PhraseProgress {
        // Progress uses the first string slot, separate from the session's, so saving one never
        // overwrites the other.
        return GsonUtil.fromJson2(SettingsStore.getInstance().getStringValue(), PhraseProgress::class.java)
            ?: PhraseProgress()
    }

    override fun clear() {
        // Reading through getSession means a missing session is checked via a default
        // PageRequest's timestamp.
        val step2 = getSession()
        // 不是同一天时重置会话
        if (!DateUtils.isSameDay(step2.timestamp)) {
            Log.i(ByteDecoder.decode(byteArrayOf(), 115), ByteDecoder.decode(byteArrayOf(), 8))
            // Saving through saveSession also refreshes the derived integer for the new default
            // session.
            saveSession(PageRequest())
        }
    }

    override fun saveSession(request: PageRequest) {
        SettingsStore.getInstance().setStringValue2(GsonUtil.toJson2(request))
        // Stores pageSize minus pageIndex, e.g. pageSize 10 and pageIndex 3 stores 7; it is
        // recomputed on every save.
        SettingsStore.getInstance().setIntValue(request.pageSize - request.pageIndex)
    }

    override fun saveProgress(progress: PhraseProgress) {
        SettingsStore.getInstance().setStringValue(GsonUtil.toJson2(progress))
    }
}
