package com.dranelix.android.base.ui.flow.wishlist;

import com.dranelix.android.base.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

/**
 * The wish list's sync, signed in or not, from the legacy WishListOldObservables (the wish-list
 * counterpart of BagSyncLoginOptionalFlow).
 */
public class WishListSyncLoginOptionalFlow extends ObservableUiFlow<Product> {

    @Inject
    public WishListSyncLoginOptionalFlow(WishListOldObservables wishListObservables) {
        super(wishListObservables.getSyncObservable());
    }
}
