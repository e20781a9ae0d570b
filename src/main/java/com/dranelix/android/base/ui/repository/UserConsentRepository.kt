/*
 * Contract for turning a consent request into consent and request-result live data.
 */
package com.dranelix.android.base.ui.repository

import com.dranelix.android.base.ui.viewmodel.termsandconditions.GdprRequest

interface UserConsentRepository<T, S> {

    fun performRequest(request: GdprRequest): UserConsent<T, S>
}
