/*
 * Asks FragmentRouter for a fragment of type 2 and reports the result through the callback. The
 * callback gets a success Resource that wraps the fragment, or an error Resource that carries a
 * message.
 */
package com.vellafen.module.quavilor.ui.video

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.vellafen.api.media.Consumer
import com.vellafen.api.media.Resource
import com.vellafen.api.ui.fragment.FragmentRouter
import com.vellafen.baselib.ui.base.BaseViewModel

/**
 * 创建视频页Fragment，失败时回调错误
 */
class VideoLauncher : BaseViewModel() {

    fun openVideoPage(
        activity: FragmentActivity,
        scheme: String,
        callback: Consumer<Resource<Fragment>>
    ) {
        val fragment = FragmentRouter.getInstance()
            .createFragment(2, StringDecryptor.decode(byteArrayOf(), 12))
        // A null from createFragment is the only failure case. Either way the callback runs
        // exactly once, on the calling thread, before openVideoPage returns.
        if (fragment != null) {
            callback.accept(Resource.success(fragment))
        } else {
            callback.accept(Resource.create<Fragment>(message = StringDecryptor.decode(byteArrayOf(), 192)))
        }
    }

    companion object {
        /**
         * Runs once, when the class is initialized. The decoded value is discarded.
         */
        init {
            ByteDecoder.decode(byteArrayOf(), 88)
        }
    }
}
