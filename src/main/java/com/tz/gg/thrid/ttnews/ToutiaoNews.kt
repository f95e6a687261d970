package com.tz.gg.thrid.ttnews

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Single

/**
 * The news-feed service the router provides: set up with the ad config's ids, then builds feed pages.
 */
interface ToutiaoNews {
    fun initialize(context: Context, code: String, appKey: String, appId: String, debug: Boolean)

    fun createFeed(
        listMsg: String,
        firstSlot: String,
        secondSlot: String,
        videoBack: String,
        videoBase: String,
        relatedMsg: String
    ): Feed

    fun wrapFragment(fragment: Fragment): Fragment

    interface Feed {
        fun bindOwner(owner: LifecycleOwner)

        fun fragment(): Single<Fragment>
    }
}
