/*
 * Resolves an ARouter path to a Fragment and passes a Resource to the consumer. It is a success
 * when navigation yields a Fragment, otherwise a Resource that carries a message.
 */
package com.vellafen.module.quavilor.ui.cutout

import android.content.Context
import androidx.fragment.app.Fragment
import app.security.decrypt.ByteDecoder
import com.vellafen.api.media.Consumer
import com.vellafen.api.media.Resource
import com.vellafen.baselib.ui.base.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Description: 抠图中fragment加载
 */
class CutoutFragmentLauncher : BaseViewModel() {
    fun loadFragment(
        context: Context,
        path: String,
        consumer: Consumer<Resource<Fragment>>,
    ) {
        // navigation returns an untyped result. Anything that is not a Fragment, null included,
        // takes the message branch.
        val fragment = ARouter.getInstance().build(path).navigation(context)
        val result: Resource<Fragment>?
        result = if (fragment is Fragment) {
            Resource.success(fragment)
        } else {
            // The failure message puts the requested path between two decoded strings.
            Resource.create<Fragment>(
                message = ByteDecoder.decode(byteArrayOf(), 55) + path + ByteDecoder.decode(byteArrayOf(), 129)
            )
        }
        consumer.accept(result ?: Resource.create<Fragment>(
            message = ByteDecoder.decode(byteArrayOf(), 21)
        ))
    }
}
