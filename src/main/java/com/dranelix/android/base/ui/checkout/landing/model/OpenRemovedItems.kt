package com.dranelix.android.base.ui.checkout.landing.model

import com.obrario.sdk.bag.model.RemovedItem

/** error: checkout cannot go on (no item is left). */
data class OpenRemovedItems(val items: List<RemovedItem>, val error: Boolean = false) : CheckoutEvents
