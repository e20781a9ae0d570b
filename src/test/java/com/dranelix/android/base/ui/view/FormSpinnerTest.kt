/*
 * Checks that FormSpinner emits OnSpinnerClosed only when window focus returns after a click has
 * opened its dropdown, and only once per opening. The event carries the position given to init and
 * the adapter item at that position.
 */
package com.dranelix.android.base.ui.view

import android.app.Activity
import android.widget.ArrayAdapter
import com.dranelix.android.apps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FormSpinnerTest {

    @Test
    fun closingADropdownOpenedByAClickReportsTheChoiceOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val spinner = FormSpinner(activity)
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, listOf("Mr", "Ms", "Other"))
        activity.setContentView(spinner)
        val events = mutableListOf<FormEvent>()
        // Position 2 of the three-item adapter is "Other", the item the closed event must report.
        spinner.init(selectedPosition = 2) { events.add(it) }

        // Focus coming back without a click-opened dropdown is not a close.
        spinner.onWindowFocusChanged(true)
        assertTrue(events.isEmpty())

        // The click marks the dropdown as opened; of the two focus returns after it, only the
        // first may emit, which single() below checks.
        spinner.performClick()
        spinner.onWindowFocusChanged(true)
        spinner.onWindowFocusChanged(true)

        val closed = events.single() as OnSpinnerClosed
        assertEquals(2, closed.position)
        assertEquals("Other", closed.selectedItem)
    }
}
