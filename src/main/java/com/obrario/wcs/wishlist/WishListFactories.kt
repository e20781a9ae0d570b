package com.obrario.wcs.wishlist

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import com.obrario.wcs.session.SessionHandlingCallFactory

/**
 * A wish-list call run on the session, its errors wrapped by [errors]. [call] builds the Retrofit
 * call afresh for each run.
 */
internal open class WishListCall<T, E : ApiErrorEmitter>(
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeId: String,
    private val errors: (ApiRawErrorEmitter) -> E,
    private val call: () -> ComposableApiCall<T, ApiRawErrorEmitter>
) : ApiCall<T, E> {

    override fun execute(): ApiResponse<T, E> = sessionHandlingCallFactory.createApiCall(storeId, call()).execute().mapError(errors)

    override fun copy(): ApiCall<T, E> = WishListCall(sessionHandlingCallFactory, storeId, errors, call)
}
