package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** Maps the order's billing details to the billing information section's model. */
class OrderDetailsBillingInformationModelMapper @Inject constructor()
