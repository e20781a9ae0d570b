/*
 * Supplies BagOldObservables on demand by delegating to
 * ApiObservableOldModule.provideBagObservables. It holds the module and one Provider per method
 * argument. Each get() pulls a value from every provider, passes them to the module method and
 * rejects a null result. Nothing here keeps the result between calls.
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.legacy.BagOldObservables;
import com.dranelix.api.client.bag.client.BagApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ApiObservableOldModule_ProvideBagObservablesFactory implements Factory<BagOldObservables> {
  /**
   * The module class shown holds no fields, so this serves only as the target of the provider
   * call.
   */
  private final ApiObservableOldModule module;

  private final Provider<BagApiClient> apiClientProvider;

  /**
   * The "isConnected" qualifier is not part of this type, so the caller must pass the provider for
   * that named binding.
   */
  private final Provider<Observable<Boolean>> connectivityObservableProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  public ApiObservableOldModule_ProvideBagObservablesFactory(
      ApiObservableOldModule module,
      Provider<BagApiClient> apiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    // These checks take effect only when assertions are enabled; without them a null argument
    // surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert connectivityObservableProvider != null;
    this.connectivityObservableProvider = connectivityObservableProvider;
    assert itemSyncManagerProvider != null;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  @Override
  public BagOldObservables get() {
    // Providers are read in the module method's parameter order, so any work they do happens in
    // that order. A null from the module method throws with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideBagObservables(
            apiClientProvider.get(),
            connectivityObservableProvider.get(),
            itemSyncManagerProvider.get(),
            countryOldAppSettingProvider.get(),
            languageOldAppSettingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning the instance as the Factory interface type.
   */
  public static Factory<BagOldObservables> create(
      ApiObservableOldModule module,
      Provider<BagApiClient> apiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    return new ApiObservableOldModule_ProvideBagObservablesFactory(
        module,
        apiClientProvider,
        connectivityObservableProvider,
        itemSyncManagerProvider,
        countryOldAppSettingProvider,
        languageOldAppSettingProvider);
  }
}
