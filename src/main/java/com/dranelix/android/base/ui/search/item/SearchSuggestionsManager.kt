package com.dranelix.android.base.ui.search.item

import com.dranelix.android.base.utils.JaroWinklerDistanceUtils
import com.dranelix.persistence.database.room.entity.Designer
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDesigner
import java.util.Locale
import javax.inject.Inject

/**
 * Puts the suggestions of a query together: designers whose names are close to the query (kept
 * spelling mistakes included) come first, then the search suggestions less the designers already
 * listed, then the products.
 */
class SearchSuggestionsManager @Inject constructor() {

    fun getDesignerSpellingSuggestions(query: String, designers: List<Designer>): List<SuggestionDesigner> =
            JaroWinklerDistanceUtils.getDesignerSearchSuggestions(query, designers).map { (designer) ->
                designer.toSuggestion(query)
            }

    fun buildSuggestions(
            searchSuggestions: List<Suggestion>,
            productSuggestions: List<Suggestion>,
            designerSuggestions: List<SuggestionDesigner>
    ): List<Suggestion> {
        val designerNames = designerSuggestions.map { it.name.normalised() }.toSet()
        val search = searchSuggestions.filterNot { suggestion ->
            val isDesigner = suggestion is SuggestionDesigner ||
                    (suggestion is SuggestionCategory && suggestion.seoURLKeyword.contains("/designers"))
            isDesigner && suggestion.name.normalised() in designerNames
        }
        return designerSuggestions + search + productSuggestions
    }

    /**
     * The designers offered before anything is typed: the first ones of the list that are not
     * already among the recent searches. Only worked out while none are kept (isFirst); otherwise
     * nothing, and the caller keeps its own.
     */
    fun getDefaultDesignerSuggestions(designers: List<Designer>, suggestions: List<Suggestion>, isFirst: Boolean): List<SuggestionDesigner> {
        if (!isFirst) return emptyList()
        val recentNames = suggestions.map { it.name.normalised() }.toSet()
        return designers.asSequence()
                .filterNot { it.label.normalised() in recentNames }
                .take(MAX_DEFAULT_DESIGNERS)
                .map { it.toSuggestion(null) }
                .toList()
    }

    private fun Designer.toSuggestion(query: String?) =
            SuggestionDesigner(label, label, query, id.toString(), urlKeyword, GROUP_POSITION, null)

    private fun String.normalised() = lowercase(Locale.ROOT).trim()

    companion object {
        private const val GROUP_POSITION = -1
        private const val MAX_DEFAULT_DESIGNERS = 5
    }
}
