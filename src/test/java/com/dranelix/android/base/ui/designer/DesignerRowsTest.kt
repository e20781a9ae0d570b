/*
 * Runs the designer list adapters under Robolectric with no activity. Rows come from calling
 * onCreateViewHolder and onBindViewHolder against a detached FrameLayout. Filtering is awaited by
 * pumping the main looper until the adapter's filtered-data callback reports a count. The A-Z
 * adapter is checked for what its filter returns and for its letter headers. The favourites
 * adapter is checked for each row's icon tag and enabled state.
 */
package com.dranelix.android.base.ui.designer

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.adapter.designer.DesignerNewAdapter
import com.dranelix.android.base.ui.designer.adapter.DesignerFavouritesAdapter
import com.dranelix.android.base.ui.designer.model.DesignerFavouriteListItem
import com.dranelix.android.base.ui.designer.model.DesignerPreferenceState
import com.dranelix.core.utils.ApplicationUtils
import com.dranelix.persistence.database.room.entity.Designer
import com.obrario.sdk.designer.model.ProductCounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The designers A-Z list (filtering, section headers) and the favourite designers' rows. */
@RunWith(RobolectricTestRunner::class)
class DesignerRowsTest {

    /**
     * Robolectric's application for this test, used both as the parent's context and as the shared
     * application reference.
     */
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A parent that is never attached or laid out, so rows are only inflated and bound, never
     * measured.
     */
    private val parent = FrameLayout(context)

    @Before
    fun setUp() {
        // Robolectric creates a new application for each test, so the static reference is pointed
        // at this test's application every time.
        ApplicationUtils.application = context
    }

    /**
     * The label's lowercase form goes in as the fourth argument and every other argument is fixed,
     * so rows differ only by id and label.
     */
    private fun designer(id: Long, label: String) = Designer(id, label, "", label.lowercase(), "", 1, 0)

    /**
     * Filter works off the calling thread and posts its result to the main looper, which
     * Robolectric does not run by itself. The loop therefore sleeps and idles the main looper
     * until the callback replaces the -1 that marks no result yet. The callback is set before
     * filtering starts so the result cannot be missed. After 20 seconds the -1 is returned, so the
     * count assertion fails instead of the test hanging.
     */
    private fun DesignerNewAdapter.filterAndWait(query: String): Int {
        var count = -1
        setFilteredDataCallback { count = it }
        filter.filter(query)
        val deadline = System.currentTimeMillis() + 20_000
        while (count < 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return count
    }

    /**
     * Labels of the rows currently shown, in adapter order; after a filter, itemCount is the
     * filtered count.
     */
    private fun DesignerNewAdapter.labels() = (0 until itemCount).map { getItemAt(it).label }

    @Test
    fun filterListsNameMatchesInOrderThenCloseSpellingsOnce() {
        val adapter = DesignerNewAdapter()
        adapter.update(listOf(designer(1, "Maison Velu"), designer(2, "Ardent Row"), designer(3, "Velour Hall")))

        // "vel" is in two names; "Velour Hall" is also a close spelling but is listed once.
        assertEquals(2, adapter.filterAndWait("VEL"))
        assertEquals(listOf("Maison Velu", "Velour Hall"), adapter.labels())

        // No name holds the misspelling; the close one is still found.
        assertEquals(1, adapter.filterAndWait("ardnt row"))
        assertEquals(listOf("Ardent Row"), adapter.labels())

        assertEquals(3, adapter.filterAndWait(""))
    }

    @Test
    fun onlyTheFirstDesignerOfALetterShowsTheLetter() {
        val adapter = DesignerNewAdapter()
        adapter.update(listOf(designer(1, "Ardent Row"), designer(2, "ash lane"), designer(3, "Maison Velu")))
        // Each position gets a freshly created holder, so one row's header visibility cannot carry
        // over to another. The test expects case to be ignored: "ash lane" falls under Ardent
        // Row's "A" and shows no header.
        val headers = (0 until 3).map { position ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, position) }
                .itemView.findViewById<TextView>(R.id.pinned_header_text)!!
        }
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), headers.map { it.visibility })
        assertEquals("A", headers[0].text.toString())
        assertEquals("M", headers[2].text.toString())
    }

    @Test
    fun favouriteRowsShowTheUsersFavouritesWhateverTheCaseAndDisableDesignersWithoutProducts() {
        val items = listOf(
            DesignerFavouriteListItem("Ardent Row", "", ProductCounts(onSale = 0, fullPrice = 4), "ardent_row"),
            DesignerFavouriteListItem("Maison Velu", "", ProductCounts(onSale = 0, fullPrice = 0), "maison_velu"))
        // The favourites list holds the key in upper case while the item's fourth value is lower
        // case, yet the row must bind as ADDED. Maison Velu, with zero on-sale and zero full-price
        // products, must bind disabled.
        val adapter = DesignerFavouritesAdapter(items, listOf("ARDENT_ROW"), false, false) { _, _ -> }

        // Position 0 is the info header.
        val rows = (1..2).map { position ->
            adapter.onCreateViewHolder(parent, adapter.getItemViewType(position)).also { adapter.onBindViewHolder(it, position) }.itemView
        }
        // The icon's tag carries the preference state the row was bound with, which is what the
        // assertion compares.
        val icons = rows.map { it.findViewById<ImageView>(R.id.designer_favourite_icon)!! }
        assertEquals(listOf(DesignerPreferenceState.ADDED, DesignerPreferenceState.DELETED), icons.map { it.tag })
        assertTrue(rows[0].isEnabled)
        assertFalse(rows[1].isEnabled)
        assertEquals(listOf("Ardent Row", "Maison Velu"), rows.map { it.findViewById<TextView>(R.id.designer_name)!!.text.toString() })
    }
}
