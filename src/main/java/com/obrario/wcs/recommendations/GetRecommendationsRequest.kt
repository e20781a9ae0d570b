package com.obrario.wcs.recommendations

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductSummary

/** Products a recommendation widget picks for a product (or for the shop when none is named). */
interface GetRecommendationsRequest : ApiCall<List<ProductSummary>, GenericErrorEmitter>
