/*
 * Hands out credit-history requests on SessionCall; each run builds a new getCreditsHistory call
 * and passes its body through unchanged.
 */
package com.obrario.wcs.account.credit.getcreditshistory

import javax.inject.Inject
import com.obrario.sdk.account.credit.model.CreditsHistory
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.SessionCall
import com.obrario.wcs.session.SessionHandlingCallFactory

class GetCreditsHistoryFactory @Inject constructor(
    private val internalAccountClient: InternalAccountClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) : GetCreditsHistoryRequestFactory {

    /**
     * storeId is fixed when the request is created, so a later store change does not affect an
     * existing request or its copies.
     */
    override fun createRequest(): GetCreditsHistoryRequest = storeInfo.storeId.let { storeId ->
        object : SessionCall<CreditsHistory>(sessionHandlingCallFactory, sessionStore, storeId, { internalAccountClient.getCreditsHistory(storeId) }),
            GetCreditsHistoryRequest {}
    }
}
