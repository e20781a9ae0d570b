/*
 * Implements Dagger's Factory for WishListTransactionFlow. get() takes one value from each of the
 * three providers and calls the package-private constructor with them. It then passes the new
 * instance through the members injector before returning it. Fields filled by that injector are
 * therefore still unset while the constructor runs. The static create method only wraps the
 * constructor.
 */
package com.dranelix.android.apps.ui.flow.wishlist;

import com.dranelix.android.apps.core.rx.observable.api.WishListObservables;
import com.dranelix.android.apps.core.rx.observable.api.pojo.product.ProductItem;
import com.dranelix.api.client.wishlist.pojo.WishListTransactionAction;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WishListTransactionFlow_Factory implements Factory<WishListTransactionFlow> {

    private final MembersInjector<WishListTransactionFlow> wishListTransactionFlowMembersInjector;
    private final Provider<WishListObservables> observablesProvider;
    private final Provider<WishListTransactionAction> actionProvider;
    private final Provider<ProductItem> itemProvider;

    public WishListTransactionFlow_Factory(MembersInjector<WishListTransactionFlow> wishListTransactionFlowMembersInjector,
                                           Provider<WishListObservables> observablesProvider,
                                           Provider<WishListTransactionAction> actionProvider,
                                           Provider<ProductItem> itemProvider) {
        // Java assert checks run only when assertions are enabled; otherwise a null argument is
        // stored as it is and fails only when get() uses it.
        assert wishListTransactionFlowMembersInjector != null;
        this.wishListTransactionFlowMembersInjector = wishListTransactionFlowMembersInjector;
        assert observablesProvider != null;
        this.observablesProvider = observablesProvider;
        assert actionProvider != null;
        this.actionProvider = actionProvider;
        assert itemProvider != null;
        this.itemProvider = itemProvider;
    }

    @Override
    public WishListTransactionFlow get() {
        // The providers are read again on every call, so each get() builds a new flow from
        // whatever values they return at that moment.
        return MembersInjectors.injectMembers(wishListTransactionFlowMembersInjector, new WishListTransactionFlow(observablesProvider.get(),
                actionProvider.get(),
                itemProvider.get()));
    }

    public static Factory<WishListTransactionFlow> create(MembersInjector<WishListTransactionFlow> wishListTransactionFlowMembersInjector,
                                                          Provider<WishListObservables> observablesProvider,
                                                          Provider<WishListTransactionAction> actionProvider,
                                                          Provider<ProductItem> itemProvider) {
        return new WishListTransactionFlow_Factory(wishListTransactionFlowMembersInjector, observablesProvider, actionProvider, itemProvider);
    }
}
