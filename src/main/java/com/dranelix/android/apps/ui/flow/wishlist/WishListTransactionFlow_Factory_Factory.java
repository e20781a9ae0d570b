/*
 * Supplies WishListTransactionFlow.Factory to Dagger. get() reads the observables provider and
 * wraps the result in a new Factory. The action and product item are not injected here and are
 * left to each caller of Factory.create. The constructor's assert guards against a null provider
 * only when assertions are enabled.
 */
package com.dranelix.android.apps.ui.flow.wishlist;

import com.dranelix.android.apps.core.rx.observable.api.WishListObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WishListTransactionFlow_Factory_Factory implements Factory<WishListTransactionFlow.Factory> {

    private final Provider<WishListObservables> wishListObservablesProvider;

    public WishListTransactionFlow_Factory_Factory(Provider<WishListObservables> wishListObservablesProvider) {
        assert wishListObservablesProvider != null;
        this.wishListObservablesProvider = wishListObservablesProvider;
    }

    @Override
    public WishListTransactionFlow.Factory get() {
        return new WishListTransactionFlow.Factory(wishListObservablesProvider.get());
    }

    public static Factory<WishListTransactionFlow.Factory> create(Provider<WishListObservables> wishListObservablesProvider) {
        return new WishListTransactionFlow_Factory_Factory(wishListObservablesProvider);
    }
}
