package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The shipping information section of the order details. */
class OrderDetailsShippingInformationFactory @Inject constructor()
