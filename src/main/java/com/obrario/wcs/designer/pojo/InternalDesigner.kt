package com.obrario.wcs.designer.pojo

/** A designer of the store, with how many of its products are on sale and at full price. */
data class InternalDesigner(
    val id: Long = 0,
    val identifier: String? = null,
    val label: String? = null,
    val badge: String? = null,
    val urlKeyword: String? = null,
    val saleUrlKeyword: String? = null,
    val productCounts: InternalProductCounts? = null
)

data class InternalProductCounts(
    val onSale: Int = 0,
    val fullPrice: Int = 0
)
