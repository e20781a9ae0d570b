package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The order details screen's list, built from the sections' factories (create(), which OrderDetailsViewModel calls, comes with the list's models). */
class OrderDetailsFactory @Inject constructor(
    private val orderDetailsBillingInformationFactory: OrderDetailsBillingInformationFactory,
    private val orderDetailsCreateReturnFactory: OrderDetailsCreateReturnFactory,
    private val orderDetailsGroupFactory: OrderDetailsGroupFactory,
    private val orderDetailsOrderStatusFactory: OrderDetailsOrderStatusFactory,
    private val orderDetailsOrderSummaryFactory: OrderDetailsOrderSummaryFactory,
    private val orderDetailsPayNowFactory: OrderDetailsPayNowFactory,
    private val orderDetailsShippingInformationFactory: OrderDetailsShippingInformationFactory,
)
