/*
 * Creates a GetSchema request per storeId, all sharing the one injected consents client.
 */
package com.obrario.gdpr.getschema

import com.obrario.gdpr.InternalConsentsClient

class GetSchemaFactory(
        private val internalConsentsClient: InternalConsentsClient
) : GetSchemaRequestFactory {

    override fun createRequest(storeId: String): GetSchema = GetSchema(internalConsentsClient, storeId)

}
