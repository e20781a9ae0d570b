package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The title row of an item group of the order details. */
class OrderDetailsGroupTitleFactory @Inject constructor(
    private val mapper: OrderDetailsGroupTitleModelMapper,
)
