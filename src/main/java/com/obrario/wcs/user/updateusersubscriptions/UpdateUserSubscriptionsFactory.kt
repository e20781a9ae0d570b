/*
 * Builds subscription-update requests that carry only the store id and a map of subscription
 * flags. They are sent through the session-handling call, and
 * InternalUpdateUserSubscriptionsErrors routes failures by status code.
 */
package com.obrario.wcs.user.updateusersubscriptions

import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.user.error.UpdateUserSubscriptionsErrors
import com.obrario.sdk.user.request.updateusersubscriptions.UpdateUserSubscriptionsRequest
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.user.InternalUserClient
import javax.inject.Inject

class UpdateUserSubscriptionsFactory @Inject constructor(
    private val internalUserClient: InternalUserClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val storeInfo: StoreInfo
) : UpdateUserSubscriptionsRequestFactory {

    /**
     * Starts with an empty map; the store id is read once, here.
     */
    override fun createRequest(): UpdateUserSubscriptionsRequest = UpdateUserSubscriptions(storeInfo.storeId, emptyMap())

    private inner class UpdateUserSubscriptions(
        private val storeId: String,
        private val subscriptions: Map<String, Boolean>
    ) : UpdateUserSubscriptionsRequest {
        // Returns a new request with this map in place of the old one; the receiver is not
        // changed.
        override fun subscriptions(subscriptions: Map<String, Boolean>): UpdateUserSubscriptionsRequest =
            UpdateUserSubscriptions(storeId, subscriptions)

        // The client call is built on each execute, not at creation.
        override fun execute(): ApiResponse<Unit, UpdateUserSubscriptionsErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalUserClient.updateUserSubscriptions(storeId, subscriptions)).execute()
                .mapError { InternalUpdateUserSubscriptionsErrors(it) }

        override fun copy(): UpdateUserSubscriptionsRequest = UpdateUserSubscriptions(storeId, subscriptions)
    }
}
