package com.obrario.wcs.user.login

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.user.error.LoginErrors
import com.obrario.wcs.main.error.InternalApiErrorMapping

/**
 * Routes a failed sign-in to the listener of its HTTP status; a status with no listener of its own
 * goes to the 400 listener.
 */
class InternalLoginErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter, private val sessionStore: SessionStore) : LoginErrors {

    override fun handle(error400: (ApiError) -> Unit, error401: (ApiError) -> Unit, error404: (ApiError) -> Unit,
                        error413: (ApiError) -> Unit, error422: (ApiError) -> Unit, error429: (ApiError) -> Unit) {
        val error = apiError()
        when (error.statusCode) {
            401 -> error401(error)
            404 -> error404(error)
            413 -> error413(error)
            422 -> error422(error)
            429 -> error429(error)
            else -> error400(error)
        }
    }

    override fun handle(error206RegistrationUnderminer: (ApiError) -> Unit, error401NoUnderminer: (ApiError) -> Unit,
                        error403NapchaBadLength: (ApiError) -> Unit) {
        val error = apiError()
        when (error.statusCode) {
            206 -> error206RegistrationUnderminer(error)
            401 -> error401NoUnderminer(error)
            403 -> error403NapchaBadLength(error)
        }
    }

    private fun apiError(): ApiError = try {
        InternalApiErrorMapping.map(apiRawErrorEmitter.rawError).second
    } catch (e: Exception) {
        ApiError(apiRawErrorEmitter.rawError.statusCode, "")
    }
}
