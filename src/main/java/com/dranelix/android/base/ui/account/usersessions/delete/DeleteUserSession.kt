/*
 * Sends the delete request through RequestManager.executeCall on the IO scheduler and turns the
 * outcome into a RepositoryResult. There are three paths. With no response, the result is the
 * call's error, or a generic one. A successful response gives Success(Unit). An error response
 * gives a generic error unless the second callback given to errors.handle runs and marks it as an
 * expired session.
 */
package com.dranelix.android.base.ui.account.usersessions.delete

import com.dranelix.analytics.TrackerFacade
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.Schedulers
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.common.RepositoryResult
import com.obrario.sdk.user.request.deleteusersession.DeleteUserSessionRequestFactory
import javax.inject.Inject

/** Ends one of the signed-in user's sessions at the shop, by its id. */
class DeleteUserSession @Inject constructor(
    private val client: DeleteUserSessionRequestFactory,
    private val schedulers: Schedulers,
    private val appTracker: TrackerFacade
) {

    suspend operator fun invoke(sessionId: String): RepositoryResult<Unit> {
        // Destructures the response and the error from the call; UNKNOWN is passed to executeCall
        // as well.
        val (response, apiError) = RequestManager.executeCall(client.createRequest(sessionId), UNKNOWN, schedulers.io)
        // With no response, the call's apiError is used if present, else a generic UNSPECIFIED
        // error.
        response ?: return RepositoryResult.ErrorResult(apiError ?: ApiError(UNKNOWN, ApiErrorType.UNSPECIFIED))
        // The default result stays a generic error unless a callback below overwrites it. For
        // example, an error response taken by errors.handle's first, empty callback leaves it
        // generic.
        var result: RepositoryResult<Unit> = RepositoryResult.ErrorResult(ApiError(UNKNOWN, ApiErrorType.UNSPECIFIED))
        response.isSuccessfulOrElse(
            { result = RepositoryResult.SuccessResult(Unit) },
            { errors ->
                errors.handle({}, {
                    // This is the only path to EXPIRED_SESSION, and it uses its own message.
                    result = RepositoryResult.ErrorResult(ApiError(StringResource.fromId(R.string.session_expired_error), ApiErrorType.EXPIRED_SESSION))
                })
            }
        )
        return result
    }

    private companion object {
        /**
         * The generic error message used by every fallback in this class.
         */
        val UNKNOWN = StringResource.fromId(R.string.error_generic)
    }
}
