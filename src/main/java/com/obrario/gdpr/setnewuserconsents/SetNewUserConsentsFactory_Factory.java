/*
 * Dagger factory for SetNewUserConsentsFactory that depends on one InternalConsentsClient
 * provider. get resolves the client on each call and builds a new SetNewUserConsentsFactory
 * through newInstance. create returns a factory bound to the given provider, and newInstance
 * bypasses providers entirely.
 */
package com.obrario.gdpr.setnewuserconsents;

import com.obrario.gdpr.InternalConsentsClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNewUserConsentsFactory_Factory implements Factory<SetNewUserConsentsFactory> {
    /**
     * Queried on every get, never at construction.
     */
    private final Provider<InternalConsentsClient> clientProvider;

    public SetNewUserConsentsFactory_Factory(Provider<InternalConsentsClient> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static SetNewUserConsentsFactory_Factory create(Provider<InternalConsentsClient> clientProvider) {
        return new SetNewUserConsentsFactory_Factory(clientProvider);
    }

    public static SetNewUserConsentsFactory newInstance(InternalConsentsClient internalConsentsClient) {
        return new SetNewUserConsentsFactory(internalConsentsClient);
    }

    @Override // javax.inject.Provider
    public SetNewUserConsentsFactory get() {
        return newInstance(this.clientProvider.get());
    }
}
