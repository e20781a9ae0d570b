package com.obrario.sdk.product.request.getproductsummary

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.product.model.ProductsSummaries

/**
 * An interface to generate a request for getting the products' summary [ProductsSummaries] in JSON from the Cores API.
 */
interface GetProductsSummariesRequest  : ApiCall<ProductsSummaries, GenericErrorEmitter>
