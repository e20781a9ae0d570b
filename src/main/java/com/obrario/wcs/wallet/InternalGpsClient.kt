package com.obrario.wcs.wallet

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.wallet.addcard.InternalCreateCardRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The GPS card service: registers a card (or re-checks a known one) and answers its id. */
interface InternalGpsClient {

    @POST("gps/cards")
    fun createCard(@Body body: InternalCreateCardRequest): ComposableApiCall<InternalGpsCard, ApiRawErrorEmitter>
}

data class InternalGpsCard(val cardId: String = "")
