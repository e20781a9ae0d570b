/*
 * Stores search suggestions as database rows and turns stored rows back into suggestions. Each
 * public call runs as a fire-and-forget coroutine on the default dispatcher. Suggestions pass
 * through type-specific mappings into Search entities before insertion, and rows are mapped back
 * by their stored type when history loads. Results reach callers only through callbacks posted to
 * the main dispatcher, so calls return before the database work finishes and separate calls are
 * not ordered against each other.
 */
package com.dranelix.android.base.ui.repository

import com.dranelix.persistence.database.room.dao.SearchDao
import com.dranelix.persistence.database.room.entity.Search
import com.dranelix.persistence.database.room.entity.SearchType
import com.obrario.sdk.search.model.SuggestionDefault
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionCategory
import com.obrario.sdk.search.model.SuggestionDesigner
import com.obrario.sdk.search.model.SuggestionProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchRepository(private val searchDao: SearchDao) {

    fun clear() {
        GlobalScope.launch(Dispatchers.Default) { searchDao.deleteAll() }
    }

    /**
     * Inserts first and trims afterwards, so the history briefly holds more than the limit;
     * trimming reads the whole history back to count it.
     */
    fun insertWithLimit(suggestions: List<Suggestion>, limit: Int = SEARCH_HISTORY_LIMIT) {
        GlobalScope.launch(Dispatchers.Default) {
            searchDao.insert(suggestions.searchList)

            val searchHistory = searchDao.loadSearchHistory()
            if (searchHistory != null && searchHistory.size > limit) {
                // Deletes from the start of the loaded list until only limit rows remain: with 7
                // rows and a limit of 5, indices 0 and 1 are removed.
                val deleteSearch = searchHistory.subList(0, searchHistory.size - limit)
                searchDao.remove(deleteSearch)
            }
        }
    }

    /**
     * Chooses the suggestion subclass from the stored type, turning null ids, part numbers or
     * keywords into empty strings and null image views into an empty list; unrecognised types
     * become default suggestions.
     */
    private val Search.suggestion: Suggestion
        get() =
            when (this.type) {
                SearchType.PRODUCT -> SuggestionProduct(name, identifier, searchTerm, partNumber ?: "", imageUrl, groupPosition, imageTemplate, imageViews
                        ?: emptyList())
                SearchType.DEFAULT -> getSuggestionDefault()
                SearchType.DESIGNER -> SuggestionDesigner(name, identifier, searchTerm, designerId ?: "", seoUrlKeyword ?: "", groupPosition, childDesigner)
                SearchType.CATEGORY -> SuggestionCategory(name, identifier, searchTerm, categoryId ?: "", seoUrlKeyword ?: "", groupPosition, childCategory)
                else -> getSuggestionDefault()
            }

    /**
     * Reverse of the row mapping; default and unrecognised suggestion kinds keep only identifier,
     * name, search term and group position.
     */
    private val Suggestion.search: Search
        get() = when (this) {
            is SuggestionDefault -> this.defaultSearch
            is SuggestionProduct -> Search(identifier, name, searchTerm, groupPosition, partNumber = partNumber, imageUrl = imageUrl, imageTemplate = imageTemplate, imageViews = imageViews, type = SearchType.PRODUCT)
            is SuggestionDesigner -> Search(identifier = identifier, name = name, searchTerm = searchTerm, groupPosition = groupPosition, seoUrlKeyword = seoURLKeyword, childDesigner = childDesigner, designerId = designerID, type = SearchType.DESIGNER)
            is SuggestionCategory -> Search(identifier = identifier, name = name, searchTerm = searchTerm, groupPosition = groupPosition, seoUrlKeyword = seoURLKeyword, childCategory = childCategory, categoryId = categoryID, type = SearchType.CATEGORY)
            else -> this.defaultSearch
        }

    private val List<Search>.suggestionList: List<Suggestion>
        get() = this.map { it.suggestion }.toList()

    private val List<Suggestion>.searchList: List<Search>
        get() = this.map { it.search }.toList()

    private val Suggestion.defaultSearch: Search
        get() = Search(identifier = identifier, name = name, searchTerm = searchTerm, groupPosition = groupPosition, type = SearchType.DEFAULT)

    private fun insert(list: List<Suggestion>) {
        GlobalScope.launch(Dispatchers.Default) { searchDao.insert(list.searchList) }
    }

    private fun Search.getSuggestionDefault() = SuggestionDefault(name, identifier, searchTerm, groupPosition)

    fun loadHistory(callback: (List<Suggestion>) -> Unit, fromRecent: Boolean = true) {
        GlobalScope.launch(Dispatchers.Default) {
            val recentSearch = searchDao.loadSearchHistory()
            // A null history skips the callback entirely, so callers get no empty-list
            // notification.
            if (recentSearch != null) {
                if (fromRecent) {
                    // Reverses the loaded list in place before conversion, so recent-first order
                    // is the reverse of the order the DAO returns.
                    recentSearch.reverse()
                }
                launch(Dispatchers.Main) { callback(recentSearch.toList().suggestionList) }
            }
        }
    }

    fun remove(suggestion: Suggestion, callback: ((List<Suggestion>) -> Unit)? = null) {
        GlobalScope.launch(Dispatchers.Default) {
            searchDao.remove(suggestion.identifier)
            // Reloads without reversing, so the callback receives rows in the order the DAO
            // returns them.
            callback?.let { loadHistory(it, false) }
        }
    }

    companion object {
        /**
         * Default row cap used by insertWithLimit.
         */
        const val SEARCH_HISTORY_LIMIT = 5
    }
}
