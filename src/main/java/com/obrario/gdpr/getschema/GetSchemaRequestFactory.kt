/*
 * Creates a request for the consent schema of the given store.
 */
package com.obrario.gdpr.getschema

interface GetSchemaRequestFactory {
    fun createRequest(storeId: String): GetSchemaRequest
}
