package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The item rows of the order details. */
class OrderDetailsOrderItemFactory @Inject constructor(
    private val mapper: OrderDetailsOrderItemModelMapper,
)
