package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The billing information section of the order details. */
class OrderDetailsBillingInformationFactory @Inject constructor(
    private val mapper: OrderDetailsBillingInformationModelMapper,
)
