package com.dranelix.android.base.ui.search.item

import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.item.ModelMapper
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDesigner
import javax.inject.Inject

/**
 * A suggestion as a list row: designers and categories say what they are, recent searches carry
 * the history mark and can be cleared.
 */
class SearchSuggestionItemMapper @Inject constructor() : ModelMapper {

    fun map(suggestion: Suggestion, isRecent: Boolean): SearchSuggestionListItem =
            SearchSuggestionListItem(
                    suggestion = suggestion,
                    title = suggestion.name,
                    subtitle = when (suggestion) {
                        is SuggestionDesigner -> R.string.search_auto_suggest_designer
                        is SuggestionCategory -> R.string.search_auto_suggest_category
                        else -> null
                    },
                    icon = if (isRecent) R.drawable.ic_history else R.drawable.ic_search,
                    canClear = isRecent
            )
}
