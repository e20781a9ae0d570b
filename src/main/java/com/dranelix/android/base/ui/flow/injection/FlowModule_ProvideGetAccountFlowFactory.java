/*
 * Supplies an AccountFlow by passing a LoginOldObservables from its provider into
 * FlowModule.provideGetAccountFlow; both the provider and the module are called again on every
 * get().
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.core.rx.observable.api.legacy.LoginOldObservables;
import com.dranelix.android.base.ui.flow.user.legacy.AccountFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FlowModule_ProvideGetAccountFlowFactory implements Factory<AccountFlow> {
  private final FlowModule module;

  private final Provider<LoginOldObservables> observablesProvider;

  public FlowModule_ProvideGetAccountFlowFactory(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    this.module = module;
    this.observablesProvider = observablesProvider;
  }

  @Override
  public AccountFlow get() {
    return provideGetAccountFlow(module, observablesProvider.get());
  }

  /**
   * Stores its arguments and calls neither, so a problem with the provider or the module shows up
   * only once get() runs.
   */
  public static FlowModule_ProvideGetAccountFlowFactory create(FlowModule module,
      Provider<LoginOldObservables> observablesProvider) {
    return new FlowModule_ProvideGetAccountFlowFactory(module, observablesProvider);
  }

  public static AccountFlow provideGetAccountFlow(FlowModule instance,
      LoginOldObservables observables) {
    // Rejects a null from the module with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideGetAccountFlow(observables), "Cannot return null from a non-@Nullable @Provides method");
  }
}
