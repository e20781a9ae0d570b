package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** Groups the order's items by shipment. */
class ShipmentGroupsModelMapper @Inject constructor()
