package com.dranelix.android.base.utils

/** Told by the checkout screens when none of the bag's items can be bought any more. */
interface OnCheckoutItemsListener {
    fun onAllItemsUnavailable()
}
