package com.dranelix.android.base.zlayer.features.bag.model.listitem

import com.obrario.sdk.account.order.model.Amount
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.OrderMessage
import com.obrario.sdk.bag.model.RemovedItem
import com.obrario.sdk.bag.model.TaxType

/**
 * One row of the bag list. The id tells rows apart when the list is diffed; the content is
 * compared as a whole (data classes).
 */
sealed class BagListItem(val type: BagListItemType, val id: String) {

    enum class BagListItemType {
        ORDER_MESSAGE,
        ALL_ITEMS_BUTTONS,
        ORDER_ITEM,
        REMOVED_ITEMS_TITLE,
        REMOVED_ITEM,
        PROMOTION,
        PROMOTION_CODE,
        ORDER_SUMMARY,
        CUSTOMER_CARE
    }

    data class OrderMessageItem(val message: OrderMessage) :
        BagListItem(BagListItemType.ORDER_MESSAGE, "${message.code}:${message.partNumber}")

    /** Remove all / move all to the wish list, over the bag's items; disabled while loading. */
    data class AllItemsButtonsItem(val quantity: Int, val enabled: Boolean) :
        BagListItem(BagListItemType.ALL_ITEMS_BUTTONS, "all-items")

    data class OrderItemItem(val orderItem: OrderItem, val taxType: TaxType?, val enabled: Boolean) :
        BagListItem(BagListItemType.ORDER_ITEM, "item:${orderItem.partNumber}:${orderItem.reservationId}")

    data class RemovedItemsTitleItem(val count: Int, val enabled: Boolean) :
        BagListItem(BagListItemType.REMOVED_ITEMS_TITLE, "removed-title")

    data class RemovedItemItem(val removedItem: RemovedItem) :
        BagListItem(BagListItemType.REMOVED_ITEM, "removed:${removedItem.partNumber}")

    /** The promotion code field; loading while a code is being set. */
    data class PromotionItem(val hasPromotion: Boolean, val loading: Boolean) :
        BagListItem(BagListItemType.PROMOTION, "promotion")

    data class PromotionCodeItem(val code: String) :
        BagListItem(BagListItemType.PROMOTION_CODE, "promotion:$code")

    data class OrderSummaryItem(val total: Amount?, val savings: Amount?, val quantity: Int, val returnWindow: Int?) :
        BagListItem(BagListItemType.ORDER_SUMMARY, "summary")

    data class CustomerCareItem(val phoneNumber: String?, val email: String?) :
        BagListItem(BagListItemType.CUSTOMER_CARE, "customer-care")
}

/** The row type of a view type the bag list adapter gave (the type's ordinal). */
fun toItemType(viewType: Int): BagListItem.BagListItemType = BagListItem.BagListItemType.values()[viewType]
