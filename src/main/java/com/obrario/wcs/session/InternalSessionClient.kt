package com.obrario.wcs.session

import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.apicalls.ComposableApiCall
import retrofit2.http.POST
import retrofit2.http.Path

/** The commerce API's session endpoints. */
interface InternalSessionClient {

    /** Opens a guest session; the answer carries its token. */
    @POST("{storeId}/guestidentity")
    fun guestIdentity(@Path("storeId") storeId: String): ComposableApiCall<InternalSessionTokens, ApiRawErrorEmitter>
}

/** The tokens of a new session. */
data class InternalSessionTokens(val uberToken: String?)
