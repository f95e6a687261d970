/*
 * Shows a dialog with a three-step seek bar for choosing the font level, which is read from and
 * written to AppSettingsHub. createBinding inflates the layout and keeps the binding, and
 * onViewCreated then wires the bar through initView. Every progress change saves the level at
 * once, and the confirm button saves it again and closes the dialog.
 */
package com.vellafen.module.quavilor.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.databinding.ViewDataBinding
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.dn.vi.app.base.app.ChoiceSettings
import com.dn.vi.app.scaffold.BaseDialogFragment as BaseBindingDialog
import com.vellafen.module.quavilor.databinding.FontScaleBinding
import com.vellafen.module.quavilor.store.MmkvStore
import com.vellafen.openlib.startup.setDebouncedClickFunction
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.pipe.settings.hub.AppSettingsHub

class FontScaleFragment : BaseBindingDialog() {
    private lateinit var binding: FontScaleBinding
    /**
     * Saves the current wall-clock time in milliseconds through MmkvStore's setBackupLong each
     * time the view is created.
     */
    private fun initData() {
        MmkvStore.getInstance().setBackupLong(System.currentTimeMillis())
    }

    private fun initView() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Clears all three level markers, then selects the one for the new progress, so
            // exactly one stays selected for 0, 1 or 2. Stats events are sent only for user drags,
            // but the level is saved for every change. For example, progress 1 selects levelMedium
            // and saves level 1.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.levelSmall.isSelected = false
                binding.levelMedium.isSelected = false
                binding.levelLarge.isSelected = false
                when (progress) {
                    0 -> {
                        binding.levelSmall.isSelected = true
                        if (fromUser) StatsDispatcher.dispatchName(ByteDecoder.decode(byteArrayOf(), 18))
                    }

                    1 -> {
                        binding.levelMedium.isSelected = true
                        if (fromUser) StatsDispatcher.dispatchName(StringDecryptor.decrypt2(byteArrayOf(), 194))
                    }

                    2 -> {
                        binding.levelLarge.isSelected = true
                        if (fromUser) StatsDispatcher.dispatchName(StringDecryptor.decrypt2(byteArrayOf(), 142))
                    }
                }
                applyFontScaleLevel(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
        // 三档字号
        binding.seekBar.max = 2
        // The listener is already attached, so setting a stored level that differs from the
        // current progress runs it and updates the markers.
        binding.seekBar.progress = AppSettingsHub.getInstance().getFontLevel()
        binding.confirmButton.setDebouncedClickFunction {
            val level = binding.seekBar.progress
            applyFontScaleLevel(level)
            dismiss()
        }
    }

    private fun applyFontScaleLevel(level: Int) {
        AppSettingsHub.getInstance().setFontLevel(level)
    }

    /**
     * The binding must exist before onViewCreated, because initView reads it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = FontScaleBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(byteArrayOf(), 114))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends a stats event, then builds the view before initData runs.
        StatsDispatcher.dispatchName(StringDecryptor.decrypt2(byteArrayOf(), 138))
        initView()
        initData()
    }

    companion object {
        init {
            // Runs once when the companion object is initialised, and the decoded result is
            // discarded.
            ByteDecoder.decode(byteArrayOf(), 182)
        }

        fun newInstance(): FontScaleFragment = FontScaleFragment()
    }
}
