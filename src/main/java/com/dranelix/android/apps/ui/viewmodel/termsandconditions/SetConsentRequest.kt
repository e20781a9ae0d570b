/*
 * Request carrying consent flags keyed by string; setConsent posts it.
 */
package com.dranelix.android.apps.ui.viewmodel.termsandconditions

data class SetConsentRequest(val consents: Map<String, Boolean>) : GdprRequest()
