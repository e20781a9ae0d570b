package com.dranelix.domain.bag.model

/** Which shipping choice a shipping methods screen result changes. */
enum class ShipmentType {
    SHIPPING_METHOD_ID,
    REQUESTED_SHIP_DATE,
    REQUESTED_TIME_SLOT,
    SIGNATURE_REQUIRED,
}
