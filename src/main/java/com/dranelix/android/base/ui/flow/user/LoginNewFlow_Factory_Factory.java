/*
 * Supplies LoginNewFlow.Factory objects to Dagger. get() asks the Provider for a
 * LoginNewObservables and hands it to newInstance, which wraps it in a new nested Factory. create
 * builds this wrapper from a Provider.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginNewFlow_Factory_Factory implements Factory<LoginNewFlow.Factory> {
    private final Provider<LoginNewObservables> observablesProvider;

    public LoginNewFlow_Factory_Factory(Provider<LoginNewObservables> observablesProvider) {
        this.observablesProvider = observablesProvider;
    }

    @Override
    public LoginNewFlow.Factory get() {
        // A new LoginNewFlow.Factory is made on every call, around whatever instance the Provider
        // returns at that moment.
        return newInstance(observablesProvider.get());
    }

    public static LoginNewFlow_Factory_Factory create(
            Provider<LoginNewObservables> observablesProvider) {
        return new LoginNewFlow_Factory_Factory(observablesProvider);
    }

    public static LoginNewFlow.Factory newInstance(LoginNewObservables observables) {
        return new LoginNewFlow.Factory(observables);
    }
}
