/*
 * Supplies an agreement screen with two LiveData values: a version line built from a decoded
 * prefix plus the cached app name, and agreement text in which two decoded phrases become tappable
 * links. Each link runs a shared action that dispatches a stats name and then calls a
 * StatisticsReporter method. refresh fills both values, and both are set with postValue, so
 * updates may be triggered from any thread and reach observers on the main thread.
 */
package com.vellafen.openlib.ui.agreement

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData as oOO0ooOO
import app.security.decrypt.ByteDecoder
import app.security.decrypt.StringDecryptor
import com.mc.cpyr.lib_common.base.BaseViewModel
import com.dn.vi.app.base.context.AppContextHolder as AppContext
import com.dn.vi.app.cm.utils.ColorHelper
import com.vellafen.openlib.StringResources
import com.vellafen.openlib.crash.StatisticsReporter
import com.tz.gg.appproxy.StatsDispatcher
import com.tz.gg.appproxy.AppProxy

class AgreementViewModel : BaseViewModel() {
    val versionText = oOO0ooOO<CharSequence>()
    val contentText = oOO0ooOO<CharSequence>()

    /**
     * Kept as a single shared instance, so every span built for this phrase calls the same object.
     */
    private class PrivacyPolicyAction private constructor() : () -> Unit {
        override fun invoke() {
            StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 53))
            StatisticsReporter.reportBasicInfo()
        }

        companion object {
            val instance = PrivacyPolicyAction()
        }
    }

    private class UserAgreementAction private constructor() : () -> Unit {
        override fun invoke() {
            StatsDispatcher.instance.dispatchName(ByteDecoder.decode(byteArrayOf(), 6))
            StatisticsReporter.reportFullInfo()
        }

        companion object {
            val instance = UserAgreementAction()
        }
    }

    private class LinkSpan(private val action: () -> Unit) : ClickableSpan() {

        override fun onClick(widget: View) {
            // Suppress the default highlight shown on the tapped text
            (widget as? TextView)?.highlightColor = Color.TRANSPARENT
            action.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // The base call applies the paint's link colour and underline; the two lines after it
            // then replace the colour with the theme colour.
            super.updateDrawState(ds)
            ds.color = ColorHelper.getThemeColor(AppContext.getApplication())
            ds.isUnderlineText = true
        }
    }

    fun buildAgreementText(content: CharSequence): SpannableStringBuilder {
        val sb = SpannableStringBuilder(content)
        applyLinkSpan(sb, ByteDecoder.decode(byteArrayOf(), 141), UserAgreementAction.instance)
        applyLinkSpan(sb, ByteDecoder.decode(byteArrayOf(), 82), PrivacyPolicyAction.instance)
        return sb;
    }

    // Makes the first occurrence of text clickable; does nothing if it is absent
    private fun applyLinkSpan(sb: SpannableStringBuilder, text: String, action: () -> Unit) {
        val index = sb.indexOf(text)
        // An empty phrase would match at index 0 and make a zero-length span, so it is skipped as
        // well.
        if (text.isEmpty() || index == -1) {
            return
        }
        val link = LinkSpan(action)
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link; for content "see
        // X now" and phrase "X", index is 4 and the span covers 4 to 5.
        sb.setSpan(link, index, index + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun updateVersionText() {
        versionText.postValue(StringDecryptor.decrypt2(byteArrayOf(), 40) + AppProxy.getCachedAppName())
    }

    fun refresh() {
        updateVersionText()
        updateContent()
    }

    fun updateContent() {
        val text = AppContext.getString(StringResources.agreementContent)
        val sb = buildAgreementText(text)
        contentText.postValue(sb)
    }
}
