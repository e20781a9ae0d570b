package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The pay-now section of an unpaid order. */
class OrderDetailsPayNowFactory @Inject constructor(
    private val mapper: OrderDetailsPayNowModelMapper,
)
