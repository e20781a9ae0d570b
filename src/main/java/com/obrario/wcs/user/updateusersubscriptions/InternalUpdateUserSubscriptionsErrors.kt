package com.obrario.wcs.user.updateusersubscriptions

import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter
import com.obrario.sdk.user.error.UpdateUserSubscriptionsErrors
import com.obrario.wcs.main.error.InternalApiErrorMapping

/**
 * Sends a failed subscriptions update to the handler of its status code; the server's two 401
 * answers are not told apart, so a 401 goes to the first. A status with no handler is dropped.
 */
class InternalUpdateUserSubscriptionsErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter) : UpdateUserSubscriptionsErrors {

    override fun handle(
        error400: (ApiError) -> Unit,
        error401_1: (ApiError) -> Unit,
        error401_2: (ApiError) -> Unit,
        error403: (ApiError) -> Unit,
        error405: (ApiError) -> Unit
    ) = route(mapOf(400 to error400, 401 to error401_1, 403 to error403, 405 to error405))

    override fun handle(
        error206RegistrationUnderminer: (ApiError) -> Unit,
        error401NoUnderminer: (ApiError) -> Unit,
        error403NapchaBadLength: (ApiError) -> Unit
    ) = route(mapOf(206 to error206RegistrationUnderminer, 401 to error401NoUnderminer, 403 to error403NapchaBadLength))

    private fun route(listeners: Map<Int, (ApiError) -> Unit>) {
        apiRawErrorEmitter.handleRaw { rawError ->
            listeners[rawError.statusCode]?.invoke(InternalApiErrorMapping.map(rawError).second)
        }
    }
}
