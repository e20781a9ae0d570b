/*
 * Supplies NaptchaGetFlow.Factory objects to Dagger from a LoginOldObservables provider; each
 * get() wraps a fresh provider lookup in a new Factory.
 */
package com.dranelix.android.apps.ui.flow.user;

import com.dranelix.android.apps.core.rx.observable.api.legacy.LoginOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NaptchaGetFlow_Factory_Factory implements Factory<NaptchaGetFlow.Factory> {
  private final Provider<LoginOldObservables> observablesProvider;

  public NaptchaGetFlow_Factory_Factory(Provider<LoginOldObservables> observablesProvider) {
    assert observablesProvider != null;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public NaptchaGetFlow.Factory get() {
    // Nothing is cached, so two calls give two distinct Factory instances, which may share one
    // observables object if the provider reuses it.
    return new NaptchaGetFlow.Factory(observablesProvider.get());
  }

  public static Factory<NaptchaGetFlow.Factory> create(Provider<LoginOldObservables> observablesProvider) {
    return new NaptchaGetFlow_Factory_Factory(observablesProvider);
  }
}
