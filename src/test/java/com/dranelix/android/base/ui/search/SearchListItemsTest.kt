/*
 * Checks the row lists the search screen builds. SearchSuggestionItemsFactory maps each suggestion
 * to a SearchSuggestionListItem and closes a non-empty section with a divider.
 * SearchRecentProductsFactory turns viewed products into one row each, followed by a clear-only
 * row. No Android runtime is needed: resources appear only as ids, and the locale comes from an
 * inline LocaleManager.
 */
package com.dranelix.android.base.ui.search

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.search.item.SearchRecentProductsFactory
import com.dranelix.android.base.ui.search.item.SearchSectionDividerFactory
import com.dranelix.android.base.ui.search.item.SearchSectionDividerListItem
import com.dranelix.android.base.ui.search.item.SearchSuggestionItemMapper
import com.dranelix.android.base.ui.search.item.SearchSuggestionItemsFactory
import com.dranelix.android.base.ui.search.item.SearchSuggestionListItem
import com.dranelix.domain.LocaleManager
import com.obrario.sdk.product.model.ProductSummary
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDefault
import com.obrario.sdk.search.model.SuggestionDesigner
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rows of the search suggestions list: sections of suggestions and the recently viewed products. */
class SearchListItemsTest {

    /**
     * The factory gets its row mapper and divider factory passed in.
     */
    private val itemsFactory = SearchSuggestionItemsFactory(SearchSuggestionItemMapper(), SearchSectionDividerFactory())

    @Test
    fun aSectionIsItsRowsClosedByADividerAndRecentSearchesCanBeCleared() {
        val designer = SuggestionDesigner("DESIGNER A", "DESIGNER A", "des", "1", "/designers/designer-a", -1, null)
        val category = SuggestionCategory("Shoes", "Shoes", "sho", "2", "/shoes", 0, null)
        val term = SuggestionDefault("boots", "boots", "boots", null)

        val suggestions = itemsFactory.create("SUGGESTIONS", listOf(designer, category), false)
        // Two suggestions give three rows: one per suggestion plus the closing divider.
        assertEquals(3, suggestions.size)
        val (designerRow, categoryRow) = suggestions.filterIsInstance<SearchSuggestionListItem>()
        // The subtitle resource follows the suggestion's kind: designer or category.
        assertEquals(R.string.search_auto_suggest_designer, designerRow.subtitle)
        assertEquals(R.string.search_auto_suggest_category, categoryRow.subtitle)
        // canClear follows create's last argument: false here, true for RECENT below.
        assertFalse(designerRow.canClear)
        assertTrue(suggestions.last() is SearchSectionDividerListItem)

        val recent = itemsFactory.create("RECENT", listOf(term), true).first() as SearchSuggestionListItem
        assertTrue(recent.canClear)
        // The clearable recent row carries the history icon.
        assertEquals(R.drawable.ic_history, recent.icon)

        // An empty section yields nothing, not even the divider.
        assertEquals(emptyList<Any>(), itemsFactory.create("RECENT", emptyList(), true))
    }

    @Test
    fun recentProductsAreOneRowEachThenTheRowThatClearsThem() {
        // Both the display locale and the currency locale are Locale.UK.
        val factory = SearchRecentProductsFactory(object : LocaleManager {
            override fun getLocale(): Locale = Locale.UK
            override fun getCurrencyLocale(): Locale = Locale.UK
        })
        val product = ProductSummary(partNumber = "1234", name = "Wool coat", designerName = "Maison b")

        val rows = factory.create(listOf(product)).filterIsInstance<SearchSuggestionListItem>()
        assertEquals(2, rows.size)
        // The title is the upper-cased designer name, a space, then the product name, so "Maison
        // b" and "Wool coat" give "MAISON B Wool coat".
        assertEquals("MAISON B Wool coat", rows[0].title)
        // The row keeps the product itself, and its suggestion takes the part number as
        // identifier.
        assertEquals(product, rows[0].productSummary)
        assertEquals("1234", rows[0].suggestion.identifier)
        // One product gives two rows. The second is marked by the RECENT_PRODUCTS_CLEAR identifier
        // and only clears.
        assertEquals(SearchRecentProductsFactory.RECENT_PRODUCTS_CLEAR, rows[1].suggestion.identifier)
        assertTrue(rows[1].clearOnly)

        // No products gives no rows, so the clear row never appears alone.
        assertEquals(emptyList<Any>(), factory.create(emptyList()))
    }
}
