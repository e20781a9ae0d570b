package com.obrario.sdk.account.order.model

import java.io.Serializable

/** One name/value pair a payment instruction carries for its payment provider (masked card, return URL, ...). */
data class ProtocolData(val name: String = "", val value: String? = null) : Serializable
