/*
 * Dagger factory that produces CheckUserConsentsFactory objects from an InternalConsentsClient.
 * The provider given to create or the constructor is kept and only queried when get runs, and get
 * forwards the client to newInstance so each request makes a new CheckUserConsentsFactory.
 * newInstance can be called directly with a client when no provider is at hand.
 */
package com.obrario.gdpr.checkuserconsents;

import com.obrario.gdpr.InternalConsentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckUserConsentsFactory_Factory implements Factory<CheckUserConsentsFactory> {
    private final Provider<InternalConsentsClient> internalConsentsClientProvider;

    public CheckUserConsentsFactory_Factory(Provider<InternalConsentsClient> internalConsentsClientProvider) {
        this.internalConsentsClientProvider = internalConsentsClientProvider;
    }

    public static CheckUserConsentsFactory_Factory create(Provider<InternalConsentsClient> internalConsentsClientProvider) {
        return new CheckUserConsentsFactory_Factory(internalConsentsClientProvider);
    }

    public static CheckUserConsentsFactory newInstance(InternalConsentsClient internalConsentsClient) {
        return new CheckUserConsentsFactory(internalConsentsClient);
    }

    @Override // javax.inject.Provider
    public CheckUserConsentsFactory get() {
        return newInstance(this.internalConsentsClientProvider.get());
    }
}
