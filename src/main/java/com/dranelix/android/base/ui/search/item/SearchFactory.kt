/*
 * Each suggestion section is named by a constant prefix joined to the query. An empty section adds
 * nothing, so missing data leaves no stray divider.
 */
package com.dranelix.android.base.ui.search.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.search.model.SearchListItem
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionDesigner

/**
 * Builds the rows of the suggestions list: for a query, its suggestions; before a query, visual
 * search, recently viewed products, recent searches and then the designer suggestions.
 */
class SearchFactory @Inject constructor(
        private val itemsFactory: SearchSuggestionItemsFactory,
        private val recentProductsFactory: SearchRecentProductsFactory,
        private val visualSearchFactory: SearchVisualSearchFactory
) : ItemFactory<List<Suggestion>, List<SearchListItem>> {

    /**
     * For query "bag" the section is "SUGGESTIONSbag"; the rows are not marked recent.
     */
    fun createSuggestions(query: String, suggestions: List<Suggestion>): List<SearchListItem> =
            itemsFactory.create(SECTION_SUGGESTIONS + query, suggestions, false)

    /**
     * Recent searches are the only section built with isRecent true, which gives them the history
     * icon and a clear action; designers are plain suggestions.
     */
    fun createDefaultSuggestions(
            query: String,
            suggestions: List<Suggestion>,
            designers: List<SuggestionDesigner>,
            recentProducts: List<ProductSummary>,
            countryIso: String
    ): List<SearchListItem> =
            visualSearchFactory.create(countryIso) +
                    recentProductsFactory.create(recentProducts) +
                    itemsFactory.create(SECTION_RECENT + query, suggestions, true) +
                    itemsFactory.create(SECTION_DESIGNERS + query, designers, false)

    /**
     * Prefixes join the query with no separator, so only the prefix tells sections apart.
     */
    companion object {
        private const val SECTION_SUGGESTIONS = "SUGGESTIONS"
        private const val SECTION_RECENT = "RECENT"
        private const val SECTION_DESIGNERS = "DESIGNERS"
    }
}
