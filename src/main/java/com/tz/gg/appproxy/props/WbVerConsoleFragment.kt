/*
 * Builds a console list from the names in one asset folder and, when a config loader returns any
 * entries, puts two labelled config rows ahead of them. AbsConsoleFragment calls createBinding,
 * getRecyclerView and the suspend loadItems. Asset listing and config reading run on the IO
 * dispatcher, and each row's fetchText supplies its shown text.
 */
package com.tz.gg.appproxy.props

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.config.xml.xdd.XddConfig
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import app.strings.EncodedStrings
import com.tz.gg.appproxy.databinding.WbVerConsoleBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WbVerConsoleFragment : AbsConsoleFragment() {

    private lateinit var binding: WbVerConsoleBinding

    /**
     * The binding is stored in the lateinit field before it is returned, so getRecyclerView and
     * onActivityCreated must run only after this.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = WbVerConsoleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun getRecyclerView(): RecyclerView {
        return binding.recyclerView
    }

    override suspend fun loadItems(): ArrayList<ConsoleItem> {
        val context = requireActivity()
        val versions = withContext(Dispatchers.IO) {
            context.assets.list(EncodedStrings.loadText55())
        }
        // Capacity is the asset count plus the two optional labelled rows, and a null listing
        // counts as zero, so 3 assets give 5.
        val result = ArrayList<ConsoleItem>((versions?.size ?: 0) + 2)

        val loader = XddConfig.create(StringDecryptor.decrypt2((ByteArray(0)), 105), StringDecryptor.decrypt2((ByteArray(0)), 173))
        val xddValues = withContext(Dispatchers.IO) { loader.entries }
        // The labelled rows are added only when the entries are non-null and non-empty.
        if (!xddValues.isNullOrEmpty()) {
            addItem(result, LabelledConsoleItem(StringDecryptor.decrypt2((ByteArray(0)), 208), loader, ByteDecoder.decode((ByteArray(0)), 35)))
            addItem(result, LabelledConsoleItem(StringDecryptor.decrypt2((ByteArray(0)), 93), loader, ByteDecoder.decode((ByteArray(0)), 27)))
        }
        // A null listing adds no rows, and each name becomes one DashSeparatedSuffix row.
        versions?.forEach { name ->
            addItem(result, DashSeparatedSuffix(name))
        }
        return result
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.title = ByteDecoder.decode((ByteArray(0)), 19)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private class DashSeparatedSuffix(sequence: CharSequence) : StatefulItem(sequence) {
        // Splits "title-text" at the first dash; without a dash the summary is shown.
        override suspend fun fetchText(): CharSequence {
            val index = title.indexOf('-')
            return if (index != -1) {
                val s = title.subSequence(0, index)
                val s2 = title.subSequence(index + 1, title.length)
                // This also shortens the title, so "web-1.2" leaves title "web" and returns "1.2".
                title = s
                s2
            } else {
                summary
            }
        }

    }

    private class LabelledConsoleItem(sequence: CharSequence, private val item: XddConfig, private val label2: String)
        : StatefulItem(sequence) {

        override suspend fun fetchText(): CharSequence {
            // Both labelled rows read from the same loader, each under its own key.
            return item.getValue(label2)
        }
    }

    companion object {

        fun newInstance(): WbVerConsoleFragment {
            val args = Bundle()
            val fragment = WbVerConsoleFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
