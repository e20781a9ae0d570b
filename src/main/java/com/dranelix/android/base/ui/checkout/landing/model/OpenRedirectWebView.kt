package com.dranelix.android.base.ui.checkout.landing.model

/** postData is the form body of a POST redirect, null for a GET one. */
data class OpenRedirectWebView(val url: String, val postData: String?) : CheckoutEvents
