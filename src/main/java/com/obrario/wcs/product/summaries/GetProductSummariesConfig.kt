package com.obrario.wcs.product.summaries

import com.obrario.sdk.product.model.Catalog

/** What a listing request has been narrowed to so far. */
data class GetProductSummariesConfig(
    val pageNumber: Int? = null,
    val pageSize: Int? = null,
    val orderByKey: String? = null,
    val minPrice: Int? = null,
    val maxPrice: Int? = null,
    val categoryIds: List<String>? = null,
    val categoryKey: String? = null,
    val catalog: Catalog? = null,
    val facets: Map<String, List<String>> = emptyMap(),
    val metaDataEnabled: Boolean? = null
) {
    /** Each chosen facet value as "name:value", one query value each. */
    fun facetsAsList(): List<String> = facets.flatMap { (name, values) -> values.map { "$name:$it" } }
}
