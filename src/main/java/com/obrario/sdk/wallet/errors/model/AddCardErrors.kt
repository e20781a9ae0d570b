/*
 * Defines how an add-card failure is dispatched: handle takes one callback each for card,
 * expired-session and general API errors.
 */
package com.obrario.sdk.wallet.errors.model

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionErrorEmitter
import com.obrario.sdk.core.SessionExpiredError

interface AddCardErrors : SessionErrorEmitter {

    fun handle(
            addCardError: ((AddCardError) -> Unit),
            sessionExpiredError: (SessionExpiredError) -> Unit,
            apiError: (ApiError) -> Unit)
}
