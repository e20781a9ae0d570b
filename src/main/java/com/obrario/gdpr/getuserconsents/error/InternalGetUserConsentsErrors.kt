package com.obrario.gdpr.getuserconsents.error

import com.obrario.gdpr.InternalConsentsMapping
import com.obrario.gdpr.error.InternalGdprErrorMapping
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.apicalls.ApiRawErrorEmitter

/**
 * An error body that carries a preferences schema means the user still has to give consent; any
 * other error, or a body that can't be read, goes to the generic handler.
 */
internal class InternalGetUserConsentsErrors(private val apiRawErrorEmitter: ApiRawErrorEmitter) : GetUserConsentsErrors {

    override fun handle(consentNeeded: (ConsentNeededError) -> Unit, generic: (ApiError) -> Unit) {
        apiRawErrorEmitter.handleRaw { rawError ->
            val mapped = runCatching { InternalGdprErrorMapping.map(rawError) }.getOrNull()
            val schema = mapped?.first?.preferencesSchema
            if (mapped != null && schema != null) {
                val (_, apiError) = mapped
                consentNeeded(ConsentNeededError(apiError.statusCode, apiError.errorMessage, InternalConsentsMapping.mapPreferencesSchema(schema)))
            } else {
                generic(mapped?.second ?: ApiError.EMPTY_ERROR)
            }
        }
    }
}
