package com.dranelix.android.base.ui.wallet.domain;

import com.dranelix.core.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces RemoveCardUseCase objects for Dagger, combining a RemoveCardRepository provider with a
 * Schedulers provider. get resolves both on every call and passes them to newInstance, which can
 * also be called directly with prepared values.
 */
public final class RemoveCardUseCase_Factory implements Factory<RemoveCardUseCase> {
    private final Provider<RemoveCardRepository> removeCardRepositoryProvider;

    private final Provider<Schedulers> schedulersProvider;

    public RemoveCardUseCase_Factory(Provider<RemoveCardRepository> removeCardRepositoryProvider, Provider<Schedulers> schedulersProvider) {
        this.removeCardRepositoryProvider = removeCardRepositoryProvider;
        this.schedulersProvider = schedulersProvider;
    }

    public static RemoveCardUseCase_Factory create(Provider<RemoveCardRepository> removeCardRepositoryProvider, Provider<Schedulers> schedulersProvider) {
        return new RemoveCardUseCase_Factory(removeCardRepositoryProvider, schedulersProvider);
    }

    /**
     * Takes the repository and schedulers in the same order as the RemoveCardUseCase constructor
     * it calls.
     */
    public static RemoveCardUseCase newInstance(RemoveCardRepository removeCardRepository, Schedulers schedulers) {
        return new RemoveCardUseCase(removeCardRepository, schedulers);
    }

    @Override
    public RemoveCardUseCase get() {
        return newInstance(removeCardRepositoryProvider.get(), schedulersProvider.get());
    }
}
