/*
 * Builds visual search requests that hold the given arguments, call the Retina client with them
 * and wrap raw errors in GenericApiErrorEmitter.
 */
package com.obrario.retina.request

import com.obrario.retina.InternalRetinaClient
import com.obrario.retina.model.VisualSearchResults
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.wcs.main.error.GenericApiErrorEmitter

class GetVisualSearchFactory(private val internalRetinaClient: InternalRetinaClient) : GetVisualSearchRequestFactory {

    override fun createRequest(imageUrl: String, brand: String, country: String, limit: Int, language: String, includeOutOfStock: Boolean,
                               debug: Boolean, segment: String?): GetVisualSearchRequest =
        object : GetVisualSearchRequest {
            // Each execute calls visualSearch again and so sends a new call; no result is kept
            // between runs.
            override fun execute(): ApiResponse<VisualSearchResults, GenericErrorEmitter> =
                internalRetinaClient.visualSearch(imageUrl, brand, country, limit, language, includeOutOfStock, debug, segment).execute()
                    .mapError { GenericApiErrorEmitter(it) }

            // copy returns the same object, because it holds only fixed arguments.
            override fun copy(): GetVisualSearchRequest = this
        }
}
