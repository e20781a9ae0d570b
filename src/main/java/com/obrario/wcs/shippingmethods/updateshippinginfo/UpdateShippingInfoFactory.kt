/*
 * Collects shipping-info changes and sends them for the bag: a request starts from the store id
 * and a default InternalShippingInfo, each setter returns a new request holding a copy of the info
 * with one field changed, and execute sends what was collected on the session handling, turning
 * raw errors into update errors.
 */
package com.obrario.wcs.shippingmethods.updateshippinginfo

import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.PackagingOptionType
import com.obrario.sdk.core.ApiResponse
import com.obrario.sdk.core.application.StoreInfo
import com.obrario.sdk.core.store.SessionStore
import com.obrario.sdk.shippingdetails.error.UpdateShippingMethodsErrors
import com.obrario.wcs.bag.InternalBagClient
import com.obrario.wcs.bag.InternalShippingInfo
import com.obrario.wcs.session.SessionHandlingCallFactory
import com.obrario.wcs.shippingmethods.InternalUpdateShippingMethodsErrors

class UpdateShippingInfoFactory(
    private val internalBagClient: InternalBagClient,
    private val sessionHandlingCallFactory: SessionHandlingCallFactory,
    private val sessionStore: SessionStore,
    private val storeInfo: StoreInfo
) : UpdateShippingInfoRequestFactory {

    /**
     * The store id is read here once, so every request built on from this one keeps it.
     */
    override fun createRequest(): UpdateShippingInfoRequest = UpdateShippingInfo(storeInfo.storeId, InternalShippingInfo())

    /**
     * Inner so that execute can reach the factory's client, session wrapper and store.
     */
    private inner class UpdateShippingInfo(private val storeId: String, private val info: InternalShippingInfo) : UpdateShippingInfoRequest {
        // The receiver is left unchanged; setting the same field twice keeps the last value, e.g.
        // addressId(a).addressId(b) sends b.
        override fun addressId(addressId: String): UpdateShippingInfoRequest = UpdateShippingInfo(storeId, info.copy(addressId = addressId))

        override fun shippingMethodId(shippingMethodId: String): UpdateShippingInfoRequest =
            UpdateShippingInfo(storeId, info.copy(shippingMethodId = shippingMethodId))

        override fun requestedDate(requestedDate: String): UpdateShippingInfoRequest = UpdateShippingInfo(storeId, info.copy(requestedDate = requestedDate))

        override fun requestedTimeSlot(requestedTimeSlot: Int): UpdateShippingInfoRequest =
            UpdateShippingInfo(storeId, info.copy(requestedTimeSlot = requestedTimeSlot))

        // Like every setter here, returns a new request, so one base request can branch into a
        // gift and a non-gift version.
        override fun isGift(isGift: Boolean): UpdateShippingInfoRequest = UpdateShippingInfo(storeId, info.copy(isGift = isGift))

        override fun giftLabel(giftLabel: String): UpdateShippingInfoRequest = UpdateShippingInfo(storeId, info.copy(giftLabel = giftLabel))

        override fun giftMessage(giftMessage: String): UpdateShippingInfoRequest = UpdateShippingInfo(storeId, info.copy(giftMessage = giftMessage))

        override fun packagingOption(packagingOption: PackagingOptionType): UpdateShippingInfoRequest =
            UpdateShippingInfo(storeId, info.copy(packagingOption = packagingOption))

        override fun signatureRequired(signatureRequired: Boolean): UpdateShippingInfoRequest =
            UpdateShippingInfo(storeId, info.copy(signatureRequired = signatureRequired))

        // Each execute makes a new updateShippingInfo call from the info as it stands on this
        // request.
        override fun execute(): ApiResponse<Bag, UpdateShippingMethodsErrors> =
            sessionHandlingCallFactory.createApiCall(storeId, internalBagClient.updateShippingInfo(storeId, info)).execute()
                .mapError { InternalUpdateShippingMethodsErrors(it, sessionStore) }

        // Shares the store id and the same info object with this request.
        override fun copy(): UpdateShippingInfoRequest = UpdateShippingInfo(storeId, info)
    }
}
