/*
 * createRequest builds an immutable GetComponentByKey. Each setter returns a new instance with one
 * value changed. execute calls the component endpoint, maps the items through
 * InternalContentPageMapping and wraps errors in GenericApiErrorEmitter. When the answer lacks a
 * key, the requested key is used.
 */
package com.obrario.coremedia.getcomponentbykey

import com.obrario.coremedia.InternalContentPage
import com.obrario.coremedia.InternalContentPageMapping
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.coremedia.getcomponentbykey.GetComponentByKeyRequest
import com.obrario.sdk.coremedia.model.ComponentByKey
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.obrario.wcs.session.SessionStoreWrapper

/** Reads a CMS component by its key, in the session's locale unless the caller names one. */
class GetComponentByKeyFactory(
    private val client: InternalComponentByKeyClient,
    private val sessionStore: SessionStore
) : GetComponentByKeyRequestFactory {

    /**
     * The session locale is read when the request is created, not when it is executed; if none is
     * stored, en_GB is used.
     */
    fun createRequest(key: String): GetComponentByKeyRequest =
        GetComponentByKey(key, SessionStoreWrapper(sessionStore).locale ?: DEFAULT_LOCALE, null, null, null)

    /**
     * The given language becomes the locale path segment as it stands, with no fallback.
     */
    override fun createRequest(identifier: String, language: String): GetComponentByKeyRequest =
        GetComponentByKey(identifier, language, null, null, null)

    /**
     * All fields are read-only, so a request can be shared and changed only by deriving a new one.
     */
    private inner class GetComponentByKey(
        private val key: String,
        private val locale: String,
        private val forwardDate: String?,
        private val filter: String?,
        private val page: Int?
    ) : GetComponentByKeyRequest {

        // Retrofit leaves a null @Query value out of the URL, so forwardDate, filter and page are
        // sent only once they have been set.
        override fun forwardDate(forwardDate: String): GetComponentByKeyRequest = GetComponentByKey(key, locale, forwardDate, filter, page)

        override fun filter(filter: String): GetComponentByKeyRequest = GetComponentByKey(key, locale, forwardDate, filter, page)

        override fun page(page: Int): GetComponentByKeyRequest = GetComponentByKey(key, locale, forwardDate, filter, page)

        override fun locale(locale: String): GetComponentByKeyRequest = GetComponentByKey(key, locale, forwardDate, filter, page)

        // The component's items are read as the main items of a page, which have the same form.
        override fun execute(): ApiResponse<ComponentByKey, GenericErrorEmitter> =
            client.getComponentByKey(locale, key, forwardDate, filter, page).execute()
                .mapBody { ComponentByKey(it.key ?: key, InternalContentPageMapping.map(InternalContentPage(main = it.items)).items) }
                .mapError { GenericApiErrorEmitter(it) }

        // The copy carries the same values and no other state, so it can be executed on its own.
        override fun copy(): GetComponentByKeyRequest = GetComponentByKey(key, locale, forwardDate, filter, page)
    }

    private companion object {
        const val DEFAULT_LOCALE = "en_GB"
    }
}
