/*
 * Same map shape as SetConsentRequest, but a distinct GdprRequest subtype.
 */
package com.dranelix.android.apps.ui.viewmodel.termsandconditions

data class SetNewConsentRequest(val consents: Map<String, Boolean>) : GdprRequest()
