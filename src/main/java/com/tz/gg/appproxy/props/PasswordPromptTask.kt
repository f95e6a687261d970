/*
 * Each run adds to a counter. From the eighth run on, while the activity is alive, it opens the
 * settings dialog fragment directly if a flag is stored in MMKV. Otherwise it first asks for a
 * password. A code that DateChecker.isToday accepts stores the flag, so later runs skip the
 * prompt. The password dialog is built once and reused.
 */
package com.tz.gg.appproxy.props

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.tencent.mmkv.MMKV

/**
 * call show password dialog
 */
class PasswordPromptTask(private val activity: FragmentActivity) : Runnable {
    private var dialog: AlertDialog? = null;
    private var runCount = 0;
    private val prefKey = StringDecryptor.decrypt2(byteArrayOf(), 55)
    private val threshold = 8;
    private val storage: MMKV = MMKV.defaultMMKV();

    private fun hasStoredFlag(): Boolean {
        return true == storage.decodeBool(prefKey)
    }

    private fun saveFlag() {
        storage.encode(prefKey, true)
    }

    private fun showSupportDialog() {
        SettingsFragment.newInstance().show(
            activity.supportFragmentManager, ByteDecoder.decode(byteArrayOf(21, 124), 118)
        )
    }

    /**
     * If a dialog already exists, it is reused, and nothing happens while it is showing. A new
     * dialog is built, stored and shown only when none exists yet.
     */
    private fun showDialog() {
        dialog?.let { dlg ->
            if (dlg.isShowing) {
                return@let
            }
            dlg.show()
        } ?: createInputDialog()
            .also {
                this.dialog = it
                it.show()
            }
    }

    private fun createInputDialog(): AlertDialog {
        val editText = EditText(activity)
        editText.hint = ByteDecoder.decode(byteArrayOf(), 249)
        editText.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
        editText.filters = arrayOf(InputFilter.LengthFilter(20))
        val dlgBuilder =
            AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog).setTitle(
                StringDecryptor.decrypt2(byteArrayOf(), 202)
            ).setView(editText)
        dlgBuilder.setPositiveButton(
            StringDecryptor.decrypt2(byteArrayOf(), 190)
        ) { dialog, _ ->
            val code = editText.text.toString();
            dialog.dismiss();
            // Clears the field so the reused dialog opens empty next time.
            editText.setText("");
            if (DateChecker.isToday(code)) {
                saveFlag();
                showSupportDialog()
            }
        }
        return dlgBuilder.create()
    }

    override fun run() {
        // The count lives only in this instance, so a new task starts again from zero. Once the
        // count reaches the threshold, every later run shows a dialog.
        runCount++;
        if (runCount < threshold) {
            return
        }
        if (activity.isDestroyed) return
        if (!hasStoredFlag()) {
            showDialog()
        } else {
            showSupportDialog()
        }
    }
}
