/*
 * Supplies LoginSubjectUiFlow.Factory objects to Dagger. get() takes a LoginOldObservables from
 * the Provider and hands it to newInstance, which constructs the nested Factory. create wraps a
 * Provider in this class.
 */
package com.dranelix.android.base.ui.flow.user.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSubjectUiFlow_Factory_Factory implements Factory<LoginSubjectUiFlow.Factory> {
    private final Provider<LoginOldObservables> observablesProvider;

    public LoginSubjectUiFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {
        this.observablesProvider = observablesProvider;
    }

    @Override
    public LoginSubjectUiFlow.Factory get() {
        // The Provider is asked again on every call, and a new LoginSubjectUiFlow.Factory is built
        // around the instance it returns.
        return newInstance(observablesProvider.get());
    }

    public static LoginSubjectUiFlow_Factory_Factory create(
            Provider<LoginOldObservables> observablesProvider) {
        return new LoginSubjectUiFlow_Factory_Factory(observablesProvider);
    }

    public static LoginSubjectUiFlow.Factory newInstance(LoginOldObservables observables) {
        return new LoginSubjectUiFlow.Factory(observables);
    }
}
