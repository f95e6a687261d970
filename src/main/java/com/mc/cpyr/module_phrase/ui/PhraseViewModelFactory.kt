/*
 * Builds PhraseViewModel for ViewModelProvider and rejects any other requested class.
 */
package com.mc.cpyr.module_phrase.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.security.decrypt.StringDecryptor

class PhraseViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(PhraseViewModel::class.java)) {
            // The unchecked cast holds because PhraseViewModel is assignable to modelClass.
            return PhraseViewModel() as T
        }
        throw IllegalArgumentException(StringDecryptor.decrypt(byteArrayOf(), 140))
    }
}
