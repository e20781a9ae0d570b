/*
 * Builds guest subscription-update requests as immutable values. The store id, email and content
 * fragment are fixed at creation, and subscriptions returns a fresh request with a new map.
 * execute sends everything through the session-handling call and turns failures into
 * InternalUpdateUserSubscriptionsErrors.
 */
package com.obrario.wcs.user.updateusersubscriptions

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.user.error.UpdateUserSubscriptionsErrors
import com.obrario.sdk.user.request.updateusersubscriptions.UpdateGuestUserSubscriptionsRequest
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.user.InternalUserClient
import javax.inject.Inject

class UpdateGuestUserSubscriptionsFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : UpdateGuestUserSubscriptionsRequestFactory {

    /**
     * The store id is read here, once per request; until subscriptions is called, the map sent is
     * empty.
     */
    override fun createRequest(email: String, contentFragment: String): UpdateGuestUserSubscriptionsRequest =
        UpdateGuestUserSubscriptions(storeInfo.storeId, email, contentFragment, emptyMap())

    private inner class UpdateGuestUserSubscriptions(
        private val storeId: String,
        private val email: String,
        private val contentFragment: String,
        private val subscriptions: Map<String, Boolean>
    ) : UpdateGuestUserSubscriptionsRequest {
        // Replaces the map and never merges: subscriptions(a).subscriptions(b) sends only b, and
        // this request is left unchanged.
        override fun subscriptions(subscriptions: Map<String, Boolean>): UpdateGuestUserSubscriptionsRequest =
            UpdateGuestUserSubscriptions(storeId, email, contentFragment, subscriptions)

        // The client call is built inside execute, so each run gets a new one.
        override fun execute(): ApiResponse<Unit, UpdateUserSubscriptionsErrors> =
            sessionHandlingCallFactory.createApiCall(storeId,
                internalUserClient.updateGuestUserSubscriptions(storeId, email, contentFragment, subscriptions)).execute()
                .mapError { InternalUpdateUserSubscriptionsErrors(it) }

        override fun copy(): UpdateGuestUserSubscriptionsRequest = UpdateGuestUserSubscriptions(storeId, email, contentFragment, subscriptions)
    }
}
