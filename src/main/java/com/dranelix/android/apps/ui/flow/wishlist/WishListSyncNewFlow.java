/*
 * Exposes the items of the primary wish list as a UI flow; the Observable is fetched once in the
 * injectable constructor, so each instance wraps that single source.
 */
package com.dranelix.android.apps.ui.flow.wishlist;

import com.dranelix.android.apps.core.rx.observable.api.WishListNewObservables;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.obrario.sdk.wishlist.model.WishListItem;

import java.util.List;

import javax.inject.Inject;

public class WishListSyncNewFlow extends ObservableUiFlow<List<WishListItem>> {

    @Inject
    public WishListSyncNewFlow(WishListNewObservables wishListObservables) {
        super(wishListObservables.getPrimaryWishListItemsObservable());
    }
}
