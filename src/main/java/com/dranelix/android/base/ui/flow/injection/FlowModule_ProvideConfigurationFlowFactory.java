/*
 * Supplies ConfigurationFlow by passing a LoginOldObservables into
 * FlowModule.provideConfigurationFlow. The module and provider are fixed at construction; each
 * get() reads the provider again and returns a newly built flow, with create() mirroring the
 * constructor.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.user.ConfigurationFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideConfigurationFlowFactory implements Factory<ConfigurationFlow> {
  private final FlowModule module;

  private final Provider<LoginOldObservables> observablesProvider;

  public FlowModule_ProvideConfigurationFlowFactory(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public ConfigurationFlow get() {
    return provideConfigurationFlow(module, observablesProvider.get());
  }

  public static FlowModule_ProvideConfigurationFlowFactory create(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    return new FlowModule_ProvideConfigurationFlowFactory(module, observablesProvider);
  }

  public static ConfigurationFlow provideConfigurationFlow(FlowModule instance,
      LoginOldObservables observables) {
    // Rejects a null result with NullPointerException, because the module method carries no
    // @Nullable and injection sites expect a value.
    return Preconditions.checkNotNull(instance.provideConfigurationFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
