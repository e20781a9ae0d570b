/*
 * Routes a failed user-details update to one of several listener sets, keyed by HTTP status. Both
 * handle overloads build a status-to-listener map and pass it to a private route, which reads the
 * raw error from the emitter. For a matching status, route maps the raw error through
 * InternalApiErrorMapping and calls the listener. A status missing from the map calls no listener.
 */
package com.obrario.wcs.user.updateuserdetails

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.user.error.UpdateUserDetailsErrors
import com.obrario.wcs.main.error.InternalApiErrorMapping

/**
 * Sends a failed details update to the handler of its status code; where a status has several
 * handlers the server's answers are not told apart, so the first one gets it.
 */
class InternalUpdateUserDetailsErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter) : UpdateUserDetailsErrors {

    /**
     * error400_2 to error400_4, error401_2 and error501_2 are absent from the map, so for example
     * a 400 always goes to error400_1 whatever its key.
     */
    override fun handle(
        error200: (ApiError) -> Unit, error400_1: (ApiError) -> Unit, error400_2: (ApiError) -> Unit,
        error400_3: (ApiError) -> Unit, error400_4: (ApiError) -> Unit, error401_1: (ApiError) -> Unit,
        error401_2: (ApiError) -> Unit, error403: (ApiError) -> Unit, error404: (ApiError) -> Unit,
        error409: (ApiError) -> Unit, error413: (ApiError) -> Unit, error422: (ApiError) -> Unit,
        error429: (ApiError) -> Unit, error500: (ApiError) -> Unit, error501_1: (ApiError) -> Unit,
        error501_2: (ApiError) -> Unit
    ) = route(mapOf(200 to error200, 400 to error400_1, 401 to error401_1, 403 to error403, 404 to error404, 409 to error409,
        413 to error413, 422 to error422, 429 to error429, 500 to error500, 501 to error501_1))

    /**
     * The same route serves the captcha outcomes; here a 401 goes to error401NoUnderminer instead.
     */
    override fun handle(
        error206RegistrationUnderminer: (ApiError) -> Unit,
        error401NoUnderminer: (ApiError) -> Unit,
        error403NapchaBadLength: (ApiError) -> Unit
    ) = route(mapOf(206 to error206RegistrationUnderminer, 401 to error401NoUnderminer, 403 to error403NapchaBadLength))

    private fun route(listeners: Map<Int, (ApiError) -> Unit>) {
        // The safe call skips its argument when no listener matches. InternalApiErrorMapping.map
        // therefore runs only for a mapped status: a 409 calls error409 with the mapped ApiError,
        // while a 418 maps nothing and calls nothing.
        apiRawErrorEmitter.handleRaw { rawError ->
            listeners[rawError.statusCode]?.invoke(InternalApiErrorMapping.map(rawError).second)
        }
    }
}
