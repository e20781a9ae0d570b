/*
 * Extension functions that add sort, price, category, catalog and facet parameters to a product
 * summaries request only when the input is present. Each returns the receiver unchanged on null or
 * empty input, so the calls can be chained in any order.
 */
package com.dranelix.android.base.ui.productlist.data

import com.dranelix.core.extensions.isNotNullOrEmpty
import com.obrario.sdk.product.model.Catalog
import com.obrario.sdk.product.request.getproductsummaries.GetProductSummariesRequest
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

fun GetProductSummariesRequest.applySortOrder(sortOrder: Int?): GetProductSummariesRequest {
    // The numeric sort order goes to orderBy as its decimal string; for example, 3 becomes "3".
    return sortOrder?.let { orderBy(it.toString()) } ?: this
}

fun GetProductSummariesRequest.applyPriceRange(
    minPrice: Int?,
    maxPrice: Int?
): GetProductSummariesRequest {
    // Only the bounds that are present are set, and with both null the request is returned as is.
    return when {
        minPrice != null && maxPrice != null -> minPrice(minPrice).maxPrice(maxPrice)
        minPrice != null -> minPrice(minPrice)
        maxPrice != null -> maxPrice(maxPrice)
        else -> this
    }
}

fun GetProductSummariesRequest.applySelectedCategory(selectedCategory: String): GetProductSummariesRequest {
    return if (selectedCategory.isNotEmpty()) categoryId(selectedCategory) else this
}

fun GetProductSummariesRequest.applyCategoryKey(categoryKey: String): GetProductSummariesRequest {
    return if (categoryKey.isNotNullOrEmpty()) categoryKey(categoryKey) else this
}

fun GetProductSummariesRequest.applyCatalog(catalog: Catalog?): GetProductSummariesRequest {
    return catalog?.let { catalog(it) } ?: this
}

fun GetProductSummariesRequest.applyCategoryIds(addCategoryIds: List<String>): GetProductSummariesRequest {
    return if (addCategoryIds.isNotEmpty()) addCategoryId(addCategoryIds) else this
}

fun GetProductSummariesRequest.applyFacets(facets: Map<String, List<String>>): GetProductSummariesRequest {
    return if (facets.isNotEmpty()) {
        this.facets(
            facets.map { entry ->
                entry.key to entry.value.map {
                    // Keeps the raw value when it cannot be URL-encoded
                    runCatching {
                        // Each facet value is URL-encoded as UTF-8 before being set, so "a b"
                        // becomes "a+b"; the facet keys are not encoded.
                        URLEncoder.encode(it, StandardCharsets.UTF_8.displayName())
                    }.getOrElse { exception -> it }
                }
            }.toMap()
        )
    } else this
}
