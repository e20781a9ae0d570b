/*
 * Supplies SetDesignerPreferencesFlow.Factory objects to Dagger. get() takes a LoginOldObservables
 * from the Provider and hands it to newInstance, which constructs the nested Factory. create wraps
 * an existing Provider in this class.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDesignerPreferencesFlow_Factory_Factory implements Factory<SetDesignerPreferencesFlow.Factory> {
    private final Provider<LoginOldObservables> observablesProvider;

    public SetDesignerPreferencesFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {
        this.observablesProvider = observablesProvider;
    }

    @Override
    public SetDesignerPreferencesFlow.Factory get() {
        // The Provider is asked again on each call, so two calls may wrap different
        // LoginOldObservables instances if the Provider returns new ones.
        return newInstance(observablesProvider.get());
    }

    public static SetDesignerPreferencesFlow_Factory_Factory create(
            Provider<LoginOldObservables> observablesProvider) {
        return new SetDesignerPreferencesFlow_Factory_Factory(observablesProvider);
    }

    public static SetDesignerPreferencesFlow.Factory newInstance(LoginOldObservables observables) {
        return new SetDesignerPreferencesFlow.Factory(observables);
    }
}
