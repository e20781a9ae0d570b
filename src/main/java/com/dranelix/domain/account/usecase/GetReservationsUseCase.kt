/*
 * Fetches the user's reservations in one call and maps the SDK response to a UseCaseResult. The
 * success or error branch overwrites a preset unspecified error; only the handler mapped to an
 * expired session changes it on failure.
 */
package com.dranelix.domain.account.usecase

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.account.reservations.model.Reservations
import com.obrario.wcs.account.reservations.getreservations.GetReservationsFactory
import javax.inject.Inject

/** The pieces the shop holds for the signed-in user; an expired session is told apart. */
class GetReservationsUseCase @Inject constructor(private val getReservationsFactory: GetReservationsFactory) {

    suspend operator fun invoke(): UseCaseResult<Reservations> {
        val (response, apiError) = RequestManager.executeCall(getReservationsFactory.createRequest(), UNKNOWN)
        // No response at all: answer with the error executeCall produced.
        response ?: return UseCaseResult.ErrorResult(apiError)
        // Also the answer for a success whose body is null, since the success branch assigns only
        // a non-null body.
        var result: UseCaseResult<Reservations> = UseCaseResult.ErrorResult(ApiError(UNKNOWN, ApiErrorType.UNSPECIFIED))
        response.isSuccessfulOrElse(
            { reservations -> if (reservations != null) result = UseCaseResult.SuccessResult(reservations) },
            { errors ->
                errors.handle({}, {
                    result = UseCaseResult.ErrorResult(ApiError(StringResource.fromId(R.string.session_expired_error), ApiErrorType.EXPIRED_SESSION))
                })
            }
        )
        return result
    }

    private companion object {
        /**
         * Generic text, both executeCall's fallback and the preset error's message.
         */
        val UNKNOWN = StringResource.fromId(R.string.error_generic)
    }
}
