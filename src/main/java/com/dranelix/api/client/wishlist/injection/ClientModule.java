package com.dranelix.api.client.wishlist.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.wishlist.client.InternalClient;
import com.dranelix.api.client.wishlist.client.WishListApiClient;

import dagger.Module;
import dagger.Provides;

/**
 * The wishlist library's module, listed by the app's component: the app's brand's legacy wish list
 * client, on the web shop's host.
 */
@Module
public class ClientModule {
    private static final String WISH_LIST_URL = "https://www.retail.example/";

    @Provides
    public WishListApiClient provideWishListApiClient(Brand brand, ApiClientFactory apiClientFactory,
                                                      SessionHandlingClient sessionHandlingClient) {
        return new WishListApiClient(sessionHandlingClient, apiClientFactory.create(WISH_LIST_URL, InternalClient.class), brand);
    }
}
