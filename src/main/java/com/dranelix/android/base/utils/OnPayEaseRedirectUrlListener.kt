package com.dranelix.android.base.utils

/** Told which PayEase payment page (a bank's or the card one) the user picked to pay the order. */
interface OnPayEaseRedirectUrlListener {
    fun onRedirectUrlClick(redirectUrl: String)
}
