/*
 * Persists and reloads the paging session and phrase progress; both getters return non-null
 * objects, and clear is a separate reset hook.
 */
package com.mc.cpyr.module_phrase.model

import com.mc.cpyr.module_phrase.paging.PageRequest
import com.mc.cpyr.module_phrase.paging.PhraseProgress

interface PhraseStorage {
    fun getSession(): PageRequest
    fun getProgress(): PhraseProgress
    fun clear()
    fun saveSession(request: PageRequest)
    fun saveProgress(progress: PhraseProgress)
}
