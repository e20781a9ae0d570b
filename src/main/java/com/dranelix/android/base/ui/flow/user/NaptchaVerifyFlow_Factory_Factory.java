/*
 * Supplies NaptchaVerifyFlow.Factory objects to Dagger. get() takes a LoginOldObservables from the
 * Provider and hands it to newInstance, which constructs the nested Factory. create wraps a
 * Provider in this class.
 */
package com.dranelix.android.base.ui.flow.user;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NaptchaVerifyFlow_Factory_Factory implements Factory<NaptchaVerifyFlow.Factory> {
    private final Provider<LoginOldObservables> observablesProvider;

    public NaptchaVerifyFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {
        this.observablesProvider = observablesProvider;
    }

    @Override
    public NaptchaVerifyFlow.Factory get() {
        // Every call asks the Provider again and builds a new NaptchaVerifyFlow.Factory, so the
        // result is not cached here.
        return newInstance(observablesProvider.get());
    }

    public static NaptchaVerifyFlow_Factory_Factory create(
            Provider<LoginOldObservables> observablesProvider) {
        return new NaptchaVerifyFlow_Factory_Factory(observablesProvider);
    }

    public static NaptchaVerifyFlow.Factory newInstance(LoginOldObservables observables) {
        return new NaptchaVerifyFlow.Factory(observables);
    }
}
