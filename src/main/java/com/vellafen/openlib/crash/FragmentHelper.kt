package com.vellafen.openlib.crash

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

object FragmentHelper {

    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, id: Int, tag: String = "") {
        Log.i(
            ByteDecoder.decode(byteArrayOf(), 55),
            "${StringDecryptor.decrypt(byteArrayOf(), 7)}$fragment${StringDecryptor.decrypt(byteArrayOf(), 244)}$id"
        )
        commitFragment(fragmentManager, fragment, id, tag, 0, 0)
    }

    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        id: Int,
        tag: String,
        enter: Int,
        exit: Int
    ) {
        Log.i(
            StringDecryptor.decrypt(byteArrayOf(), 63),
            "${StringDecryptor.decrypt(byteArrayOf(), 222)}$fragment${ByteDecoder.decode(byteArrayOf(), 126)}$id"
        )
        fragmentManager.beginTransaction().apply {
            when {
                fragment.isAdded -> {
                    show(fragment)
                }
                tag.isEmpty() -> {
                    add(id, fragment)
                }
                else -> {
                    add(id, fragment, tag)
                }
            }
            if (enter != 0 && exit != 0) {
                setCustomAnimations(enter, exit)
            }
        }.commitAllowingStateLoss()
    }
}
