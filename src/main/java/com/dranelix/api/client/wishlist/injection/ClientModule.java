package com.dranelix.api.client.wishlist.injection;

import dagger.Module;

/**
 * The wishlist library's module, listed by the app's component. Its API client is not in the tree yet,
 * so it holds no bindings so far.
 */
@Module
public class ClientModule {
}
