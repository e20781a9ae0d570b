package com.obrario.sdk.product.model

import java.io.Serializable

/** A label shown on a product (new season, low stock, ...). */
data class Badge(val key: String = "", val label: String = "", val type: BadgeType = BadgeType.UNKNOWN) : Serializable
