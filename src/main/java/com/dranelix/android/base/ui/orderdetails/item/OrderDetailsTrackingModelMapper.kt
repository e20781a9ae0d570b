package com.dranelix.android.base.ui.orderdetails.item

import javax.inject.Inject

/** Maps a shipment's delivery tracking to its row's model. */
class OrderDetailsTrackingModelMapper @Inject constructor()
