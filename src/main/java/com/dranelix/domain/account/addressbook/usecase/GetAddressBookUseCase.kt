/*
 * Fetches the address book in one call and maps the SDK response to a UseCaseResult. The
 * response's success or error branch overwrites a preset unspecified error, so any failure not
 * mapped to an expired session falls back to the generic message.
 */
package com.dranelix.domain.account.addressbook.usecase

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.common.UseCaseResult
import com.obrario.sdk.account.address.model.Address
import com.obrario.wcs.account.address.getaddresses.GetAddressesFactory
import javax.inject.Inject

/** The signed-in user's saved addresses; an expired session is told apart from other failures. */
class GetAddressBookUseCase @Inject constructor(private val getAddressesFactory: GetAddressesFactory) {

    suspend operator fun invoke(): UseCaseResult<List<Address>> {
        val (response, apiError) = RequestManager.executeCall(getAddressesFactory.createRequest(), UNKNOWN)
        // No response at all: answer with the error executeCall produced.
        response ?: return UseCaseResult.ErrorResult(apiError)
        var result: UseCaseResult<List<Address>> = UseCaseResult.ErrorResult(ApiError(UNKNOWN, ApiErrorType.UNSPECIFIED))
        // A success with a null list becomes an empty list, not an error; of the error handlers,
        // only the second replaces the preset error.
        response.isSuccessfulOrElse(
            { addresses -> result = UseCaseResult.SuccessResult(addresses.orEmpty()) },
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
         * Generic text, passed to executeCall as its fallback and used for the preset error.
         */
        val UNKNOWN = StringResource.fromId(R.string.error_generic)
    }
}
