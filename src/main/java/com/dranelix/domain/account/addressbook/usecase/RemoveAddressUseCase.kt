/*
 * Sends one remove-address request and reduces the answer to success or an error carrying the
 * address-specific unknown message; no error kind of the response is told apart.
 */
package com.dranelix.domain.account.addressbook.usecase

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.common.UseCaseResult
import com.obrario.wcs.account.address.removeaddress.RemoveAddressFactory
import javax.inject.Inject

/** Deletes one of the user's saved addresses, by its id. */
class RemoveAddressUseCase @Inject constructor(private val removeAddressFactory: RemoveAddressFactory) {

    suspend operator fun invoke(addressId: String): UseCaseResult<Unit> {
        val (response, apiError) = RequestManager.executeCall(removeAddressFactory.createRequest(addressId), UNKNOWN)
        // No response: answer with the error executeCall produced.
        response ?: return UseCaseResult.ErrorResult(apiError)
        // Any unsuccessful answer, whatever its errors, becomes the same unspecified error.
        return if (response.isSuccessful) UseCaseResult.SuccessResult(Unit) else UseCaseResult.ErrorResult(ApiError(UNKNOWN, ApiErrorType.UNSPECIFIED))
    }

    private companion object {
        /**
         * Also the fallback text given to executeCall.
         */
        val UNKNOWN = StringResource.fromId(R.string.address_error_unknown)
    }
}
