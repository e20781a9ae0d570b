package com.dranelix.api.client.help.injection;

import dagger.Module;

/**
 * The help library's module, listed by the app's component. Its API client is not in the tree yet,
 * so it holds no bindings so far.
 */
@Module
public class ClientModule {
}
