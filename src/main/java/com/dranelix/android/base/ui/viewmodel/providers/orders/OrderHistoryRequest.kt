package com.dranelix.android.base.ui.viewmodel.providers.orders

import java.util.Date

/** A query for the orders placed between [dateFrom] and [dateTo]. */
data class OrderHistoryRequest(val dateFrom: Date, val dateTo: Date)
