/*
 * Request carrying a String-to-Boolean consent map; UserConsentViewModel.setConsent creates one
 * per call.
 */
package com.dranelix.android.base.ui.viewmodel.termsandconditions

data class SetConsentRequest(val consents: Map<String, Boolean>) : GdprRequest()
