/*
 * Calls the sessions request through RequestManager.executeCall on the IO scheduler and maps the
 * response straight to a UseCaseResult, with no repository layer between them. An error response
 * defaults to a generic error unless the second callback of errors.handle overwrites it.
 */
package com.dranelix.android.base.ui.account.usersessions.get

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.Schedulers
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.user.model.UserSession
import com.obrario.sdk.user.request.getusersessions.GetUserSessionsRequestFactory
import javax.inject.Inject

/** The signed-in user's open sessions; an expired session is told apart from other failures. */
class GetUserSessionsUseCase @Inject constructor(
    private val client: GetUserSessionsRequestFactory,
    private val schedulers: Schedulers
) {

    suspend operator fun invoke(): UseCaseResult<List<UserSession>> {
        val (response, apiError) = RequestManager.executeCall(client.createRequest(), UNKNOWN, schedulers.io)
        // Unlike DeleteUserSession, the call's apiError is passed on as it comes, with no generic
        // fallback.
        response ?: return UseCaseResult.ErrorResult(apiError)
        // The default stays in place when no callback below sets a result, e.g. an error response
        // taken by handle's first callback.
        var result: UseCaseResult<List<UserSession>> = UseCaseResult.ErrorResult(ApiError(UNKNOWN, ApiErrorType.UNSPECIFIED))
        // orEmpty(): a successful response without a list gives Success(emptyList()), so the
        // screen gets an empty list, not an error.
        response.isSuccessfulOrElse(
            { sessions -> result = UseCaseResult.SuccessResult(sessions.orEmpty()) },
            { errors ->
                errors.handle({}, {
                    // This is the only path to EXPIRED_SESSION, and it uses its own message.
                    result = UseCaseResult.ErrorResult(ApiError(StringResource.fromId(R.string.session_expired_error), ApiErrorType.EXPIRED_SESSION))
                })
            }
        )
        return result
    }

    private companion object {
        /**
         * The generic message used in the fallback error.
         */
        val UNKNOWN = StringResource.fromId(R.string.error_generic)
    }
}
