package com.obrario.wcs.product.pojo

/** A product badge as the commerce API sends it. */
data class InternalBadge(val key: String? = null, val label: String? = null, val type: String? = null)
