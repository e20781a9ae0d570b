package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The order status section of the order details. */
class OrderDetailsOrderStatusFactory @Inject constructor(
    private val mapper: OrderDetailsOrderStatusModelMapper,
)
