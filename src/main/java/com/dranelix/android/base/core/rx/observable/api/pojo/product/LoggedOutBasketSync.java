package com.dranelix.android.base.core.rx.observable.api.pojo.product;

import com.dranelix.api.client.bag.pojo.BasketSync;

/**
 * A bag sync that never reached the server (signed out or offline): ItemSyncManager then rebuilds
 * the bag from the local transactions and gives it this state.
 */
public class LoggedOutBasketSync extends BasketSync {

    public final Product.State state;

    public LoggedOutBasketSync(Product.State state) {
        this.state = state;
    }
}
