/*
 * Checks how SearchRepository turns stored Search rows into typed suggestions, removes one, and
 * trims the history at its limit. A synchronized list-backed SearchDao replaces the database so
 * the test can read rows directly. Results come back through callbacks, so awaitResult sleeps and
 * drains the main looper until the answer arrives or 20 seconds pass. The insert test instead
 * polls the DAO, because insertWithLimit has no callback.
 */
package com.dranelix.android.base.ui.repository

import android.os.Looper
import com.dranelix.persistence.database.room.dao.SearchDao
import com.dranelix.persistence.database.room.entity.Search
import com.dranelix.persistence.database.room.entity.SearchType
import com.obrario.sdk.search.model.Suggestion
import com.obrario.sdk.search.model.SuggestionDefault
import com.obrario.sdk.search.model.SuggestionDesigner
import com.obrario.sdk.search.model.SuggestionProduct
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search history: stored rows come back as typed suggestions, newest first unless asked otherwise. */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {

    /**
     * Keeps rows in insertion order. Each method is synchronized because the test thread reads
     * rows while the repository may be writing from another thread.
     */
    private class InMemorySearchDao(rows: List<Search>) : SearchDao {
        val rows = rows.toMutableList()
        /**
         * Hands out a copy, so reordering by the repository never changes the stored rows.
         */
        @Synchronized override fun loadSearchHistory(): MutableList<Search> = rows.toMutableList()
        @Synchronized override fun insert(searches: List<Search>) { rows.addAll(searches) }
        @Synchronized override fun remove(searches: List<Search>) { rows.removeAll(searches) }
        @Synchronized override fun remove(identifier: String) { rows.removeAll { it.identifier == identifier } }
        @Synchronized override fun deleteAll() { rows.clear() }
    }

    private val product = Search("p1", "Bag", "bag", 0, partNumber = "123", type = SearchType.PRODUCT)
    private val designer = Search("d1", "Designer", "des", 1, seoUrlKeyword = "designer-seo", type = SearchType.DESIGNER)
    private val plain = Search("t1", "shoes", "shoes", 2, type = SearchType.DEFAULT)

    /** Runs the main looper until the repository has answered on it. */
    private fun awaitResult(start: ((List<Suggestion>) -> Unit) -> Unit): List<Suggestion> {
        var result: List<Suggestion>? = null
        start { result = it }
        // A 20-second deadline bounds the wait. Each pass sleeps 10 ms and then runs whatever was
        // posted to the main looper, where the callback lands.
        val deadline = System.currentTimeMillis() + 20_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // error() throws, so a repository that never answers fails the test instead of hanging it.
        return result ?: error("no answer from the repository")
    }

    @Test
    fun historyIsReturnedNewestFirstAsTypedSuggestionsWithMissingFieldsEmpty() {
        val repository = SearchRepository(InMemorySearchDao(listOf(product, designer, plain)))

        val history = awaitResult { repository.loadHistory(it) }

        // Stored order is product, designer, plain, and the expected list is the reverse. Fields a
        // row lacks come back empty: an empty string, null, or an empty list.
        assertEquals(
            listOf(
                SuggestionDefault("shoes", "t1", "shoes", 2),
                SuggestionDesigner("Designer", "d1", "des", "", "designer-seo", 1, null),
                SuggestionProduct("Bag", "p1", "bag", "123", null, 0, null, emptyList())
            ),
            history
        )
    }

    @Test
    fun removingASuggestionReportsTheRestInStoredOrder() {
        val dao = InMemorySearchDao(listOf(product, designer, plain))
        val repository = SearchRepository(dao)

        // The suggestion passed is a default one that only shares the designer's identifier d1,
        // yet the designer row goes, so removal matches by identifier.
        val rest = awaitResult { callback ->
            repository.remove(SuggestionDefault("Designer", "d1", "des", 1), callback)
        }

        assertEquals(listOf("p1", "t1"), rest.map { it.identifier })
        // The DAO keeps the remaining rows in stored order, not in the reversed order of the
        // history.
        assertEquals(listOf(product, plain), dao.rows)
    }

    @Test
    fun savingASearchWithTheHistoryFullKeepsTheLimit() {
        // Fills the history to exactly SEARCH_HISTORY_LIMIT rows, so the next insert has to push
        // one out.
        val rows = (1..SearchRepository.SEARCH_HISTORY_LIMIT).map { Search("s$it", "term $it", "term $it", it, type = SearchType.DEFAULT) }
        val stored = InMemorySearchDao(rows)
        // a database takes a moment to write the new row
        val dao = object : SearchDao by stored {
            override fun insert(searches: List<Search>) { Thread.sleep(200); stored.insert(searches) }
        }

        SearchRepository(dao).insertWithLimit(listOf(SuggestionDefault("dress", "new", "dress", 0)))

        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds until the new row lands, because insertWithLimit returns
        // before the write finishes.
        while (stored.rows.none { it.identifier == "new" } && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // Waits a further 300 ms, longer than the 200 ms insert delay, so any trimming after the
        // insert can finish before the size is checked.
        Thread.sleep(300)
        assertEquals(SearchRepository.SEARCH_HISTORY_LIMIT, stored.rows.size)
        // The new row sits last and the size is still the limit, so one older row was removed to
        // make room.
        assertEquals("new", stored.rows.last().identifier)
    }
}
