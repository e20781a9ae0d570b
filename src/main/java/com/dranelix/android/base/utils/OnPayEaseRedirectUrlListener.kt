package com.dranelix.android.base.utils

/** Told when the customer opens the bank page of a PayEase payment from the order confirmation. */
interface OnPayEaseRedirectUrlListener {
    fun onRedirectUrlClick(redirectUrl: String)
}
