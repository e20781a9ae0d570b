package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** Maps the order's returnability to the create-return section's model. */
class OrderDetailsCreateReturnModelMapper @Inject constructor()
