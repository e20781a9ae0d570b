/*
 * Dagger factory for BagCountStateFlow. It stores one provider for the preference-key stream and
 * one for the bag-count setting, and each get() resolves both and passes them to newInstance,
 * which calls the constructor.
 */
package com.dranelix.android.base.ui.flow.state;

import com.dranelix.persistence.settings.BagCountAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BagCountStateFlow_Factory implements Factory<BagCountStateFlow> {
  private final Provider<Observable<String>> preferenceObservableProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  public BagCountStateFlow_Factory(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    this.preferenceObservableProvider = preferenceObservableProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
  }

  @Override
  public BagCountStateFlow get() {
    // There is no caching: each call yields a distinct flow with its own subject and its own
    // subscription to the key stream.
    return newInstance(preferenceObservableProvider.get(), bagCountAppSettingProvider.get());
  }

  // Stores the providers only; resolution is deferred to get().
  public static BagCountStateFlow_Factory create(
      Provider<Observable<String>> preferenceObservableProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider) {
    return new BagCountStateFlow_Factory(preferenceObservableProvider, bagCountAppSettingProvider);
  }

  public static BagCountStateFlow newInstance(Observable<String> preferenceObservable,
      BagCountAppSetting bagCountSetting) {
    return new BagCountStateFlow(preferenceObservable, bagCountSetting);
  }
}
