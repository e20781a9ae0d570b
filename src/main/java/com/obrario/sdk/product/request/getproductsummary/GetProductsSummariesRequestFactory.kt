package com.obrario.sdk.product.request.getproductsummary

/**
 * An interface to generate a request for getting the products' summary [ProductsSummaries] in JSON from the Cores API.
 */
interface GetProductsSummariesRequestFactory {
    /**
     * Creates a request for getting the products' summary [ProductsSummaries] in JSON from the Cores API corresponding to the requested [productIds].
     **/
    fun createRequest(productIds: List<String>): GetProductsSummariesRequest
}
