/*
 * createRequest builds an immutable GetContentByUrl for a shop URL and locale. Each setter returns
 * a new instance with one value changed. execute calls the URL endpoint, maps the page with
 * InternalContentPageMapping and wraps errors in GenericApiErrorEmitter.
 */
package com.obrario.coremedia.getcontentbyurl

import javax.inject.Inject
import com.obrario.coremedia.InternalContentPageMapping
import com.obrario.coremedia.InternalCoreMediaClient
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.coremedia.getcontentbyurl.GetContentByUrlRequest
import com.obrario.sdk.coremedia.model.ContentPage
import com.obrario.wcs.main.error.GenericApiErrorEmitter

/** Reads the CMS page kept for a shop URL, in the given locale. */
class GetContentByUrlFactory @Inject constructor(
    private val internalCoreMediaClient: InternalCoreMediaClient
) : GetContentByUrlRequestFactory {

    /**
     * There is no session fallback: the caller must always give the locale.
     */
    override fun createRequest(identifier: String, language: String): GetContentByUrlRequest =
        GetContentByUrl(identifier, language, null, null, null)

    /**
     * The shop URL is sent as the url query parameter, which Retrofit encodes, rather than as part
     * of the path.
     */
    private inner class GetContentByUrl(
        private val url: String,
        private val locale: String,
        private val forwardDate: String?,
        private val filter: String?,
        private val page: Int?
    ) : GetContentByUrlRequest {

        // Retrofit omits a null @Query value, so forwardDate, filter and page are sent only once
        // they have been set.
        override fun forwardDate(forwardDate: String): GetContentByUrlRequest = GetContentByUrl(url, locale, forwardDate, filter, page)

        override fun filter(filter: String): GetContentByUrlRequest = GetContentByUrl(url, locale, forwardDate, filter, page)

        override fun page(page: Int): GetContentByUrlRequest = GetContentByUrl(url, locale, forwardDate, filter, page)

        override fun locale(locale: String): GetContentByUrlRequest = GetContentByUrl(url, locale, forwardDate, filter, page)

        override fun execute(): ApiResponse<ContentPage, GenericErrorEmitter> =
            internalCoreMediaClient.getContentByUrl(locale, url, forwardDate, filter, page).execute()
                .mapBody { InternalContentPageMapping.map(it) }
                .mapError { GenericApiErrorEmitter(it) }

        // The copy carries the same values and no other state, so it can be executed on its own.
        override fun copy(): GetContentByUrlRequest = GetContentByUrl(url, locale, forwardDate, filter, page)
    }
}
