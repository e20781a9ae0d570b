/*
 * Builds PidsFlow.Factory objects for Dagger from a held provider of LadObservables. get()
 * resolves that provider and passes the result to newInstance, which constructs the factory.
 */
package com.dranelix.android.base.ui.flow.pids;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PidsFlow_Factory_Factory implements Factory<PidsFlow.Factory> {
  private final Provider<LadObservables> ladObservablesProvider;

  public PidsFlow_Factory_Factory(Provider<LadObservables> ladObservablesProvider) {
    this.ladObservablesProvider = ladObservablesProvider;
  }

  @Override
  public PidsFlow.Factory get() {
    // The provider is asked again on each call, and a fresh PidsFlow.Factory is returned every
    // time.
    return newInstance(ladObservablesProvider.get());
  }

  public static PidsFlow_Factory_Factory create(
      Provider<LadObservables> ladObservablesProvider) {
    return new PidsFlow_Factory_Factory(ladObservablesProvider);
  }

  public static PidsFlow.Factory newInstance(LadObservables ladObservables) {
    return new PidsFlow.Factory(ladObservables);
  }
}
