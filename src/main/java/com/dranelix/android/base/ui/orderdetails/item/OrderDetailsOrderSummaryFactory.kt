package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The order summary (totals) section of the order details. */
class OrderDetailsOrderSummaryFactory @Inject constructor(
    private val mapper: OrderDetailsOrderSummaryModelMapper,
)
