package com.dranelix.android.base.ui.search.item

import com.dranelix.android.base.ui.base.item.ItemFactory
import javax.inject.Inject

/**
 * The divider that closes a section of the suggestions list.
 */
class SearchSectionDividerFactory @Inject constructor() : ItemFactory<String, SearchSectionDividerListItem> {

    fun create(section: String): SearchSectionDividerListItem = SearchSectionDividerListItem(section)
}
