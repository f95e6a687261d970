/*
 * Builds a new animation wrapper for the requested type, bound to the owner's lifecycle and handed
 * the block that receives its event LiveData.
 */
package com.mc.cpyr.lib_common.utils.anim

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class AnimationFactory {
    fun createAnimation(
        owner: LifecycleOwner,
        type: AnimType,
        block: (MutableLiveData<AnimationEvent>) -> Unit,
    ): BaseAnimation {

        // There is no else branch, so each AnimType value needs its own case here.
        return when (type) {
            AnimType.ZOOM -> AnimatorSetAnimation(owner, block)
            AnimType.ROTATION -> ObjectAnimatorPlayer(owner, block)
            AnimType.VALUE -> ValueAnimatorPlayer(owner, block)
            AnimType.TRANSLATE -> ObjectAnimatorAnimation(owner, block)
        }

    }
}
