/*
 * Builds reservation calls. createRequest reads the store id once and returns an anonymous
 * GetReservationsRequest that extends SessionCall. That SessionCall is given the session-handling
 * factory, the session store, the store id and a lambda that asks the client for getReservations
 * with that id.
 */
package com.obrario.wcs.account.reservations.getreservations

import javax.inject.Inject
import com.obrario.sdk.account.reservations.model.Reservations
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.wcs.account.InternalAccountClient
import com.obrario.wcs.account.SessionCall
import com.obrario.wcs.session.SessionHandlingCallFactory

class GetReservationsFactory @Inject constructor(
    private val internalAccountClient: InternalAccountClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo,
    private val sessionStore: SessionStore
) : GetReservationsRequestFactory {

    /**
     * The client call is passed as a lambda, so it is not created here but left to SessionCall.
     */
    override fun createRequest(): GetReservationsRequest = storeInfo.storeId.let { storeId ->
        object : SessionCall<Reservations>(sessionHandlingCallFactory, sessionStore, storeId, { internalAccountClient.getReservations(storeId) }),
            GetReservationsRequest {}
    }
}
