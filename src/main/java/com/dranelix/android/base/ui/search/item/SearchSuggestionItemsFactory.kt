package com.dranelix.android.base.ui.search.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.search.model.SearchListItem
import com.obrario.sdk.search.model.Suggestion

/**
 * One section of suggestion rows, closed by a divider; no rows give no section at all.
 */
class SearchSuggestionItemsFactory @Inject constructor(
        private val itemMapper: SearchSuggestionItemMapper,
        private val sectionDividerFactory: SearchSectionDividerFactory
) : ItemFactory<List<Suggestion>, List<SearchListItem>> {

    fun create(section: String, suggestions: List<Suggestion>, isRecent: Boolean): List<SearchListItem> =
            if (suggestions.isEmpty()) emptyList()
            else suggestions.map { itemMapper.map(it, isRecent) } + sectionDividerFactory.create(section)
}
