package com.dranelix.android.base.ui.view.filters

import com.dranelix.android.base.utils.ViewType
import com.obrario.sdk.product.model.Category
import org.junit.Assert.assertEquals
import org.junit.Test

/** Which levels of the selected category the active-filters bar shows as tags. */
class ActiveFilterCategoriesTest {

    private val selected = Category(
        categoryId = "1", label = "Clothing", urlKeyword = "/clothing",
        children = listOf(
            Category(
                categoryId = "2", label = "Dresses", urlKeyword = "/clothing/dresses",
                children = listOf(Category(categoryId = "3", label = "Midi", urlKeyword = "/clothing/dresses/midi", count = 7)),
            ),
        ),
    )

    private fun tags(pageType: ViewType?, categoryKey: String?) =
        getCategoryFacetEntryFromSelectedCategory(selected, pageType, categoryKey).map { it.urlKeyword }

    @Test
    fun onlyTheLevelsBelowTheListingsOwnCategoryAreShown() {
        // A listing opened on /clothing shows dresses and midi, not the category it is already on.
        assertEquals(listOf("/clothing/dresses", "/clothing/dresses/midi"), tags(ViewType.CATEGORY_LIST, "/clothing"))
        assertEquals(listOf("/clothing/dresses/midi"), tags(ViewType.CATEGORY_LIST, "/clothing/dresses"))

        val midi = getCategoryFacetEntryFromSelectedCategory(selected, ViewType.CATEGORY_LIST, "/clothing/dresses").single()
        assertEquals("Midi", midi.label)
        assertEquals("3", midi.categoryId)
        assertEquals(7, midi.count)
        assertEquals(true, midi.isSelected)
    }

    @Test
    fun listingsWithoutACategoryDropTheTopLevel() {
        // What's New (and the EIP preview and favourite designers) are not category listings, so
        // the top level of the chosen category is not a filter of theirs.
        assertEquals(listOf("/clothing/dresses", "/clothing/dresses/midi"), tags(ViewType.WHATS_NEW, null))
        assertEquals(listOf("/clothing", "/clothing/dresses", "/clothing/dresses/midi"), tags(ViewType.SEARCH_RESULTS, null))
        assertEquals(emptyList<String>(), getCategoryFacetEntryFromSelectedCategory(null, ViewType.WHATS_NEW, null).map { it.urlKeyword })
    }
}
