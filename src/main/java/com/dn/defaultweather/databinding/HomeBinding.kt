package com.dn.defaultweather.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.dn.cxs.evnonex.base.ui.widget.LinearFragmentHolder
import com.mc.cpyr.lib_common.databinding.PlainBinding

/** Base binding of the layout fragment_tq_content: the holder that stacks the home's cards. */
abstract class HomeBinding(root: View, val fragmentHolder: LinearFragmentHolder) : PlainBinding(root)

/** Binding of the layout fragment_tq_content (tag layout/fragment_tq_content_0): its root is the holder. */
class FragmentTqContentBinding(component: DataBindingComponent?, root: View) :
    HomeBinding(root, root as LinearFragmentHolder)
