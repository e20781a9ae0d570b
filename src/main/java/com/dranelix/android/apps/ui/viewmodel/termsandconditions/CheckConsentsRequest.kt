package com.dranelix.android.apps.ui.viewmodel.termsandconditions

/**
 * Carries no data; checkConsents() in UserConsentViewModel posts a new instance each call.
 */
class CheckConsentsRequest : GdprRequest()
