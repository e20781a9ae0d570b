/*
 * Checks that clearing a suggestion's group position changes nothing else, and that popular
 * suggestions are read in order from a raw resource. The test runs under Robolectric, which
 * supplies the Android context.
 */
package com.obrario.sdk.search.model

import com.dranelix.android.base.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Search history keeps suggestions without their list position; popular searches come from the app's raw list. */
@RunWith(RobolectricTestRunner::class)
class SuggestionTest {

    @Test
    fun aSuggestionStoredInHistoryLosesOnlyItsPosition() {
        val designer = SuggestionDesigner("MAKER", "MAKER", "mak", "42", "/designers/maker", 3, null)
        // The designer starts at position 3, and groupPosition(null) returns a suggestion with
        // that position cleared.
        val stored = designer.groupPosition(null)
        assertNull(stored.groupPosition)
        // The result equals a copy with only that one field changed.
        assertEquals(designer.copy(groupPosition = null), stored)
    }

    @Test
    fun popularSuggestionsAreReadFromTheRawResourceInOrder() {
        val suggestions = runBlocking {
            // The application context comes from Robolectric, and the call runs inside
            // runBlocking.
            SuggestionDefault.getPopularSuggestions(RuntimeEnvironment.getApplication(), R.raw.default_suggestions)
        }
        // The raw list yields five entries, and the first has a null last field.
        assertEquals(5, suggestions.size)
        assertEquals(SuggestionDefault("Dresses", "Dresses", "Dresses", null), suggestions.first())
    }
}
