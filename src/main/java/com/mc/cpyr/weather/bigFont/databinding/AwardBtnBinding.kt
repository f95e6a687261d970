package com.mc.cpyr.weather.bigFont.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mc.cpyr.lib_common.databinding.PlainBinding
import com.mc.cpyr.weather.bigFont.R

/** Binding of layout award_btn: the card's award button. */
class AwardBtnBinding(root: View) : PlainBinding(root) {
    @JvmField val container: LinearLayout = root.findViewById(R.id.container)
    @JvmField val titleText: TextView = root.findViewById(R.id.title_text)
    @JvmField val descText: TextView = root.findViewById(R.id.desc_text)
    @JvmField val iconView: ImageView = root.findViewById(R.id.icon_view)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) =
            AwardBtnBinding(inflater.inflate(R.layout.award_btn, parent, attachToParent))
    }
}
