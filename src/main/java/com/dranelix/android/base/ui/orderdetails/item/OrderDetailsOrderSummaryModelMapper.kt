package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** Maps the order's amounts to the summary section's model. */
class OrderDetailsOrderSummaryModelMapper @Inject constructor()
