/*
 * Builds a LoginNewFlow from a LoginNewObservables taken from its provider through
 * FlowModule.provideLoginNewFlow; get() does this again on every call and keeps no instance.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.LoginNewObservables;
import com.dranelix.android.base.ui.flow.user.LoginNewFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideLoginNewFlowFactory implements Factory<LoginNewFlow> {
  private final FlowModule module;

  /**
   * Among the login factories shown, this is the only one that takes LoginNewObservables; the
   * others take LoginOldObservables.
   */
  private final Provider<LoginNewObservables> observablesProvider;

  public FlowModule_ProvideLoginNewFlowFactory(FlowModule module,
      Provider<LoginNewObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public LoginNewFlow get() {
    return provideLoginNewFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideLoginNewFlowFactory create(FlowModule module,
      Provider<LoginNewObservables> observablesProvider) {
    return new FlowModule_ProvideLoginNewFlowFactory(module, observablesProvider);
  }

  public static LoginNewFlow provideLoginNewFlow(FlowModule instance,
      LoginNewObservables observables) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideLoginNewFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
