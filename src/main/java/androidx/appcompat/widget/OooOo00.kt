/*
 * Inflates LayoutAdContainerBinding without attaching it to the parent and exposes its container
 * view to AbstractViewFactory. container reads the lateinit binding, so it must not be read before
 * createContent has run.
 */
package androidx.appcompat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.vellafen.api.ads.view.model.AdViewData
import com.vellafen.api.ui.render.AbstractViewFactory
import com.vellafen.api.databinding.LayoutAdContainerBinding

class OooOo00 : AbstractViewFactory() {

    private lateinit var binding: LayoutAdContainerBinding

    override val container: ViewGroup?
        get() = binding.container

    override fun createContent(context: Context, parent: ViewGroup, data: AdViewData): View {
        binding = LayoutAdContainerBinding.inflate(LayoutInflater.from(context), parent, false)
        return binding.root
    }
}
