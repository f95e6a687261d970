package com.vellafen.api.filecache

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor

object FragmentHelper {

    init {
        StringDecryptor.decrypt(byteArrayOf(), 239)
    }

    /**
     * 提交 Fragment 事务（显示）
     * @param fragmentManager FragmentManager
     * @param fragment 目标 Fragment
     * @param containerId 容器 View ID
     * @param tag Fragment Tag
     * @param enterAnim 进入动画（与退出动画均非 0 时生效）
     * @param exitAnim 退出动画（与进入动画均非 0 时生效）
     */
    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String,
        enterAnim: Int,
        exitAnim: Int
    ) {
        LogTagProvider.debug(
            ByteDecoder.decode(byteArrayOf(), 167),
            ByteDecoder.decode(byteArrayOf(), 33) + fragment + ByteDecoder.decode(byteArrayOf(), 251) + containerId
        )
        val transaction = fragmentManager.beginTransaction()

        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            if (tag.isEmpty()) {
                transaction.add(containerId, fragment)
            } else {
                transaction.add(containerId, fragment, tag)
            }
        }
        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * 从容器移除 Fragment
     * @param fragmentManager FragmentManager
     * @param fragment 要移除的 Fragment
     */
    fun removeFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment
    ) {
        LogTagProvider.debug(
            ByteDecoder.decode(byteArrayOf(), 5),
            StringDecryptor.decrypt(byteArrayOf(), 26) + fragment
        )
        val transaction = fragmentManager.beginTransaction()
        if (fragment.isAdded) {
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
    }

    /**
     * 添加 Fragment
     * @param fragmentManager FragmentManager
     * @param fragment 要添加的 Fragment
     * @param containerId 容器 View ID
     * @param tag Fragment Tag（可选）
     */
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        LogTagProvider.debug(
            ByteDecoder.decode(byteArrayOf(), 46),
            ByteDecoder.decode(byteArrayOf(), 86) + fragment + StringDecryptor.decrypt(byteArrayOf(), 65) + containerId
        )
        commitFragment(
            fragmentManager,
            fragment,
            containerId,
            tag,
            0,
            0
        )
    }
}
