/*
 * Declares what the screen provides to bag list rows and maps each BagSectionEvent onto one of
 * those calls. BagListAdapter's secondary constructor sends row events through onSectionEvent.
 * Promotion focus changes skip that mapping and reach onPromotionFocusChange with their view.
 */
package com.dranelix.android.base.zlayer.features.bag.view.list

import android.view.View
import com.dranelix.android.base.zlayer.features.bag.model.BagSectionEvent
import com.dranelix.android.base.zlayer.features.bag.model.ClearOrderMessagesClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnCustomerCareEmailClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnCustomerCarePhoneClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnDeletePromotionClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnMoveAllItemsToWishListClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnMoveAllRemovedItemsToWishListClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnMoveItemToWishListClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnOrderItemClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnOrderItemLongClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveAllItemsClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveAllRemovedItemsClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveItemClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemoveItemsClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnRemovedItemClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnSetPromotionClicked
import com.dranelix.android.base.zlayer.features.bag.model.OnViewMoreClicked
import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.RemovedItem

/** What the rows of the bag list ask of the screen that shows them. */
interface BagListAdapterCallbacks {
    fun clearOrderMessages()
    fun deletePromotion(promotion: String)
    /**
     * Reached through onSectionEvent only with a non-null code.
     */
    fun setPromotion(promotion: String)
    /**
     * The adapter calls this directly with the focused view, and onSectionEvent has no branch for
     * it.
     */
    fun onPromotionFocusChange(view: View, hasFocus: Boolean)
    fun onOrderItemClicked(orderItem: OrderItem)
    fun onOrderItemLongClick()
    /**
     * onSectionEvent passes the event's reservationId as the second argument here and in the next
     * two methods.
     */
    fun onRemoveItem(partNumber: String, designer: String?)
    fun onRemoveItems(partNumber: String, designer: String?, quantity: Int)
    fun onMoveItemToWishList(partNumber: String, designerName: String?, quantity: Int)
    fun onRemoveAllItems()
    fun onMoveAllItemsToWishList()
    fun onRemovedItemClicked(removedItem: RemovedItem)
    fun onRemoveAllRemovedItemsClick()
    fun onMoveRemovedItemsToWishList()
    fun onViewMoreClick()
    fun onCustomerCarePhoneClick()
    fun onCustomerCareEmailClick()
}

/** Hands a row's event to the matching callback; a focus change goes straight to the callback, with its view. */
internal fun BagListAdapterCallbacks.onSectionEvent(event: BagSectionEvent) {
    // Each branch matches a distinct type or object, so their order does not matter.
    // OnPromotionFocusChanged, OnOrderSummaryLongClicked, OnProductClicked, OnRegisterClicked,
    // OnSignInClicked and OnWhatsNewClicked have no branch, so they fall to else and do nothing.
    when (event) {
        is OnRemoveItemClicked -> onRemoveItem(event.partNumber, event.reservationId)
        is OnRemoveItemsClicked -> onRemoveItems(event.partNumber, event.reservationId, event.quantity)
        is OnRemoveAllRemovedItemsClicked -> onRemoveAllRemovedItemsClick()
        is OnRemoveAllItemsClicked -> onRemoveAllItems()
        is OnMoveAllRemovedItemsToWishListClicked -> onMoveRemovedItemsToWishList()
        is OnMoveItemToWishListClicked -> onMoveItemToWishList(event.partNumber, event.reservationId, event.quantity)
        is OnMoveAllItemsToWishListClicked -> onMoveAllItemsToWishList()
        is OnOrderItemLongClicked -> onOrderItemLongClick()
        is OnOrderItemClicked -> onOrderItemClicked(event.orderItem)
        is OnRemovedItemClicked -> onRemovedItemClicked(event.removedItem)
        is OnSetPromotionClicked -> event.promotion?.let { setPromotion(it) }
        is OnDeletePromotionClicked -> deletePromotion(event.promotion)
        is OnCustomerCareEmailClicked -> onCustomerCareEmailClick()
        is OnCustomerCarePhoneClicked -> onCustomerCarePhoneClick()
        is ClearOrderMessagesClicked -> clearOrderMessages()
        is OnViewMoreClicked -> onViewMoreClick()
        else -> Unit
    }
}
