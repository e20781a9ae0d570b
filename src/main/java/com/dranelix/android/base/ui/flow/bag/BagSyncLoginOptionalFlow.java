/*
 * Wraps the sync observable from BagOldObservables in an ObservableUiFlow of Product, built
 * through its single public injected constructor, which takes no other arguments.
 */
package com.dranelix.android.base.ui.flow.bag;

import com.dranelix.android.base.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;

import javax.inject.Inject;

public class BagSyncLoginOptionalFlow extends ObservableUiFlow<Product> {

    @Inject
    public BagSyncLoginOptionalFlow(BagOldObservables bagObservables) {
        super(bagObservables.getSyncObservable());
    }
}
