/*
 * Request with the same consent map shape as SetConsentRequest but a distinct type, so handlers
 * can tell them apart.
 */
package com.dranelix.android.base.ui.viewmodel.termsandconditions

data class SetNewConsentRequest(val consents: Map<String, Boolean>) : GdprRequest()
