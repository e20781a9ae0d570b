package com.obrario.sdk.product.model

import java.io.Serializable

/** A tag the back end puts on content (used among others for customer segments). */
data class Tag(val name: String = "", val label: String = "", val value: String = "") : Serializable
