/*
 * Tests how BagListManager turns a bag state and a Bag into the typed rows of the bag list. A
 * shared fixture drives the checks: two order items with quantities 1 and 2, one removed item and
 * one promotion code. A null bag or an empty bag must give no rows. The state decides two things:
 * a BagLoading for a promotion disables the buttons row and marks the promotion row as loading,
 * while BagSuccess leaves both enabled and idle.
 */
package com.dranelix.android.base.zlayer.features.bag.view.list

import com.dranelix.android.base.zlayer.features.bag.model.BagLoading
import com.dranelix.android.base.zlayer.features.bag.model.BagSuccess
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType.SetPromotionTransaction
import com.dranelix.android.base.zlayer.features.bag.model.listitem.BagListItem
import com.dranelix.android.base.zlayer.features.bag.model.listitem.BagListItem.BagListItemType
import com.obrario.sdk.bag.model.Bag
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.RemovedItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class BagListManagerTest {

    private val manager = BagListManager()

    /**
     * The order quantities 1 + 2 give the total of 3 that is expected when the bag has no
     * orderQuantity of its own.
     */
    private val bag = Bag(
        orderItems = listOf(OrderItem(partNumber = "A", quantity = 1), OrderItem(partNumber = "B", quantity = 2)),
        removedItems = listOf(RemovedItem(partNumber = "C", quantity = 1)),
        promotionCodes = listOf("SPRING")
    )

    @Test
    fun emptyOrMissingBagGivesNoRows() {
        // Both calls pass a contact number and an email, so the empty result shows that they add
        // no customer care row without a bag to show.
        assertTrue(manager.convertBagToListItems(BagSuccess(), null, null, null, "1", "a@b.example").isEmpty())
        assertTrue(manager.convertBagToListItems(BagSuccess(), Bag(), null, null, "1", "a@b.example").isEmpty())
    }

    @Test
    fun bagRowsComeInOrderAndAreDisabledWhileAPromotionIsBeingSet() {
        // The fourth argument, 28, is expected to reach the OrderSummaryItem as its returnWindow;
        // the contact arguments are null, so the summary row ends the list.
        val rows = manager.convertBagToListItems(BagLoading(SetPromotionTransaction("SPRING")), bag, null, 28, null, null)

        assertEquals(
            listOf(
                BagListItemType.ALL_ITEMS_BUTTONS, BagListItemType.ORDER_ITEM, BagListItemType.ORDER_ITEM,
                BagListItemType.REMOVED_ITEMS_TITLE, BagListItemType.REMOVED_ITEM,
                BagListItemType.PROMOTION, BagListItemType.PROMOTION_CODE, BagListItemType.ORDER_SUMMARY
            ),
            rows.map { it.type }
        )
        // No order quantity from the server: the items' quantities are summed.
        assertEquals(BagListItem.AllItemsButtonsItem(3, enabled = false), rows[0])
        // Index 5 comes after the buttons row, the two order items, the removed title and the
        // removed item.
        assertEquals(BagListItem.PromotionItem(hasPromotion = true, loading = true), rows[5])
        assertEquals(28, (rows.last() as BagListItem.OrderSummaryItem).returnWindow)
    }

    @Test
    fun customerCareRowEndsTheListWhenAContactIsKnown() {
        // An orderQuantity of 5 is expected to take the place of the summed 3 in the buttons row.
        val rows = manager.convertBagToListItems(BagSuccess(), bag.copy(orderQuantity = 5), null, null, "+1 555", null)

        // The fifth argument, "+1 555", becomes the row's first field; the sixth argument is null
        // and stays null.
        assertEquals(BagListItem.CustomerCareItem("+1 555", null), rows.last())
        assertEquals(BagListItem.AllItemsButtonsItem(5, enabled = true), rows.first())
        assertEquals(BagListItem.PromotionItem(hasPromotion = true, loading = false), rows.first { it is BagListItem.PromotionItem })
    }
}
