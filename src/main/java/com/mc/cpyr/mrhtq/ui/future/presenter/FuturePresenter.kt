package com.mc.cpyr.mrhtq.ui.future.presenter

import androidx.fragment.app.Fragment

/** The 15-day page's presenter, bound to its page. */
class FuturePresenter(val fragment: Fragment)
