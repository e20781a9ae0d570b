package com.dranelix.android.base.ui.viewmodel.termsandconditions

/**
 * Carries no data; getConsent() in UserConsentViewModel posts this one instance each call.
 */
object GetConsentRequest : GdprRequest()
