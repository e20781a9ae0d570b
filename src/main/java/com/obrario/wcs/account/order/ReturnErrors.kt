/*
 * Gives return-order errors only the session split: each handle call builds a new
 * SessionApiErrorEmitter, which chooses between listener and sessionListener.
 */
package com.obrario.wcs.account.order

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.order.getreturnorderdetails.ReturnOrderErrors
import com.obrario.wcs.session.error.SessionApiErrorEmitter

internal class ReturnErrors(private val raw: ApiRawErrorEmitter, private val sessionStore: SessionStore) : ReturnOrderErrors {
    override fun handle(listener: (ApiError) -> Unit, sessionListener: (SessionExpiredError) -> Unit) =
        SessionApiErrorEmitter(raw, sessionStore).handle(listener, sessionListener)
}
