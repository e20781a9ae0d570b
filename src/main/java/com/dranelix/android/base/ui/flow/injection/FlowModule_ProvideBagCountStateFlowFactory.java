/*
 * Dagger Factory for BagCountStateFlow that forwards to FlowModule.provideBagCountStateFlow. get()
 * takes a String Observable and then a BagCountAppSetting from their providers and passes both,
 * with the module, to the static helper. The helper returns whatever the module builds, after a
 * null check. The module reference is fixed at construction, while both inputs are fetched again
 * on every get().
 */
package com.dranelix.android.base.ui.flow.injection;

import com.dranelix.android.base.ui.flow.state.BagCountStateFlow;
import com.dranelix.persistence.settings.BagCountAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class FlowModule_ProvideBagCountStateFlowFactory implements Factory<BagCountStateFlow> {
  private final FlowModule module;

  /**
   * Supplies the Observable<String> that is passed to the module as the preference stream.
   */
  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  public FlowModule_ProvideBagCountStateFlowFactory(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    this.module = module;
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
  }

  public static FlowModule_ProvideBagCountStateFlowFactory create(FlowModule module,
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    return new FlowModule_ProvideBagCountStateFlowFactory(module, preferenceObservableProvider, bagCountAppSettingProvider);
  }

  /**
   * Throws a NullPointerException with the stated message if the module's provider method returns
   * null.
   */
  public static BagCountStateFlow provideBagCountStateFlow(FlowModule module,
      Observable<String> preferenceObservable, BagCountAppSetting bagCountAppSetting) {
    return Preconditions.checkNotNull(module.provideBagCountStateFlow(preferenceObservable, bagCountAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BagCountStateFlow get() {
    // Provider order matches the module method's parameter order: preference stream first, then
    // the bag count setting.
    return provideBagCountStateFlow(module, preferenceObservableProvider.get(), bagCountAppSettingProvider.get());
  }
}
