/*
 * createRequest fixes the store and a language taken from the session locale, then builds a
 * GetCountries request. execute fetches the list, maps it with InternalCountriesMapping and wraps
 * any error so that handle sends it through SessionApiErrorEmitter with the session store.
 */
package com.obrario.country.getcountries

import com.obrario.country.InternalCountriesMapping
import com.obrario.country.InternalCountryClient
import com.obrario.sdk.core.ApiError
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.SessionExpiredError
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.country.model.Country
import com.obrario.sdk.country.request.getcountries.GetCountriesRequest
import com.obrario.sdk.country.request.getcountries.GetCountriesRequestFactory
import com.obrario.sdk.country.request.getcountries.error.GetCountriesErrors
import com.obrario.wcs.session.SessionStoreWrapper
import com.obrario.wcs.session.error.SessionApiErrorEmitter

/**
 * Every country the store sells to, asked for in the language of the user's locale as the session
 * store holds it ("en_GB" asks in "en"); in English until a language is chosen.
 */
class GetCountriesFactory(
    private val internalCountryClient: InternalCountryClient,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : GetCountriesRequestFactory {

    /**
     * The store and language are fixed when the request is created, so a later locale change needs
     * a new request.
     */
    override fun createRequest(): GetCountriesRequest = GetCountries(storeInfo.store, language())

    /**
     * Example: "en_GB" gives "en" and "fr-FR" gives "fr"; a null locale, or one that begins with
     * '_' or '-', leaves nothing usable and falls back to "en".
     */
    private fun language(): String =
        SessionStoreWrapper(sessionStore).locale?.substringBefore('_')?.substringBefore('-')?.takeIf { it.isNotBlank() } ?: DEFAULT_LANGUAGE

    private inner class GetCountries(private val store: String, private val language: String) : GetCountriesRequest {
        override fun execute(): ApiResponse<List<Country>, GetCountriesErrors> =
            internalCountryClient.getCountriesByLanguage(store, language).execute()
                .mapBody { InternalCountriesMapping.mapCountries(it) }
                .mapError { raw ->
                    object : GetCountriesErrors {
                        // SessionApiErrorEmitter is built only when handle is called, and it
                        // decides between an API error and an expired session.
                        override fun handle(onApiError: (ApiError) -> Unit, onSessionExpired: (SessionExpiredError) -> Unit) =
                            SessionApiErrorEmitter(raw, sessionStore).handle(onApiError, onSessionExpired)
                    }
                }

        /**
         * The copy keeps the same store and language without reading the session again.
         */
        override fun copy(): GetCountriesRequest = GetCountries(store, language)
    }

    private companion object {
        const val DEFAULT_LANGUAGE = "en"
    }
}
