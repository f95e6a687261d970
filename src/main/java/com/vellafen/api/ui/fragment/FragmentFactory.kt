/*
 * Builds a Fragment by index and host tag, and reports availability through a callback.
 */
package com.vellafen.api.ui.fragment

import androidx.fragment.app.Fragment
import com.vellafen.api.media.Consumer

interface FragmentFactory {

    fun createFragment(
        index: Int, hostTag: String
    ): Fragment?

    fun checkAvailable(consumer: Consumer<Boolean>)
}
