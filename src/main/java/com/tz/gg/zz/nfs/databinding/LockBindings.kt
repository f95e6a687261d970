package com.tz.gg.zz.nfs.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.romainpiel.shimmer.ShimmerTextView
import com.tz.gg.feed.pager.R
import com.tz.gg.kits.clock.ClockViewModel

/** lock_ad: the lock page with an ad; its clock texts show [adView]'s hour, date and week when bound. */
class LockAdBinding(root: View) : ViewDataBinding(null, root, 0) {
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)
    val progressText: TextView = root.findViewById(R.id.tv_progress)
    val animation: LottieAnimationView = root.findViewById(R.id.lottie_view)
    val titleText: ShimmerTextView = root.findViewById(R.id.tv_shimmer)
    val adImage: ImageView = root.findViewById(R.id.iv_toggle)
    private val clockTexts = listOf<TextView>(root.findViewById(R.id.tv_hour), root.findViewById(R.id.tv_date), root.findViewById(R.id.tv_week))

    var adView: ClockViewModel? = null
        set(value) {
            field = value
            requestRebind()
        }

    init {
        setRootTag(root)
    }

    override fun executeBindings() {
        val clock = adView ?: return
        listOf(clock.hourText, clock.getDateTextFlow(), clock.weekText).forEachIndexed { i, text -> clockTexts[i].text = text.value }
    }

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings() = false
}

/** prompt: the prompt page's close, exit and action views over the container of its news page. */
class PromptBinding(private val rootView: View) : ViewBinding {
    val closeView: View = rootView.findViewById(R.id.close_view)
    val exitView: View = rootView.findViewById(R.id.exit_view)
    val actionView: View = rootView.findViewById(R.id.action_view)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            PromptBinding(inflater.inflate(R.layout.prompt, parent, attachToParent))
    }
}

/** empty_state: the lock page's ad template (texts, image, icon and the container of the ad's own view). */
class EmptyStateBinding(private val rootView: View) : ViewBinding {
    val container: ViewGroup = rootView.findViewById(R.id.ad_view_container)
    val titleView: TextView = rootView.findViewById(R.id.title_view)
    val subtitleView: TextView = rootView.findViewById(R.id.subtitle_view)
    val descriptionView: TextView = rootView.findViewById(R.id.description_view)
    val imageView: ImageView = rootView.findViewById(R.id.image_view)
    val iconView: ImageView = rootView.findViewById(R.id.icon_view)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            EmptyStateBinding(inflater.inflate(R.layout.empty_state, parent, attachToParent))
    }
}
