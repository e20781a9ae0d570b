package com.dranelix.android.base.utils

/** Told by the checkout's item list that none of the bag's items can be bought any more. */
interface OnCheckoutItemsListener {
    fun onAllItemsUnavailable()
}
