/*
 * Supplies a single fixed header, Content-Type: application/json, through the HeadersManager
 * interface.
 */
package com.obrario.wcs.wallet.addcard

import com.obrario.sdk.core.apicalls.factory.HeadersManager

class VaultHeadersManager : HeadersManager {

    companion object {
        val HEADER_CONTENT_TYPE_KEY = "Content-Type"
        val HEADER_CONTENT_TYPE_VALUE = "application/json"
    }

    /**
     * Builds a new one-entry map on each call.
     */
    override fun getHeaders(): Map<String, String> {
        return mapOf(Pair(HEADER_CONTENT_TYPE_KEY, HEADER_CONTENT_TYPE_VALUE))
    }
}
