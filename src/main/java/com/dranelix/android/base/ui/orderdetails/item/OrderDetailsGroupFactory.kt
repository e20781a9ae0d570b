package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** The order's item groups (shipments and the remaining items): title, items, tracking and dividers. */
class OrderDetailsGroupFactory @Inject constructor(
    private val orderDetailsGroupTitleFactory: OrderDetailsGroupTitleFactory,
    private val orderDetailsOrderItemFactory: OrderDetailsOrderItemFactory,
    private val orderDetailsSectionDividerFactory: OrderDetailsSectionDividerFactory,
    private val orderDetailsTrackingFactory: OrderDetailsTrackingFactory,
    private val remainingGroupsModelMapper: RemainingGroupsModelMapper,
    private val shipmentGroupsModelMapper: ShipmentGroupsModelMapper,
)
