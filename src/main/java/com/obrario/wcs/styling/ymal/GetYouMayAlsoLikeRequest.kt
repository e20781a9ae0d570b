package com.obrario.wcs.styling.ymal

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductSummary

/** Products like the given one. */
interface GetYouMayAlsoLikeRequest : ApiCall<List<ProductSummary>, GenericErrorEmitter>
