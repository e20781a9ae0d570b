package com.dranelix.android.base.ui.flow.wishlist

import com.dranelix.android.base.core.rx.observable.api.WishListNewObservables
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import com.obrario.sdk.wishlist.model.WishListItem

/**
 * The item observable (the primary list's items) is built once, at construction; the ids, both null
 * by default, do not change it.
 */
class WishListSyncNewFlow(
        wishListObservables: WishListNewObservables,
        primaryId: Int? = null,
        secondaryId: Int? = null,
) : ObservableUiFlow<List<WishListItem>>(wishListObservables.getPrimaryWishListItemsObservable()) {

    /**
     * The shorter create overloads pass null for any id they omit.
     */
    class Factory(private val wishListObservables: WishListNewObservables) {

        fun create(): WishListSyncNewFlow {
            return create(null, null)
        }

        fun create(primaryId: Int?): WishListSyncNewFlow {
            return create(primaryId, null)
        }

        fun create(primaryId: Int?, secondaryId: Int?): WishListSyncNewFlow {
            return WishListSyncNewFlow(wishListObservables, primaryId, secondaryId)
        }

    }
}
