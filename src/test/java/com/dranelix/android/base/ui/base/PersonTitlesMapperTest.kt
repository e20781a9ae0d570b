/*
 * Checks PersonTitlesMapper.get, which takes a saved title and the spinner's titles. It returns
 * the entries, the selected entry, and whether the free-text box shows and what it holds.
 */
package com.dranelix.android.base.ui.base

import com.dranelix.android.base.ui.base.item.PersonTitlesMapper
import com.dranelix.android.base.ui.base.model.PersonOtherSelectedTitle
import com.dranelix.android.base.ui.base.model.PersonSelectedTitle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The person-title spinner of the account forms: which entry a saved title selects. */
class PersonTitlesMapperTest {

    /**
     * The last entry, Other, is turned into a PersonOtherSelectedTitle; the others stay plain
     * titles.
     */
    private val titles = listOf("Mr", "Mrs", "Ms", "Other")
    private val mapper = PersonTitlesMapper()

    @Test
    fun theLastTitleIsOtherAndAListedTitleSelectsItsEntry() {
        // "mrs" selects the entry "Mrs": the match ignores case and the selection keeps the list's
        // spelling.
        val information = mapper.get("mrs", titles)
        assertEquals(PersonOtherSelectedTitle("Other"), information.titles.last())
        assertEquals(PersonSelectedTitle("Mrs"), information.selectedTitle)
        assertFalse(information.showEditText)
    }

    @Test
    fun aTitleNotInTheListIsTypedUnderOther() {
        val typed = mapper.get("Prof", titles)
        assertEquals(PersonOtherSelectedTitle("Other"), typed.selectedTitle)
        assertTrue(typed.showEditText)
        assertEquals("Prof", typed.editTextValue)

        // An empty saved title still selects Other and shows the box; only null selects nothing
        // and hides it.
        val otherWithoutText = mapper.get("", titles)
        assertEquals(PersonOtherSelectedTitle("Other"), otherWithoutText.selectedTitle)
        assertTrue(otherWithoutText.showEditText)

        val none = mapper.get(null, titles)
        assertNull(none.selectedTitle)
        assertFalse(none.showEditText)
    }
}
