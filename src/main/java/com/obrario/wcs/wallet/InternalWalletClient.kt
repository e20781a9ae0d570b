package com.obrario.wcs.wallet

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.wallet.model.Wallet
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The commerce API's wallet (saved cards) endpoints. */
interface InternalWalletClient {

    @GET("{storeId}/wallet/@self")
    fun getWallet(@Path("storeId") storeId: String): ComposableApiCall<Wallet, ApiRawErrorEmitter>

    /** [body] is AddCardToWallet's InternalWcsAddCard (the vault token and whether it becomes the primary card). */
    @POST("{storeId}/wallet/@self/items")
    fun addCard(@Path("storeId") storeId: String, @Body body: Any): ComposableApiCall<Unit, ApiRawErrorEmitter>

    @DELETE("{storeId}/wallet/@self/items/{walletItemId}")
    fun removeCard(@Path("storeId") storeId: String, @Path("walletItemId") walletItemId: String): ComposableApiCall<Unit, ApiRawErrorEmitter>

    @PUT("{storeId}/wallet/@self/items/{walletItemId}")
    fun updateCard(@Path("storeId") storeId: String, @Path("walletItemId") walletItemId: String, @Body body: InternalUpdateCard): ComposableApiCall<Unit, ApiRawErrorEmitter>
}

/** A saved card's changes; null fields are left as they are. */
data class InternalUpdateCard(val primary: Boolean? = null, val postalCode: String? = null, val province: String? = null,
                              val expireYear: Int? = null, val expireMonth: Int? = null, val firstName: String? = null,
                              val lastName: String? = null, val country: String? = null, val city: String? = null, val address: String? = null)
