/*
 * Dagger factory that creates PidsFlow.Factory objects from a provider of LAD observables and
 * resolves that provider once per get() call.
 */
package com.dranelix.android.apps.ui.flow.pids;

import com.dranelix.android.apps.core.rx.observable.api.LadObservables;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PidsFlow_Factory_Factory implements Factory<PidsFlow.Factory> {
  private final Provider<LadObservables> ladObservablesProvider;

  public PidsFlow_Factory_Factory(Provider<LadObservables> ladObservablesProvider) {  
    // Only enforced when assertions are enabled.
    assert ladObservablesProvider != null;
    this.ladObservablesProvider = ladObservablesProvider;
  }

  @Override
  public PidsFlow.Factory get() {  
    return new PidsFlow.Factory(ladObservablesProvider.get());
  }

  public static Factory<PidsFlow.Factory> create(Provider<LadObservables> ladObservablesProvider) {  
    return new PidsFlow_Factory_Factory(ladObservablesProvider);
  }
}
