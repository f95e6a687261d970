package com.mc.cpyr.weather.model.widget

import android.content.Context
import androidx.fragment.app.Fragment

/** One widget slot of a page: its name, its parameters (ad or plain) and the page that hosts it. */
class WidgetItem(val context: Context, val name: String, val params: Any, val host: Fragment)
