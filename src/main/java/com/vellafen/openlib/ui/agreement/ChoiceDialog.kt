/*
 * Shows the user agreement in a dialog that the user cannot cancel. It fills a data binding from a
 * view model shared with the host activity and lists choice items in a vertical RecyclerView.
 * Either button sends a stats event, reports a choice code and dismisses the dialog. Agreeing also
 * stores the current time in both AppAgreements and ReportAgreements, then calls
 * RouterFacade.init. createBinding must run before onActivityCreated, which reads the binding it
 * assigns.
 */
package com.vellafen.openlib.ui.agreement

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dn.vi.app.base.adapter.BaseBindingAdapter
import com.dn.vi.app.base.adapter.BaseBindingViewHolder
import com.dn.vi.app.base.app.ChoiceSettings
import com.dn.vi.app.scaffold.BaseDialogFragment as BaseBindingDialogFragment
import com.vellafen.openlib.databinding.ChoiceDialogBinding
import com.vellafen.openlib.databinding.ChoiceItemBinding
import com.vellafen.openlib.manager.AppAgreements
import com.tz.gg.appproxy.ReportAgreements
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.pipe.router.RouterFacade
import obfstrings.core.decode.cipher.bytes.StringDecoder
import obfstrings.core.decode.cipher.bytes.TextDecoder
import kotlin.math.roundToInt

class ChoiceDialog : BaseBindingDialogFragment() {

    companion object FACTORY {
        /**
         * The dialog is given an empty arguments Bundle.
         */
        fun newInstance(): ChoiceDialog {
            return ChoiceDialog().apply {
                arguments = Bundle().apply {
                }
            }
        }
    }

    private lateinit var binding: ChoiceDialogBinding

    /**
     * The view model is scoped to the activity, so fragments of the same activity share it;
     * requireActivity throws if this is first read before the fragment is attached.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(requireActivity(),
                ViewModelProvider.NewInstanceFactory())
                .get(AgreementViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater,
                               container: ViewGroup?): ViewDataBinding {
        binding = ChoiceDialogBinding.inflate(inflater,
                container,
                false)
        // Agree records the choice and then initialises the router.
        binding.btnAgree.setOnClickListener {
            StatsDispatcher
                    .dispatchName(TextDecoder.decode(byteArrayOf(),
                            90))
            // -1: the user agreed
            reportChoice(-1)
            // The same timestamp goes to both stores so their recorded times match.
            val now = System.currentTimeMillis()
            AppAgreements.getInstance().setUserChoice(now)
            ReportAgreements.setUserChoice(now)
            RouterFacade.init()
            // This dismisses without throwing even if the fragment's state has already been saved.
            dismissAllowingStateLoss()
        }
        // Disagree only reports and dismisses; it stores no choice time and does not call
        // RouterFacade.init.
        binding.btnDisagree.setOnClickListener {
            StatsDispatcher
                    .dispatchName(StringDecoder.decode(byteArrayOf(),
                            190))
            // -2: the user declined
            reportChoice(-2)
            dismissAllowingStateLoss()
        }
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        StatsDispatcher
                .dispatchName(TextDecoder.decode(byteArrayOf(),
                        129))
        // The view model is bound before refresh so the layout can show what refresh loads.
        binding.setViewModel(viewModel)
        viewModel.refresh()
        // LinkMovementMethod lets links in the content text react to taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // Each string is mapped through AgreementConfigFactory.createConfig, and the mapped list
        // goes through ooOoO00 before it reaches the adapter.
        val configs = arrayOf<String>()
                .map { AgreementConfigFactory.createConfig(it) }
        binding.rvItems.apply {
            layoutManager =
                    LinearLayoutManager(requireContext(),
                            RecyclerView.VERTICAL,
                            false)
            adapter = ChoiceAdapter(requireContext(),
                    configs.ooOoO00())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, back presses and outside taps do not close the dialog, so only the two
        // buttons dismiss it.
        isCancelable = false
    }

    override fun getDialogWidth(): Int {
        // Width is 80% of ChoiceSettings.widthPixels, rounded; for example 1080 gives 864.
        val scale = 0.80f
        return ((ChoiceSettings.widthPixels * scale)).roundToInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class ChoiceAdapter(context: Context, list: List<ChoiceItem>) :
            BaseBindingAdapter<ChoiceViewHolder,
                    ChoiceItem>(context,
                    list) {

        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): ChoiceViewHolder {
            val binding = ChoiceItemBinding.inflate(getLayoutInflater(),
                    parent,
                    false)
            return ChoiceViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            // A null item at this position leaves the holder unbound.
            getItem(position)?.run { holder.bind(this, position) }
        }
    }

    class ChoiceViewHolder(binding: ChoiceItemBinding) :
            BaseBindingViewHolder<ChoiceItem, ChoiceItemBinding>(binding) {

        override fun bind(item: ChoiceItem, position: Int) {
            // The item is set on the binding before oOoOO0oo is called.
            binding.setItem(item)
            binding.oOoOO0oo()
        }
    }
}
