/*
 * Supplies NaptchaGetFlow.Factory objects to Dagger. get() pulls a LoginOldObservables from the
 * Provider and passes it to newInstance, which constructs the nested Factory. create wraps an
 * existing Provider in this class.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NaptchaGetFlow_Factory_Factory implements Factory<NaptchaGetFlow.Factory> {
    private final Provider<LoginOldObservables> observablesProvider;

    public NaptchaGetFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {
        this.observablesProvider = observablesProvider;
    }

    @Override
    public NaptchaGetFlow.Factory get() {
        // The Provider is asked again on every call, and each call returns a new
        // NaptchaGetFlow.Factory.
        return newInstance(observablesProvider.get());
    }

    public static NaptchaGetFlow_Factory_Factory create(
            Provider<LoginOldObservables> observablesProvider) {
        return new NaptchaGetFlow_Factory_Factory(observablesProvider);
    }

    public static NaptchaGetFlow.Factory newInstance(LoginOldObservables observables) {
        return new NaptchaGetFlow.Factory(observables);
    }
}
