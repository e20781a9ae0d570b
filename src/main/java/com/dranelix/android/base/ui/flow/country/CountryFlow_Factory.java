/*
 * Creates CountryFlow itself rather than a nested factory. get() resolves the
 * CountryOldObservables provider and passes the value to the CountryFlow constructor through
 * newInstance, giving a fresh flow on each call.
 */
package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountryFlow_Factory implements Factory<CountryFlow> {
  private final Provider<CountryOldObservables> observablesProvider;

  public CountryFlow_Factory(Provider<CountryOldObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  /**
   * Static entry point for wiring code that only has the provider on hand.
   */
  public static CountryFlow_Factory create(Provider<CountryOldObservables> observablesProvider) {
    return new CountryFlow_Factory(observablesProvider);
  }

  public static CountryFlow newInstance(CountryOldObservables observables) {
    return new CountryFlow(observables);
  }

  @Override
  public CountryFlow get() {
    return newInstance(observablesProvider.get());
  }
}
