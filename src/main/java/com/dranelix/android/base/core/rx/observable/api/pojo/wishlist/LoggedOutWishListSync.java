package com.dranelix.android.base.core.rx.observable.api.pojo.wishlist;

import com.dranelix.android.base.core.rx.observable.api.pojo.product.Product;
import com.dranelix.api.client.wishlist.pojo.WishListSync;

/** A wish-list sync that never reached the server (offline), with the state to show. */
public class LoggedOutWishListSync extends WishListSync {

    public final Product.State state;

    public LoggedOutWishListSync(Product.State state) {
        this.state = state;
    }
}
