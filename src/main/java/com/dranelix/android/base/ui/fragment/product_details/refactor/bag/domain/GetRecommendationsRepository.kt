/*
 * Loads recommended SKU summaries for a part number from a named e-spot. It builds the request,
 * adds the session's user id from AppSessionStore when one exists, runs it through
 * GetRecommendations and maps the result into a RepositoryResult.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.bag.domain

import javax.inject.Inject
import com.dranelix.android.base.ui.domain.DataSourceResult
import com.dranelix.android.base.ui.domain.RepositoryResult
import com.dranelix.persistence.session.AppSessionStore
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.wcs.espot.GetESpotByNameFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRecommendationsRepository @Inject constructor(
    private val factory: GetESpotByNameFactory,
    private val source: GetRecommendations,
    private val appSessionStore: AppSessionStore
) {
    suspend fun execute(eSpot: String, partNumber: String): RepositoryResult<List<SkuSummary>> = withContext(Dispatchers.IO) {
        val userId = appSessionStore.userId
        var request = factory.createRequest(eSpot, partNumber)
        // A null or empty userId leaves the request untagged. userId(...) hands back a request
        // that replaces the original, which is why request is a var.
        if (!userId.isNullOrEmpty()) {
            request = request.userId(userId)
        }
        when(val result = source(request)) {
            is DataSourceResult.SuccessResult -> RepositoryResult.SuccessResult(result.value)
            is DataSourceResult.ErrorResult -> RepositoryResult.ErrorResult(result.exception)
        }
    }

}
