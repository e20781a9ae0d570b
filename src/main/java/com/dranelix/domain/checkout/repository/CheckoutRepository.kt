package com.dranelix.domain.checkout.repository

import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.R
import com.dranelix.domain.checkout.model.UpdateShippingInfo
import com.dranelix.domain.common.RepositoryResult
import com.obrario.sdk.bag.model.Bag
import com.obrario.wcs.shippingmethods.updateshippinginfo.UpdateShippingInfoFactory
import javax.inject.Inject

/**
 * Checkout's requests to the commerce SDK. A failed call gives an expired session by its kind and
 * anything else checkout's generic error.
 */
class CheckoutRepository @Inject constructor(
    private val updateShippingInfoFactory: UpdateShippingInfoFactory,
) {

    /** Sends only the details [info] holds; the answer is the updated bag. */
    suspend fun updateShippingInfo(info: UpdateShippingInfo): RepositoryResult<Bag> {
        var request = updateShippingInfoFactory.createRequest()
        info.addressId?.let { request = request.addressId(it) }
        info.shippingMethodId?.let { request = request.shippingMethodId(it) }
        info.requestedDate?.let { request = request.requestedDate(it) }
        info.requestedTimeSlot?.let { request = request.requestedTimeSlot(it) }
        info.signatureRequired?.let { request = request.signatureRequired(it) }
        info.packagingOptionType?.let { request = request.packagingOption(it) }
        info.isGift?.let { request = request.isGift(it) }
        info.giftLabel?.let { request = request.giftLabel(it) }
        info.giftMessage?.let { request = request.giftMessage(it) }

        val (response, apiError) = RequestManager.executeCall(request, CHECKOUT_ERROR)
        response ?: return RepositoryResult.ErrorResult(apiError ?: ApiError(CHECKOUT_ERROR, ApiErrorType.UNSPECIFIED))
        var result: RepositoryResult<Bag> = RepositoryResult.ErrorResult(ApiError(CHECKOUT_ERROR, ApiErrorType.UNSPECIFIED))
        response.isSuccessfulOrElse({ body -> if (body != null) result = RepositoryResult.SuccessResult(body) }, { errors ->
            var error = ApiError(CHECKOUT_ERROR, ApiErrorType.UNSPECIFIED)
            errors.handle({}, { error = ApiError(SESSION_ERROR, ApiErrorType.EXPIRED_SESSION) })
            result = RepositoryResult.ErrorResult(error)
        })
        return result
    }

    private companion object {
        val CHECKOUT_ERROR = StringResource.fromId(R.string.checkout_unknown_error)
        val SESSION_ERROR = StringResource.fromId(R.string.session_expired_error)
    }
}
