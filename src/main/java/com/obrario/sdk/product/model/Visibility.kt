package com.obrario.sdk.product.model

import java.io.Serializable
import java.util.Date

/** When a product list may be shown: from [startDate] to [endDate] (either may be open). */
data class Visibility(val startDate: Date? = null, val endDate: Date? = null) : Serializable
