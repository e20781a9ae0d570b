package com.dranelix.android.base.ui.viewmodel.termsandconditions

/**
 * Carries no data; checkConsents() in UserConsentViewModel posts this one instance each call.
 */
object CheckConsentsRequest : GdprRequest()
