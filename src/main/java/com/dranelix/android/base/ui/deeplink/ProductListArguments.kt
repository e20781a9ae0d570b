package com.dranelix.android.base.ui.deeplink

import java.io.Serializable

/**
 * What a deep link to a product list carries: the list key (category key, designer, search
 * term or product id) and the filters and sort order read from its query.
 */
data class ProductListArguments(
    val key: String,
    val facets: Map<String, List<String>> = emptyMap(),
    val orderBy: String? = null,
    val eventName: String? = null
) : Serializable {
    /** The category ids among the facets. */
    val categoryFacets: List<String> get() = facets[CATEGORY_FACET].orEmpty()

    companion object {
        const val CATEGORY_FACET = "categoryIds"
    }
}
