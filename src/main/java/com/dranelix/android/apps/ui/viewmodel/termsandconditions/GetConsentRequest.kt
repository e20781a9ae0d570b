package com.dranelix.android.apps.ui.viewmodel.termsandconditions

/**
 * Carries no data; getConsent() in UserConsentViewModel posts a new instance each call.
 */
class GetConsentRequest : GdprRequest()
