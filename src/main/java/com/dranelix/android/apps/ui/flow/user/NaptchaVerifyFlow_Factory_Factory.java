/*
 * Supplies NaptchaVerifyFlow.Factory objects to Dagger from a LoginOldObservables provider; each
 * get() wraps a fresh provider lookup in a new Factory.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NaptchaVerifyFlow_Factory_Factory implements Factory<NaptchaVerifyFlow.Factory> {
  private final Provider<LoginOldObservables> observablesProvider;

  public NaptchaVerifyFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public NaptchaVerifyFlow.Factory get() {
    // Nothing is cached, so two calls give two distinct Factory instances, which may share one
    // observables object if the provider reuses it.
    return new NaptchaVerifyFlow.Factory(observablesProvider.get());
  }

  public static Factory<NaptchaVerifyFlow.Factory> create(Provider<LoginOldObservables> observablesProvider) {
    return new NaptchaVerifyFlow_Factory_Factory(observablesProvider);
  }
}
