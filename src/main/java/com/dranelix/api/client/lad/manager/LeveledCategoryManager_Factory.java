/*
 * Dagger factory for LeveledCategoryManager. get asks the LadApiClient provider for a client on
 * every call and builds a new manager each time, so nothing is reused. newInstance builds a
 * manager from a client passed in directly, without going through a provider.
 */
package com.dranelix.api.client.lad.manager;

import com.dranelix.api.client.lad.client.LadApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeveledCategoryManager_Factory implements Factory<LeveledCategoryManager>
{
    private final Provider<LadApiClient> clientProvider;

    public LeveledCategoryManager_Factory(Provider<LadApiClient> clientProvider)
    {
        this.clientProvider = clientProvider;
    }

    @Override
    public LeveledCategoryManager get()
    {
        return new LeveledCategoryManager(clientProvider.get());
    }

    public static LeveledCategoryManager_Factory create(Provider<LadApiClient> clientProvider) {
        return new LeveledCategoryManager_Factory(clientProvider);
    }

    public static LeveledCategoryManager newInstance(LadApiClient client) {
        return new LeveledCategoryManager(client);
    }

}
