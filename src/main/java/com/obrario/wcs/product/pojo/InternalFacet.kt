package com.obrario.wcs.product.pojo

import com.obrario.sdk.account.order.model.Amount

/** A facet on the wire: [type] CATEGORY, BRAND, COLOUR, PRICE, SIZE or another for a plain one. */
data class InternalFacet(
    val type: String? = null,
    val identifier: String? = null,
    val label: String? = null,
    val entries: List<InternalFacetEntry>? = null
)

data class InternalFacetEntry(
    val identifier: String? = null,
    val label: String? = null,
    val count: Int = 0,
    val selected: Boolean = false,
    val hex: String? = null,
    val url: String? = null,
    val min: Amount? = null,
    val max: Amount? = null,
    /** A category entry's category id and key path (e.g. /bags/totes), as the listing's categories carry them. */
    val categoryId: String? = null,
    val urlKeyword: String? = null
)
