package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The dividers between the sections of the order details. */
class OrderDetailsSectionDividerFactory @Inject constructor()
