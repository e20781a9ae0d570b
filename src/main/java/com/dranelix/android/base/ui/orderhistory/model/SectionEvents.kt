package com.dranelix.android.base.ui.orderhistory.model

/** What a row of the order history raises for its screen to handle. */
sealed interface SectionEvents

/** An order was tapped: its details open. */
data class OnOrderItemClicked(val orderId: String) : SectionEvents

/** An order's delivery tracking was tapped. */
object OnDeliveryTrackingClicked : SectionEvents
