/*
 * Builds calls that fetch the stories of one category of a brand's editorial feed; the response is
 * mapped like the landing feed, but only its list of sections is kept, dropping the page's id,
 * name and metadata.
 */
package com.dranelix.porterdigital.getstories

import com.dranelix.porterdigital.InternalPorterDigitalClient
import com.dranelix.porterdigital.InternalSectionsMapping
import com.dranelix.porterdigital.Section
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.wcs.main.error.GenericApiErrorEmitter

/** Reads the stories feed of a category for [brandName]; the answer is the feed's sections. */
class GetStoriesByCategoryFactory(
    private val internalClient: InternalPorterDigitalClient,
    private val brandName: String
) : GetStoriesByCategoryRequestFactory {

    /**
     * categoryId fills the category path segment and iso the language query.
     */
    override fun createRequest(categoryId: String, iso: String): ApiCall<List<Section>, GenericErrorEmitter> =
        GetStoriesByCategory(categoryId, iso)

    /**
     * As an inner class it reads the factory's client and brand for each execute.
     */
    private inner class GetStoriesByCategory(private val categoryId: String, private val iso: String) :
        ApiCall<List<Section>, GenericErrorEmitter> {

        // The whole response is mapped to Sections first, then everything but its sections list is
        // dropped.
        override fun execute(): ApiResponse<List<Section>, GenericErrorEmitter> =
            internalClient.getStoriesByCategory(brandName, categoryId, iso).execute()
                .mapBody { InternalSectionsMapping.MAP_INTERNAL_SECTIONS_FUNCTION.apply(it).sections }
                .mapError { GenericApiErrorEmitter(it) }

        // A copy keeps the same category and language in a new call object.
        override fun copy(): ApiCall<List<Section>, GenericErrorEmitter> = GetStoriesByCategory(categoryId, iso)
    }
}
