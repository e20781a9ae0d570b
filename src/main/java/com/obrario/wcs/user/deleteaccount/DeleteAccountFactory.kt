/*
 * Builds the account-deletion request on top of SessionCall, handing it the session wrapper,
 * session store, store id and a way to make the call.
 */
package com.obrario.wcs.user.deleteaccount

import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.user.request.deleteaccount.DeleteAccountRequest
import com.obrario.wcs.account.SessionCall
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.user.InternalUserClient
import javax.inject.Inject

/** Deletes the signed-in user's account, on the user's session. */
class DeleteAccountFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) : DeleteAccountRequestFactory {

    /**
     * The call is passed as a lambda, so SessionCall can build a new deleteAccount call each time
     * it needs one; storeId is read once here.
     */
    override fun createRequest(): DeleteAccountRequest = storeInfo.storeId.let { storeId ->
        object : SessionCall<Unit>(sessionHandlingCallFactory, sessionStore, storeId,
            { internalUserClient.deleteAccount(storeId) }), DeleteAccountRequest {}
    }
}
