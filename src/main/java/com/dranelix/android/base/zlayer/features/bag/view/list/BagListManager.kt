package com.dranelix.android.base.zlayer.features.bag.view.list

import com.dranelix.android.base.ui.viewtag.bag.OrderMessageViewHolder
import com.dranelix.android.base.zlayer.features.bag.model.BagLoading
import com.dranelix.android.base.zlayer.features.bag.model.BagRecommendations
import com.dranelix.android.base.zlayer.features.bag.model.BagState
import com.dranelix.android.base.zlayer.features.bag.model.BagTransactionType
import com.dranelix.android.base.zlayer.features.bag.model.listitem.BagListItem
import com.obrario.sdk.bag.model.Bag
import javax.inject.Inject

/**
 * Turns the bag into the rows of the bag list: order messages, the all-items buttons, the items,
 * the items the shop removed, the promotion field and codes, the order summary and the customer
 * care contacts. An empty bag gives no rows (the screen shows its own empty view).
 */
class BagListManager @Inject constructor() {

    fun convertBagToListItems(
        bagState: BagState,
        bag: Bag?,
        recommendations: BagRecommendations?,
        returnWindow: Int?,
        phoneNumber: String?,
        email: String?
    ): List<BagListItem> {
        if (bag == null || (bag.orderItems.isEmpty() && bag.removedItems.isEmpty())) return emptyList()
        // Rows that start a transaction are disabled while one runs.
        val enabled = bagState !is BagLoading
        val items = mutableListOf<BagListItem>()

        bag.orderMessages
            .filter { OrderMessageViewHolder.shouldShowMessage(it, false) }
            .mapTo(items) { BagListItem.OrderMessageItem(it) }

        if (bag.orderItems.isNotEmpty()) {
            items += BagListItem.AllItemsButtonsItem(getQuantity(bag), enabled)
            bag.orderItems.mapTo(items) { BagListItem.OrderItemItem(it, bag.taxType, enabled) }
        }

        if (bag.removedItems.isNotEmpty()) {
            items += BagListItem.RemovedItemsTitleItem(bag.removedItems.size, enabled)
            bag.removedItems.mapTo(items) { BagListItem.RemovedItemItem(it) }
        }

        if (bag.orderItems.isNotEmpty()) {
            val settingPromotion = bagState is BagLoading && bagState.transactionType is BagTransactionType.SetPromotionTransaction
            items += BagListItem.PromotionItem(bag.promotionCodes.isNotEmpty(), settingPromotion)
            bag.promotionCodes.mapTo(items) { BagListItem.PromotionCodeItem(it) }
            items += BagListItem.OrderSummaryItem(bag.grandTotal, bag.totalSavings, getQuantity(bag), returnWindow)
        }

        if (phoneNumber != null || email != null) {
            items += BagListItem.CustomerCareItem(phoneNumber, email)
        }
        return items
    }

    /** The server's order quantity, or the sum of the item quantities when it gives none. */
    private fun getQuantity(bag: Bag): Int =
        bag.orderQuantity.takeIf { it > 0 } ?: bag.orderItems.sumOf { it.quantity }
}
