package com.dn.cxs.evnonex.weather.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One card of the home content page (fragment_home_content). */
class HomeItemLifeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
