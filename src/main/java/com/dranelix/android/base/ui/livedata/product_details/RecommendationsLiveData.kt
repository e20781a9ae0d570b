/*
 * Requests each recommendation's eSpot for one product in turn on Dispatchers.IO. The non-empty
 * lists are gathered into one map, which is posted once at the end after a single loading value.
 */
package com.dranelix.android.base.ui.livedata.product_details

import com.dranelix.android.base.NapApplication
import com.dranelix.android.base.core.rx.observable.api.RequestManager
import com.dranelix.android.base.ui.livedata.TransactionLiveData
import com.dranelix.android.base.ui.model.Resource
import com.dranelix.android.base.utils.Recommendations
import com.dranelix.core.errors.ApiError
import com.dranelix.core.errors.ApiNewException
import com.obrario.sdk.product.model.SkuSummary
import com.obrario.wcs.espot.GetESpotByNameFactory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The recommendation lists of a product, one eSpot each. A list that fails or comes back empty is
 * left out; the result is an error only when no list was found.
 */
class RecommendationsLiveData : TransactionLiveData<Resource<HashMap<Recommendations, List<SkuSummary>>>>() {

    @Inject
    lateinit var getESpotByNameFactory: GetESpotByNameFactory

    init {
        NapApplication.getComponent().inject(this)
    }

    fun getRecommendations(recommendations: List<Recommendations>, partNumber: String, userId: String?) = launch(Dispatchers.IO) {
        postValue(Resource.loading())
        val result = HashMap<Recommendations, List<SkuSummary>>()
        // Requests run one after another in the given order; a Recommendations value listed twice
        // is fetched twice, and the later non-empty list replaces the earlier one.
        recommendations.forEach { recommendation ->
            val request = getESpotByNameFactory.createRequest(recommendation.eSpot, partNumber)
                .let { if (userId != null) it.userId(userId) else it }
            RequestManager.executeCall(request) { }?.isSuccessfulOrElse(
                { if (it.isNotEmpty()) result[recommendation] = it },
                { }
            )
        }
        // An empty recommendations argument also ends here as an error, since nothing was
        // requested.
        if (result.isEmpty()) {
            postValue(Resource.error(ApiNewException("", ApiError.UNSPECIFIED)))
        } else {
            postValue(Resource.success(result))
        }
    }
}
