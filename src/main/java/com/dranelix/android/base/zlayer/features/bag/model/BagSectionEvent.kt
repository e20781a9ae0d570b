package com.dranelix.android.base.zlayer.features.bag.model

import com.obrario.sdk.bag.model.OrderItem
import com.obrario.sdk.bag.model.RemovedItem
import com.obrario.sdk.product.model.SkuSummary

/**
 * What a row of the bag list reports back to the screen.
 */
sealed class BagSectionEvent

data class OnProductClicked(val product: SkuSummary) : BagSectionEvent()
data class OnPromotionFocusChanged(val hasFocus: Boolean) : BagSectionEvent()
object OnSignInClicked : BagSectionEvent()
object OnRegisterClicked : BagSectionEvent()
object OnWhatsNewClicked : BagSectionEvent()
data class OnRemoveItemClicked(val partNumber: String, val reservationId: String?) : BagSectionEvent()
data class OnRemoveItemsClicked(val partNumber: String, val reservationId: String?, val quantity: Int) : BagSectionEvent()
object OnRemoveAllRemovedItemsClicked : BagSectionEvent()
object OnRemoveAllItemsClicked : BagSectionEvent()
object OnMoveAllRemovedItemsToWishListClicked : BagSectionEvent()
data class OnMoveItemToWishListClicked(val partNumber: String, val reservationId: String?, val quantity: Int) : BagSectionEvent()
object OnMoveAllItemsToWishListClicked : BagSectionEvent()
object OnOrderItemLongClicked : BagSectionEvent()
data class OnOrderItemClicked(val orderItem: OrderItem) : BagSectionEvent()
data class OnRemovedItemClicked(val removedItem: RemovedItem) : BagSectionEvent()
object OnOrderSummaryLongClicked : BagSectionEvent()
data class OnSetPromotionClicked(val promotion: String?) : BagSectionEvent()
data class OnDeletePromotionClicked(val promotion: String) : BagSectionEvent()
object OnCustomerCareEmailClicked : BagSectionEvent()
object OnCustomerCarePhoneClicked : BagSectionEvent()
object ClearOrderMessagesClicked : BagSectionEvent()
object OnViewMoreClicked : BagSectionEvent()
