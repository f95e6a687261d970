package com.tz.gg.appproxy

/** Hands the user's agreement to the proxy: consent given, the proxy gets ready. */
object AgreementStats {
    fun recordAgreementTime(time: Long) {
        ProxyController.setPrivacyAgreed(time > 0L)
        AppProxy.handleConsent()
    }
}
