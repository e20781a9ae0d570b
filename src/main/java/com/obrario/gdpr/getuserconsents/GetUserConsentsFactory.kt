/*
 * Creates a GetUserConsents per storeId with no user values set, sharing the injected consents
 * client.
 */
package com.obrario.gdpr.getuserconsents

import com.obrario.gdpr.InternalConsentsClient

class GetUserConsentsFactory(
    private val internalConsentsClient: InternalConsentsClient
) : GetUserConsentsRequestFactory {

    override fun createRequest(storeId: String): GetUserConsents = GetUserConsents(internalConsentsClient, storeId)

}
