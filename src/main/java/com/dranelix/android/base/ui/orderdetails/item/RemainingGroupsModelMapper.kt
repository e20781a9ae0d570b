package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** Groups the order's items that are in no shipment. */
class RemainingGroupsModelMapper @Inject constructor()
