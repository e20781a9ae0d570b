/*
 * Supplies an AccountChangedStateFlow from FlowModule.provideUserSignInStateFlow, which takes an
 * Observable of String and an AccountAppSetting. Both come from stored Providers that are resolved
 * on every get(). The static provide method rejects a null result. The only state is the module
 * and the two providers, fixed at construction.
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.ui.flow.state.AccountChangedStateFlow;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class FlowModule_ProvideUserSignInStateFlowFactory implements Factory<AccountChangedStateFlow> {
  private final FlowModule module;

  /**
   * This Provider is typed only as Observable<String>, so the binding it resolves to is chosen by
   * whatever qualifies it in the graph, not by this class.
   */
  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  public FlowModule_ProvideUserSignInStateFlowFactory(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    this.module = module;
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  @Override
  public AccountChangedStateFlow get() {
    // Java evaluates arguments left to right, so the preference observable is obtained before the
    // account setting. If either provider throws, the module is not called.
    return provideUserSignInStateFlow(module, preferenceObservableProvider.get(), accountAppSettingProvider.get());
  }

  public static FlowModule_ProvideUserSignInStateFlowFactory create(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    return new FlowModule_ProvideUserSignInStateFlowFactory(module, preferenceObservableProvider, accountAppSettingProvider);
  }

  public static AccountChangedStateFlow provideUserSignInStateFlow(FlowModule instance,
      Observable<String> preferenceObservable, AccountAppSetting accountAppSetting) {
    // The arguments are passed to the module in the same order they were received. checkNotNull
    // turns a null result into a NullPointerException.
    return Preconditions.checkNotNull(instance.provideUserSignInStateFlow(preferenceObservable, accountAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }
}
