/*
 * Turns recently viewed products into search list rows by wrapping each one in a SuggestionProduct
 * keyed by its part number, so products share the suggestion row type. The clear row is a
 * SuggestionProduct that carries only the RECENT_PRODUCTS_CLEAR identifier, with a string resource
 * for its title.
 */
package com.dranelix.android.base.ui.search.item

import javax.inject.Inject
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.search.model.SearchListItem
import com.dranelix.domain.LocaleManager
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.search.model.SuggestionProduct

/**
 * The recently viewed products: one row per product (designer in capitals, then the name), then
 * the row that clears them all, identified by RECENT_PRODUCTS_CLEAR.
 */
class SearchRecentProductsFactory @Inject constructor(private val localeManager: LocaleManager) : ItemFactory<List<ProductSummary>, List<SearchListItem>> {

    fun create(products: List<ProductSummary>): List<SearchListItem> {
        // No products give no rows, so the clear row is left out too.
        if (products.isEmpty()) return emptyList()
        val rows = products.map { product ->
            val designer = product.designerName.orEmpty().uppercase(localeManager.locale)
            SearchSuggestionListItem(
                    suggestion = SuggestionProduct(
                            name = product.name,
                            identifier = product.partNumber,
                            searchTerm = null,
                            partNumber = product.partNumber,
                            imageUrl = null,
                            groupPosition = null,
                            imageTemplate = product.imageTemplate,
                            imageViews = product.imageViews
                    ),
                    title = if (designer.isEmpty()) product.name else "$designer ${product.name}",
                    productSummary = product
            )
        }
        // This is the last row, built with no productSummary, and it is the only row here that
        // sets clearOnly.
        val clear = SearchSuggestionListItem(
                suggestion = SuggestionProduct("", RECENT_PRODUCTS_CLEAR, null, "", null, null, null, emptyList()),
                title = "",
                titleRes = R.string.search_recent_products_clear,
                icon = R.drawable.ic_history,
                canClear = true,
                clearOnly = true
        )
        return rows + clear
    }

    companion object {
        const val RECENT_PRODUCTS_CLEAR = "RECENT_PRODUCTS_CLEAR"
    }
}
