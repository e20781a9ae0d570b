package com.obrario.wcs.wallet

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.wallet.addcard.InternalAddCardRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/** The card vault: takes card details, answers a token that stands for the card. */
interface InternalVaultClient {

    @POST("vault/{division}/cards")
    fun addCard(@Path("division") division: String, @Body body: InternalAddCardRequest): ComposableApiCall<InternalVaultToken, ApiRawErrorEmitter>
}

data class InternalVaultToken(val token: String = "")
