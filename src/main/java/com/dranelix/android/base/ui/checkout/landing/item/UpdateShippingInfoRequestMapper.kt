/*
 * Turns shipment choices, keyed by shipment type, into one shipping info update; any key missing
 * from the map leaves its field null.
 */
package com.dranelix.android.base.ui.checkout.landing.item

import com.dranelix.android.base.ui.checkout.shippingmethods.model.ShipmentStore
import com.dranelix.domain.bag.model.ShipmentType
import com.dranelix.domain.checkout.model.UpdateShippingInfo
import javax.inject.Inject

/** Turns the shipping choices the shipping methods screen changed into a shipping info update. */
class UpdateShippingInfoRequestMapper @Inject constructor() {

    /**
     * Time slot and signature are parsed from text: "3" gives 3 and "true" gives true, but "TRUE"
     * or "abc" give null.
     */
    fun get(shipmentStores: Map<ShipmentType, ShipmentStore>) = UpdateShippingInfo(
        shippingMethodId = shipmentStores[ShipmentType.SHIPPING_METHOD_ID]?.value,
        requestedDate = shipmentStores[ShipmentType.REQUESTED_SHIP_DATE]?.value,
        requestedTimeSlot = shipmentStores[ShipmentType.REQUESTED_TIME_SLOT]?.value?.toIntOrNull(),
        signatureRequired = shipmentStores[ShipmentType.SIGNATURE_REQUIRED]?.value?.toBooleanStrictOrNull(),
    )
}
