package com.obrario.wcs.styling.wiw

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductSummary

/** Products styled with the given one. */
interface GetWearItWithRequest : ApiCall<List<ProductSummary>, GenericErrorEmitter>
