/*
 * Builds WishListSelectorAdapter with an alerts entry, a divider and one primary list, then
 * creates and binds each row's holder by hand, with no RecyclerView. It checks each row's label,
 * which actions it shows, and the events its clicks send. Events reach the test through the
 * ViewHolderListener registered on the adapter, in the order the clicks happen.
 */
package com.dranelix.android.base.ui.wishlist.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dranelix.android.base.R
import com.dranelix.android.base.ui.base.viewholder.ViewHolderListener
import com.dranelix.android.base.ui.wishlist.model.WishListAction
import com.dranelix.persistence.models.WishListSummary
import com.dranelix.persistence.models.WishListType
import com.obrario.sdk.wishlist.model.WishListAlerts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The selector's rows: the alerts entry selects the list -2 without actions; lists offer edit and share. */
@RunWith(RobolectricTestRunner::class)
class WishListSelectorAdapterTest {

    /**
     * The application context is used both to inflate the rows and to build the expected strings.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun alertsRowSelectsTheAlertsListAndUserListsCarryTheirActions() {
        val primary = WishListSummary(id = 7L, name = "Mine", type = WishListType.PRIMARY, totalItems = 4)
        val events = mutableListOf<WishListAction>()
        // The unseen count of 3 passed here is the number the alerts row shows.
        val adapter = WishListSelectorAdapter(-1L, true, WishListAlerts(unseenCount = 3))
        adapter.registerEventHandler(object : ViewHolderListener<WishListAction> {
            override fun handle(event: WishListAction) { events.add(event) }
        })
        // Positions are 0 for alerts, 1 for the divider and 2 for the primary list.
        adapter.submitList(listOf(WishListSelectorAlerts, WishListSelectorDivider, WishListSelectorList(primary)))
        val parent = FrameLayout(context)

        val alerts = bind(adapter, parent, 0)
        // The alerts label is built from the same wish_list_multiple format as "Mine (4)", with
        // the alerts title and the count 3.
        assertEquals(context.getString(R.string.wish_list_multiple, context.getString(R.string.wish_list_alerts_title), 3), alerts.name().text.toString())
        assertEquals(View.GONE, alerts.itemView.requireViewById<View>(R.id.wish_list_edit).visibility)
        alerts.name().performClick()

        val list = bind(adapter, parent, 2)
        assertEquals("Mine (4)", list.name().text.toString())
        assertEquals(View.VISIBLE, list.itemView.requireViewById<View>(R.id.wish_list_share).visibility)
        list.itemView.requireViewById<View>(R.id.wish_list_share).performClick()

        // The alerts click selects a summary with id -2, an empty name and type ALERT. events[0]
        // comes from that click and events[1] from share.
        assertEquals(WishListAction.Select(WishListSummary(id = -2L, name = "", type = WishListType.ALERT)), events[0])
        assertEquals(WishListAction.Share(primary), events[1])
    }

    /**
     * Uses the adapter's public createViewHolder and bindViewHolder, so a plain FrameLayout serves
     * as the parent.
     */
    private fun bind(adapter: WishListSelectorAdapter, parent: FrameLayout, position: Int): RecyclerView.ViewHolder =
        adapter.createViewHolder(parent, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }

    private fun RecyclerView.ViewHolder.name(): TextView = itemView.requireViewById(R.id.wish_list_name)
}
