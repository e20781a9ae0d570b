/*
 * Produces a ReLoginFlow from a LoginOldObservables drawn from its provider, through
 * FlowModule.provideReLoginFlow; each get() repeats the provider and module calls and stores
 * nothing.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.user.legacy.ReLoginFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideReLoginFlowFactory implements Factory<ReLoginFlow> {
  private final FlowModule module;

  private final Provider<LoginOldObservables> observablesProvider;

  public FlowModule_ProvideReLoginFlowFactory(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  /**
   * Exceptions from the provider or the module pass straight out of get().
   */
  @Override
  public ReLoginFlow get() {
    return provideReLoginFlow(module, observablesProvider.get());
  }

  /**
   * Only stores the module and provider; nothing is fetched until get() runs.
   */
  public static FlowModule_ProvideReLoginFlowFactory create(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    return new FlowModule_ProvideReLoginFlowFactory(module, observablesProvider);
  }

  public static ReLoginFlow provideReLoginFlow(FlowModule instance,
      LoginOldObservables observables) {
    // A null result from the module raises a NullPointerException here with this message.
    return Preconditions.checkNotNull(instance.provideReLoginFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
