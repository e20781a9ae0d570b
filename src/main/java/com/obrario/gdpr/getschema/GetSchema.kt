/*
 * Builds the call that fetches one store's consents schema from the internal consents client,
 * mapping its body to Schema and its errors to a GDPR error emitter.
 */
package com.obrario.gdpr.getschema

import com.obrario.gdpr.InternalConsentsClient
import com.obrario.gdpr.InternalConsentsMapping
import com.obrario.gdpr.error.GenericGdprErrorEmitter
import com.obrario.gdpr.pojo.Schema
import com.obrario.sdk.core.ApiCall
import com.obrario.sdk.core.GenericErrorEmitter
import com.obrario.sdk.core.apicalls.AbstractApiCall

/**
 *
 * This class implements the operation to get the consents schema for a specific store
 */
class GetSchema(
        val internalConsentsClient: InternalConsentsClient,
        val storeId: String
) : AbstractApiCall<Schema, GenericErrorEmitter>(), GetSchemaRequest {

    /**
     * Each build starts a fresh client call for the stored storeId.
     */
    override fun build(): ApiCall<Schema, GenericErrorEmitter> = internalConsentsClient
            .getSchema(storeId)
            .mapBody(InternalConsentsMapping::mapSchema)
            .mapError { GenericGdprErrorEmitter(it) }

    /**
     * Reuses the same client and storeId, since no other state is held.
     */
    override fun copy(): ApiCall<Schema, GenericErrorEmitter> =
            GetSchema(internalConsentsClient, storeId)

}
