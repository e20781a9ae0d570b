/*
 * Fetches one fixed CMS component, looked up by WATCHES_SIZE_CHART_KEY, and wraps it in a
 * UseCaseResult.
 */
package com.dranelix.domain.productdetails.usecase

import com.dranelix.android.base.R
import com.dranelix.core.network.RequestManager
import com.dranelix.core.resources.StringResource
import com.dranelix.domain.common.UseCaseResult
import com.obrario.coremedia.getcomponentbykey.GetComponentByKeyFactory
import com.obrario.sdk.coremedia.model.ComponentByKey
import javax.inject.Inject

/** The luxury watches' size guide, a CMS component, in the session's language. */
class GetWatchesSizeChartUseCase @Inject constructor(private val factory: GetComponentByKeyFactory) {

    /**
     * Takes no input: every call asks for the same key, so the same guide comes back whatever
     * product is shown.
     */
    suspend operator fun invoke(): UseCaseResult<ComponentByKey> {
        val (response, apiError) = RequestManager.executeCall(
            factory.createRequest(WATCHES_SIZE_CHART_KEY),
            StringResource.fromId(R.string.error_loading_data_top)
        )
        val body = response?.body()
        // A successful response without a body counts as an error, as does any failed call.
        return if (response?.isSuccessful == true && body != null) UseCaseResult.SuccessResult(body) else UseCaseResult.ErrorResult(apiError)
    }

    private companion object {
        /**
         * This key must match the component's key in the CMS exactly.
         */
        const val WATCHES_SIZE_CHART_KEY = "watches-size-guide"
    }
}
