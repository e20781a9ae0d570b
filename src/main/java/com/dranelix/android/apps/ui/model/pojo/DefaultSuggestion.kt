/*
 * Supplies a serializable Suggestion whose group position is changed by building a new instance,
 * plus a fixed list of popular designer suggestions.
 */
package com.dranelix.android.apps.ui.model.pojo

import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionDesigner

import java.io.Serializable

data class DefaultSuggestion(override val name: String, override val identifier: String,
                             override val searchTerm: String?, override val groupPosition: Int?) : Suggestion(name, identifier, searchTerm, groupPosition), Serializable {

    /**
     * Returns a new instance instead of mutating this one, keeping name, identifier and
     * searchTerm, like copy with only groupPosition changed.
     */
    override fun groupPosition(groupPosition: Int?): Suggestion {
        return DefaultSuggestion(name, identifier, searchTerm, groupPosition)
    }

    companion object {

        /**
         * Builds a new list on each call, in a fixed order; the entries are constants, so changing
         * the popular designers means editing this method.
         */
        fun getPopularSuggestions(): List<SuggestionDesigner> {
            val suggestion1 = SuggestionDesigner("TORY BURCH", "TORY BURCH", null, null, "/designers/tory-burch", -1, null)
            val suggestion2 = SuggestionDesigner("MICHAEL MICHAEL KORS", "MICHAEL MICHAEL KORS", null, null, "/designers/michael-michael-kors", -1, null)
            val suggestion3 = SuggestionDesigner("ISABEL MARANT", "ISABEL MARANT", null, null, "/designers/isabel-marant", -1, null)
            val suggestion4 = SuggestionDesigner("VALENTINO", "VALENTINO", null, null, "/designers/valentino", -1, null)
            val suggestion5 = SuggestionDesigner("MAJE", "MAJE", null, null, "/designers/maje", -1, null)
            return listOf(suggestion1, suggestion2, suggestion3, suggestion4, suggestion5)
        }
    }
}
