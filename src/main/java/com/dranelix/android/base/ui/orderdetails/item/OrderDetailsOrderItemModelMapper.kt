package com.dranelix.android.base.ui.orderdetails.item

import com.dranelix.domain.product.ConsideredProductHelper
import javax.inject.Inject

/** Maps an order line to its item row's model. */
class OrderDetailsOrderItemModelMapper @Inject constructor(
    private val consideredProductHelper: ConsideredProductHelper,
)
