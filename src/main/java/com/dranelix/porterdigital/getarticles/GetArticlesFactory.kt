/*
 * Builds calls that fetch one brand's landing feed and turn it into Sections: createRequest
 * captures the language code, and execute sends the request, maps the body through the shared
 * sections mapping and wraps any error.
 */
package com.dranelix.porterdigital.getarticles

import com.dranelix.porterdigital.InternalPorterDigitalClient
import com.dranelix.porterdigital.InternalSectionsMapping
import com.dranelix.porterdigital.Sections
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.wcs.main.error.GenericApiErrorEmitter

/** Reads the landing feed of [brandName] and maps it into its sections. */
class GetArticlesFactory(
    private val internalClient: InternalPorterDigitalClient,
    private val brandName: String
) : GetArticlesRequestFactory {

    /**
     * Each request is a new object; it shares only the factory's client and brand.
     */
    override fun createRequest(iso: String): ApiCall<Sections, GenericErrorEmitter> = GetArticles(iso)

    /**
     * As an inner class it reads the factory's client and brand; iso is sent as the language
     * query.
     */
    private inner class GetArticles(private val iso: String) : ApiCall<Sections, GenericErrorEmitter> {

        // The body goes through the same mapping the stories feed uses; an error is wrapped so
        // that callers see GenericErrorEmitter.
        override fun execute(): ApiResponse<Sections, GenericErrorEmitter> =
            internalClient.getSections(brandName, iso).execute()
                .mapBody { InternalSectionsMapping.MAP_INTERNAL_SECTIONS_FUNCTION.apply(it) }
                .mapError { GenericApiErrorEmitter(it) }

        // A copy repeats the same brand and language in a new call object.
        override fun copy(): ApiCall<Sections, GenericErrorEmitter> = GetArticles(iso)
    }
}
