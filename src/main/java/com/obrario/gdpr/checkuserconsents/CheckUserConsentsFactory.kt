/*
 * Injectable factory that gives each caller a new CheckUserConsents for a store, sharing the
 * injected client, with no user fields set.
 */
package com.obrario.gdpr.checkuserconsents

import javax.inject.Inject
import com.obrario.gdpr.InternalConsentsClient

class CheckUserConsentsFactory @Inject constructor(private val internalConsentsClient: InternalConsentsClient) : CheckUserConsentsRequestFactory {

    override fun createRequest(storeId: String): CheckUserConsents {
        return CheckUserConsents(internalConsentsClient, storeId)
    }
}
