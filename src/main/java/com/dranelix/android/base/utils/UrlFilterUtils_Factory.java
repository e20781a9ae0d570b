/*
 * Supplies UrlFilterUtils instances to Dagger. It resolves the LadObservables provider at the
 * moment an instance is requested.
 */
package com.dranelix.android.base.utils;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlFilterUtils_Factory implements Factory<UrlFilterUtils> {
  private final Provider<LadObservables> ladObservablesProvider;

  public UrlFilterUtils_Factory(Provider<LadObservables> ladObservablesProvider) {
    this.ladObservablesProvider = ladObservablesProvider;
  }

  @Override
  public UrlFilterUtils get() {
    return newInstance(ladObservablesProvider.get());
  }

  public static UrlFilterUtils_Factory create(Provider<LadObservables> ladObservablesProvider) {
    return new UrlFilterUtils_Factory(ladObservablesProvider);
  }

  /**
   * Builds the object from a LadObservables the caller already has, without going through a
   * provider.
   */
  public static UrlFilterUtils newInstance(LadObservables ladObservables) {
    return new UrlFilterUtils(ladObservables);
  }
}
