package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** Maps an unpaid order to the pay-now section's model. */
class OrderDetailsPayNowModelMapper @Inject constructor()
