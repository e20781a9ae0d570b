package com.dranelix.android.base.ui.wallet.domain;

import com.dranelix.core.Schedulers;
import com.obrario.wcs.wallet.removecard.RemoveCardFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates RemoveCardRepository objects for Dagger from a RemoveCardFactory provider and a
 * Schedulers provider. create sets up the factory once, get resolves dependencies on each request,
 * and newInstance is the single place where the repository constructor is called.
 */
public final class RemoveCardRepository_Factory implements Factory<RemoveCardRepository> {
    private final Provider<RemoveCardFactory> removeCardFactoryProvider;

    private final Provider<Schedulers> schedulersProvider;

    public RemoveCardRepository_Factory(Provider<RemoveCardFactory> removeCardFactoryProvider, Provider<Schedulers> schedulersProvider) {
        this.removeCardFactoryProvider = removeCardFactoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static RemoveCardRepository_Factory create(Provider<RemoveCardFactory> removeCardFactoryProvider, Provider<Schedulers> schedulersProvider) {
        return new RemoveCardRepository_Factory(removeCardFactoryProvider, schedulersProvider);
    }

    public static RemoveCardRepository newInstance(RemoveCardFactory removeCardFactory, Schedulers schedulers) {
        return new RemoveCardRepository(removeCardFactory, schedulers);
    }

    @Override
    public RemoveCardRepository get() {
        // Each call yields a new repository; any reuse is up to the providers or an enclosing
        // scope.
        return newInstance(removeCardFactoryProvider.get(), schedulersProvider.get());
    }
}
