package com.dranelix.data.repositories.account

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.common.RepositoryResult
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiErrorEmitter
import com.obrario.sdk.core.SessionErrorEmitter

/**
 * Runs the shop call on the IO dispatcher: the body of a successful answer (null when it has none),
 * else an error; an expired session is told apart when the call's errors can say so.
 */
internal suspend fun <T, E : ApiErrorEmitter> executeForResult(call: ApiCall<T, E>): RepositoryResult<T?> {
    val (response, apiError) = RequestManager.executeCall(call, GENERIC_ERROR)
    response ?: return RepositoryResult.ErrorResult(apiError)
    if (response.isSuccessful) return RepositoryResult.SuccessResult(response.body())
    var error = ApiError(GENERIC_ERROR, ApiErrorType.UNSPECIFIED)
    (response.errors() as? SessionErrorEmitter)?.handle({}, { error = sessionExpiredError() })
    return RepositoryResult.ErrorResult(error)
}

/** A lapsed session (the shop's 401) as the session error SessionUtils leads back to sign-in on. */
fun sessionExpiredError() = ApiError(StringResource.fromId(R.string.session_expired_error), ApiErrorType.EXPIRED_SESSION)

/** The result with its value required: a successful answer without a body counts as an error. */
internal fun <T> RepositoryResult<T?>.requireValue(): RepositoryResult<T> = when (this) {
    is RepositoryResult.SuccessResult -> value?.let { RepositoryResult.SuccessResult(it) }
        ?: RepositoryResult.ErrorResult(ApiError(GENERIC_ERROR, ApiErrorType.UNSPECIFIED))
    is RepositoryResult.ErrorResult -> this
}

/** The result without its value, for calls whose answer carries nothing. */
internal fun RepositoryResult<*>.toUnit(): RepositoryResult<Unit> = when (this) {
    is RepositoryResult.SuccessResult -> RepositoryResult.SuccessResult(Unit)
    is RepositoryResult.ErrorResult -> this
}

private val GENERIC_ERROR = StringResource.fromId(R.string.error_generic)
