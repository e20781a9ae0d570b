package com.dranelix.android.base.ui.flow.wishlist

import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow
import javax.inject.Inject

/**
 * Syncs the wish list whether or not the user is signed in (the legacy observables pick the local
 * or the signed-in sync).
 */
class WishListSyncLoginOptionalFlow @Inject constructor(wishListObservables: WishListOldObservables) :
    ObservableUiFlow<Product>(wishListObservables.syncObservable)
