/*
 * createRequest builds an immutable GetContentByPage. Each setter returns a new instance with one
 * value changed. execute calls the page endpoint, maps the body with InternalContentPageMapping
 * and wraps errors in GenericApiErrorEmitter.
 */
package com.obrario.coremedia.getcontentbypage

import javax.inject.Inject
import com.obrario.coremedia.InternalContentPageMapping
import com.obrario.coremedia.InternalCoreMediaClient
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.coremedia.getcontentbypage.GetContentByPageRequest
import com.obrario.sdk.coremedia.model.ContentPage
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.session.SessionStoreWrapper

/** Reads a CMS page by its key, in the session's locale unless the caller names one. */
class GetContentByPageFactory @Inject constructor(
    private val internalCoreMediaClient: InternalCoreMediaClient,
    private val sessionStore: SessionStore
) : GetContentByPageRequestFactory {

    /**
     * The session locale is read here, once per request, and falls back to en_GB only when none is
     * stored.
     */
    fun createRequest(identifier: String): GetContentByPageRequest =
        GetContentByPage(identifier, SessionStoreWrapper(sessionStore).locale ?: DEFAULT_LOCALE, null, null, null)

    /**
     * The caller's language is used as the locale path segment without any fallback.
     */
    override fun createRequest(identifier: String, language: String): GetContentByPageRequest =
        GetContentByPage(identifier, language, null, null, null)

    /**
     * The key goes into the path encoded as given, so its slashes stay path separators.
     */
    private inner class GetContentByPage(
        private val key: String,
        private val locale: String,
        private val forwardDate: String?,
        private val filter: String?,
        private val page: Int?
    ) : GetContentByPageRequest {

        // Retrofit omits a null @Query value, so forwardDate, filter and page are sent only once
        // they have been set.
        override fun forwardDate(forwardDate: String): GetContentByPageRequest = GetContentByPage(key, locale, forwardDate, filter, page)

        override fun filter(filter: String): GetContentByPageRequest = GetContentByPage(key, locale, forwardDate, filter, page)

        override fun page(page: Int): GetContentByPageRequest = GetContentByPage(key, locale, forwardDate, filter, page)

        override fun locale(locale: String): GetContentByPageRequest = GetContentByPage(key, locale, forwardDate, filter, page)

        // A successful body goes through the same mapping that component items use.
        override fun execute(): ApiResponse<ContentPage, GenericErrorEmitter> =
            internalCoreMediaClient.getContentByPage(locale, key, forwardDate, filter, page).execute()
                .mapBody { InternalContentPageMapping.map(it) }
                .mapError { GenericApiErrorEmitter(it) }

        // The copy carries the same values and no other state, so it can be executed on its own.
        override fun copy(): GetContentByPageRequest = GetContentByPage(key, locale, forwardDate, filter, page)
    }

    private companion object {
        const val DEFAULT_LOCALE = "en_GB"
    }
}
