/*
 * Fetches a bag preview for one country on the IO dispatcher and turns the raw call outcome into a
 * RepositoryResult. It builds a store id from the current store and the country code and sends the
 * request through RequestManager.executeCall. The response is then sorted into a success, the
 * SDK's bag errors or the call's own ApiError, and toRepositoryResult converts that outcome.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain

import com.dranelix.android.base.R
import com.dranelix.core.Schedulers
import com.dranelix.common.models.errors.ApiError
import com.dranelix.common.models.errors.ApiErrorType
import com.dranelix.core.network.CallResult
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.bag.extensions.GetBagErrorsExtensions
import com.dranelix.domain.common.RepositoryResult
import com.dranelix.domain.extensions.toRepositoryResult
import com.obrario.sdk.bag.error.GetBagErrors
import com.obrario.sdk.bag.model.BagPreview
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.wcs.bag.getbagpreview.GetBagPreviewFactory
import javax.inject.Inject
import kotlinx.coroutines.withContext

class BagPreviewRepository @Inject constructor(
    private val bagPreviewFactory: GetBagPreviewFactory,
    private val storeInfo: StoreInfo,
    private val schedulers: Schedulers
) {

    suspend operator fun invoke(countryIso: String): RepositoryResult<BagPreview> = withContext(schedulers.io) {
        // If the store renders as "abc" and countryIso is "fr", the id becomes "abc_fr".
        val storeId = "${storeInfo.store}_$countryIso"

        val request = bagPreviewFactory.createRequest(storeId)

        val (response, apiError) = RequestManager.executeCall(
            request,
            StringResource.fromId(R.string.checkout_get_bag_error_unknown),
            schedulers.io
        )
        val body = response?.body()
        val errors = response?.errors()

        // A success needs both a successful response and a non-null body. Otherwise parsed SDK
        // errors take priority over apiError, and if neither is present an ApiError is thrown
        // instead of returned.
        val result = when {
            response?.isSuccessful == true && body != null -> CallResult.SuccessResult(body as BagPreview)
            errors != null -> CallResult.ErrorResult(GetBagErrorsExtensions.handleGetBagErrors(errors as GetBagErrors))
            else -> CallResult.ErrorResult(
                apiError ?: throw ApiError(StringResource.fromText("Illegal usage of new executeCall"), ApiErrorType.UNSPECIFIED)
            )
        }

        result.toRepositoryResult()
    }
}
