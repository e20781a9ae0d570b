package com.dranelix.android.base.utils

/**
 * Told by a checkout step (such as the shipping methods) that the bag changed on the server and
 * has to be fetched again.
 */
interface OnFetchBagListener {
    fun onFetchBag()
}
