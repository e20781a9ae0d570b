package com.dranelix.android.apps.ui.viewmodel.termsandconditions

import com.dranelix.android.base.ui.viewmodel.termsandconditions.GdprRequest

/**
 * Carries no data; checkConsents() in UserConsentViewModel posts a new instance each call.
 */
class CheckConsentsRequest : GdprRequest()
