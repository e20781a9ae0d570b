package com.obrario.sdk.product.request.getespotbyname

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.SkuSummary

/** The products a marketing spot (e-spot) shows next to a product, for the user when one is named. */
interface GetESpotByNameRequest : ApiCall<List<SkuSummary>, GenericErrorEmitter> {
    fun userId(userId: String): GetESpotByNameRequest
}
