/*
 * Builds LanguageSpinnerGenericAdapter over ISO codes. It checks getLanguagePosition's
 * case-insensitive lookup with its fallback to position 0, that setLanguages replaces the list,
 * and which label each row view shows.
 */
package com.dranelix.android.base.ui.adapter.spinner

import android.widget.FrameLayout
import android.widget.TextView
import com.dranelix.android.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The language choice of the app setup: lookups by ISO and labels in each language's own name. */
@RunWith(RobolectricTestRunner::class)
class LanguageSpinnerGenericAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun positionsFollowTheIsoIgnoringCaseAndFallBackToTheFirst() {
        val adapter = LanguageSpinnerGenericAdapter(context, android.R.layout.simple_list_item_1, listOf("en", "fr", "de"))

        assertEquals(1, adapter.getLanguagePosition("FR"))
        // An iso not in the list, and a null iso, both give 0 rather than -1, so the first
        // language is selected.
        assertEquals(0, adapter.getLanguagePosition("it"))
        assertEquals(0, adapter.getLanguagePosition(null))

        // setLanguages replaces the list rather than adding to it: the count becomes 2 and fr
        // moves to position 1.
        adapter.setLanguages(arrayListOf("it", "fr"))
        assertEquals(2, adapter.count)
        assertEquals(1, adapter.getLanguagePosition("fr"))
    }

    @Test
    fun eachLanguageIsShownInItsOwnLanguage() {
        // The app setup's spinner row, as the blocking screen inflates it.
        val adapter = LanguageSpinnerGenericAdapter(context, R.layout.spinner_dropdown_item, listOf("fr", "de"))
        val parent = FrameLayout(context)

        // getView and getDropDownView both fill the same dropdown_text view, and each label is the
        // language's own name for itself.
        assertEquals("Français", adapter.getView(0, null, parent).requireViewById<TextView>(R.id.dropdown_text).text.toString())
        assertEquals("Deutsch", adapter.getDropDownView(1, null, parent).requireViewById<TextView>(R.id.dropdown_text).text.toString())
    }
}
