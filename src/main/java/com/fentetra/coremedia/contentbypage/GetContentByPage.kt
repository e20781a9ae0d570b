/*
 * Builds an immutable request for page content by key. Each option method returns a fresh
 * GetContentByPage with one field replaced. build() turns the collected values into a client call,
 * maps the response body to ContentByPage and wraps any error in GenericApiErrorEmitter.
 */
package com.fentetra.coremedia.contentbypage

import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall
import com.obrario.sdk.coremedia.contentbypage.model.ContentByPage
import com.obrario.sdk.coremedia.contentbypage.request.GetContentByPageRequest
import com.obrario.wcs.main.error.GenericApiErrorEmitter
import com.fentetra.coremedia.InternalCoreMediaClient

/**
 * All fields are fixed at construction, and null optional values are passed to the client
 * unchanged. langId, deviceType and appVersion have no setter in this class, so they can only be
 * set through the constructor.
 */
class GetContentByPage internal constructor(
    private val client: InternalCoreMediaClient,
    private val storeId: String,
    private val key: String,
    private val currency: String? = null,
    private val customerAttribute: String? = null,
    private val filter: String? = null,
    private val partNumber: String? = null,
    private val salesCategory: String? = null,
    private val langId: String? = null,
    private val deviceType: String? = null,
    private val appVersion: String? = null
): AbstractApiCall<ContentByPage, GenericErrorEmitter>(), GetContentByPageRequest {

    override fun build(): ApiCall<ContentByPage, GenericErrorEmitter> {
        // The arguments are positional and follow the client's order, which differs from the
        // constructor's. Because most of them are String?, swapping two still compiles but sends
        // the values under the wrong parameters.
        return client
            .getContentByPage(storeId, key, langId, salesCategory, partNumber, customerAttribute, currency,
                WCS_VERSION, deviceType, appVersion, filter)
            .mapBody { InternalContentByPageMapping.contentByPageFunction(it) }
            .mapError {GenericApiErrorEmitter(it) }
    }

    /**
     * Returns a separate request with identical fields, so either one can be built without
     * affecting the other.
     */
    override fun copy(): ApiCall<ContentByPage, GenericErrorEmitter> = GetContentByPage(client, storeId, key, currency, customerAttribute,
        filter, partNumber, salesCategory, langId, deviceType, appVersion)

    /**
     * Leaves this instance untouched. Callers must use the returned request, because ignoring it
     * drops the new currency.
     */
    override fun currency(currency: String): GetContentByPageRequest = GetContentByPage(client, storeId, key, currency,
        customerAttribute, filter, partNumber, salesCategory, langId, deviceType, appVersion)

    override fun customerAttribute(customerAttribute: String): GetContentByPageRequest =
        GetContentByPage(client, storeId, key, currency, customerAttribute,
            filter, partNumber, salesCategory, langId, deviceType, appVersion)

    override fun filter(filter: String): GetContentByPageRequest =
        GetContentByPage(client, storeId, key, currency, customerAttribute,
            filter, partNumber, salesCategory, langId, deviceType, appVersion)

    override fun partNumber(partNumber: String): GetContentByPageRequest =
        GetContentByPage(client, storeId, key, currency, customerAttribute,
            filter, partNumber, salesCategory, langId, deviceType, appVersion)

    override fun salesCategory(salesCategory: String): GetContentByPageRequest =
        GetContentByPage(client, storeId, key, currency, customerAttribute,
            filter, partNumber, salesCategory, langId, deviceType, appVersion)

    companion object {
        // This value is always sent as the version argument of getContentByPage and cannot be
        // changed per request.
        private const val WCS_VERSION = "2"
    }
}
