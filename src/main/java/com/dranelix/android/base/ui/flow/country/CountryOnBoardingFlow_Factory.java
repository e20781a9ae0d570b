package com.dranelix.android.base.ui.flow.country;

import com.dranelix.android.base.core.rx.observable.api.CountryObservables;

import dagger.internal.Factory;

import f.a.a;

/**
 * Supplies CountryOnBoardingFlow instances backed by CountryObservables, not the legacy
 * CountryOldObservables.
 */
public final class CountryOnBoardingFlow_Factory implements Factory<CountryOnBoardingFlow> {
  private final a<CountryObservables> observablesProvider;

  public CountryOnBoardingFlow_Factory(a<CountryObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  public static CountryOnBoardingFlow_Factory create(
      a<CountryObservables> observablesProvider) {
    return new CountryOnBoardingFlow_Factory(observablesProvider);
  }

  /**
   * Builds the flow directly from observables the caller already holds.
   */
  public static CountryOnBoardingFlow newInstance(CountryObservables observables) {
    return new CountryOnBoardingFlow(observables);
  }

  /**
   * Reads the provider on every call and always returns a new CountryOnBoardingFlow instead of
   * caching it.
   */
  @Override
  public CountryOnBoardingFlow get() {
    return newInstance(observablesProvider.get());
  }
}
