/*
 * Describes the notifications an animation posts to its observers. Each subclass answers isStart,
 * isEnd and hasTag from private flags that nothing in the class changes after construction, so
 * every answer is fixed per subclass: of the subclasses here, StartEvent alone reports a start,
 * EndEvent alone an end and TaggedEvent alone a tag. StartEvent and EndEvent carry the animator
 * that fired and a null tag, TaggedEvent carries its tag and a null animator, and RepeatEvent and
 * CancelEvent carry neither.
 */
package com.mc.cpyr.lib_common.utils.anim

import android.animation.Animator

/**
 * RepeatEvent and CancelEvent both return false from all three predicates, so telling them apart
 * needs a type check on the subclass rather than the flags.
 */
sealed class AnimationEvent(val tag: String? = null, val animator: Animator? = null) {
    abstract fun isStart(): Boolean
    abstract fun isEnd(): Boolean
    abstract fun hasTag(): Boolean

    class StartEvent(animator: Animator) : AnimationEvent(null, animator) {
        private val startFlag = true
        private var tagFlag = false
        private var endFlag = false
        override fun isStart(): Boolean {
            return startFlag
        }

        override fun isEnd(): Boolean {
            return endFlag
        }

        override fun hasTag(): Boolean {
            return tagFlag
        }
    }

    class EndEvent(animator: Animator) : AnimationEvent(null, animator) {
        private var startFlag = false
        private var tagFlag = false
        private val endFlag = true
        override fun isStart(): Boolean {
            return startFlag
        }

        override fun isEnd(): Boolean {
            return endFlag
        }

        override fun hasTag(): Boolean {
            return tagFlag
        }
    }

    class RepeatEvent : AnimationEvent() {
        private var startFlag = false
        private var tagFlag = false
        private var endFlag = false
        override fun isStart(): Boolean {
            return startFlag
        }

        override fun isEnd(): Boolean {
            return endFlag
        }

        override fun hasTag(): Boolean {
            return tagFlag
        }
    }

    class CancelEvent : AnimationEvent() {
        private var startFlag = false
        private var tagFlag = false
        private var endFlag = false
        override fun isStart(): Boolean {
            return startFlag
        }

        override fun isEnd(): Boolean {
            return endFlag
        }

        override fun hasTag(): Boolean {
            return tagFlag
        }
    }

    class TaggedEvent(tag: String) : AnimationEvent(tag) {
        private var startFlag = false
        private val tagFlag = true
        private var endFlag = false
        override fun isStart(): Boolean {
            return startFlag
        }

        override fun isEnd(): Boolean {
            return endFlag
        }

        override fun hasTag(): Boolean {
            return tagFlag
        }
    }
}
