package com.obrario.sdk.bag.model

import java.io.Serializable

/** How to send the shopper to a payment page: the HTTP method and the parameters to pass. */
data class RedirectParameter(
    val redirectMethod: String? = null,
    val additionalParams: Map<String, String?> = emptyMap()
) : Serializable
