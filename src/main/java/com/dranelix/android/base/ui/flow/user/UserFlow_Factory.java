/*
 * Supplies UserFlow objects to Dagger. get() takes a LoginNewObservables from the Provider and
 * passes it to newInstance, which constructs a new UserFlow. create wraps a Provider in this
 * class.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserFlow_Factory implements Factory<UserFlow> {
    private final Provider<LoginNewObservables> observablesProvider;

    public UserFlow_Factory(Provider<LoginNewObservables> observablesProvider) {
        this.observablesProvider = observablesProvider;
    }

    @Override
    public UserFlow get() {
        // Each call builds a new UserFlow, so getUserDetailsObservable is called again on whatever
        // instance the Provider returns.
        return newInstance(observablesProvider.get());
    }

    public static UserFlow_Factory create(Provider<LoginNewObservables> observablesProvider) {
        return new UserFlow_Factory(observablesProvider);
    }

    public static UserFlow newInstance(LoginNewObservables observables) {
        return new UserFlow(observables);
    }
}
