/*
 * Builds EipPreviewFlow.Factory objects for the dependency graph straight from a LadObservables
 * provider, with no module method involved. Each get() pulls a LadObservables from the provider
 * and passes it to newInstance, so every call yields a new factory; callers that already hold a
 * LadObservables can call newInstance directly.
 */
package com.dranelix.android.base.ui.flow.eip;

import com.dranelix.android.base.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EipPreviewFlow_Factory_Factory implements Factory<EipPreviewFlow.Factory> {
  private final Provider<LadObservables> observablesProvider;

  public EipPreviewFlow_Factory_Factory(Provider<LadObservables> observablesProvider) {
    this.observablesProvider = observablesProvider;
  }

  @Override
  public EipPreviewFlow.Factory get() {
    return newInstance(observablesProvider.get());
  }

  public static EipPreviewFlow_Factory_Factory create(Provider<LadObservables> observablesProvider) {
    return new EipPreviewFlow_Factory_Factory(observablesProvider);
  }

  public static EipPreviewFlow.Factory newInstance(LadObservables observables) {
    return new EipPreviewFlow.Factory(observables);
  }
}
