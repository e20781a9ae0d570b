package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The delivery tracking row of a shipment. */
class OrderDetailsTrackingFactory @Inject constructor(
    private val mapper: OrderDetailsTrackingModelMapper,
)
