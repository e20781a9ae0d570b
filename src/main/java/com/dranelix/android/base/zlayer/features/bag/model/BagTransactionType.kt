/*
 * Tags each loading, success or error state with the request it answers, so a screen can react to
 * the operation that ended.
 */
package com.dranelix.android.base.zlayer.features.bag.model

import com.obrario.sdk.bag.model.BagTransactionItem

/**
 * The bag operation a state belongs to.
 */
sealed class BagTransactionType {
    data class SetPromotionTransaction(val promotion: String) : BagTransactionType()
    data class DeletePromotionTransaction(val promotion: String) : BagTransactionType()
    /**
     * Single-item operations carry the SDK item, and as data classes they compare equal when their
     * payloads are equal.
     */
    data class RemoveOrderItemTransaction(val bagTransactionItem: BagTransactionItem) : BagTransactionType()
    data class RemoveAllOrderItemsTransaction(val hasReservations: Boolean) : BagTransactionType()
    data class MoveOrderItemTransaction(val bagTransactionItem: BagTransactionItem) : BagTransactionType()
    data class MoveAllOrderItemsTransaction(val hasReservations: Boolean) : BagTransactionType()
    /**
     * Operations without a payload are singletons and compare by identity.
     */
    object MoveRemovedItemsToWishListTransaction : BagTransactionType()
    object RemoveAllRemovedItemsTransaction : BagTransactionType()
    object RefreshTransaction : BagTransactionType()
}
