/*
 * Supplies RegisterSubjectUiFlow.Factory objects to Dagger. get() takes a LoginOldObservables from
 * the Provider and passes it to newInstance, which constructs the nested Factory. create wraps an
 * existing Provider in this class.
 */
package com.dranelix.android.base.ui.flow.user.legacy;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterSubjectUiFlow_Factory_Factory implements Factory<RegisterSubjectUiFlow.Factory> {
    private final Provider<LoginOldObservables> observablesProvider;

    public RegisterSubjectUiFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {
        this.observablesProvider = observablesProvider;
    }

    @Override
    public RegisterSubjectUiFlow.Factory get() {
        // Each call asks the Provider again and returns a new RegisterSubjectUiFlow.Factory, so
        // nothing is cached in this class.
        return newInstance(observablesProvider.get());
    }

    public static RegisterSubjectUiFlow_Factory_Factory create(
            Provider<LoginOldObservables> observablesProvider) {
        return new RegisterSubjectUiFlow_Factory_Factory(observablesProvider);
    }

    public static RegisterSubjectUiFlow.Factory newInstance(LoginOldObservables observables) {
        return new RegisterSubjectUiFlow.Factory(observables);
    }
}
