/*
 * Turns a country code into the visual search rows. The result is a list holding the single
 * SearchVisualSearchListItem, or an empty list, so callers can always append it to the other rows.
 */
package com.dranelix.android.base.ui.search.item

import javax.inject.Inject
import com.dranelix.android.base.ui.base.item.ItemFactory
import com.dranelix.android.base.ui.search.model.SearchListItem

/**
 * The visual search row, where the country offers visual search.
 */
class SearchVisualSearchFactory @Inject constructor(private val mapper: SearchVisualSearchMapper) : ItemFactory<String?, List<SearchListItem>> {

    fun create(countryIso: String?): List<SearchListItem> =
            if (mapper.isVisualSearchEnabled(countryIso)) listOf(SearchVisualSearchListItem) else emptyList()
}
