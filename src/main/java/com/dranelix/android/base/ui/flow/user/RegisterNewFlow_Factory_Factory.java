/*
 * Supplies RegisterNewFlow.Factory objects to Dagger. get() takes a LoginNewObservables from the
 * Provider and passes it to newInstance, which constructs the nested Factory. create wraps a
 * Provider in this class.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterNewFlow_Factory_Factory implements Factory<RegisterNewFlow.Factory> {
    private final Provider<LoginNewObservables> observablesProvider;

    public RegisterNewFlow_Factory_Factory(Provider<LoginNewObservables> observablesProvider) {
        this.observablesProvider = observablesProvider;
    }

    @Override
    public RegisterNewFlow.Factory get() {
        // The Provider is asked again on each call, and each call yields a new
        // RegisterNewFlow.Factory around the instance it returns.
        return newInstance(observablesProvider.get());
    }

    public static RegisterNewFlow_Factory_Factory create(
            Provider<LoginNewObservables> observablesProvider) {
        return new RegisterNewFlow_Factory_Factory(observablesProvider);
    }

    public static RegisterNewFlow.Factory newInstance(LoginNewObservables observables) {
        return new RegisterNewFlow.Factory(observables);
    }
}
