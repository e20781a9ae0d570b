package com.obrario.sdk.bag.model

import java.io.Serializable

/** A bank the PayEase payment can continue at: its name to show and the page to open. */
data class PayEaseBankRedirectUrl(val label: String = "", val redirectUrl: String = "") : Serializable
