/*
 * Adapts ApiObservableModule.provideBagObservables to Dagger's Factory interface. It holds the
 * module and one Provider per parameter, and on each get() it pulls a value from every provider
 * and passes them to the module method. get() keeps no cache, so a single shared instance can only
 * come from a scoped wrapper around this factory, not from the factory itself.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.BagObservables;
import com.dranelix.api.client.bag.client.BagApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ApiObservableModule_ProvideBagObservablesFactory implements Factory<BagObservables> {
  private final ApiObservableModule module;

  private final Provider<BagApiClient> apiClientProvider;

  /**
   * The field type carries no qualifier; whoever constructs the factory decides which
   * Observable<Boolean> binding it wraps, and for this binding it has to be the "isConnected" one.
   */
  private final Provider<Observable<Boolean>> connectivityObservableProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<CountryAppSetting> countryAppSettingProvider;

  private final Provider<LanguageAppSetting> languageAppSettingProvider;

  public ApiObservableModule_ProvideBagObservablesFactory(
      ApiObservableModule module,
      Provider<BagApiClient> apiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryAppSetting> countryAppSettingProvider,
      Provider<LanguageAppSetting> languageAppSettingProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // silently and surfaces as a NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert connectivityObservableProvider != null;
    this.connectivityObservableProvider = connectivityObservableProvider;
    assert itemSyncManagerProvider != null;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
    assert languageAppSettingProvider != null;
    this.languageAppSettingProvider = languageAppSettingProvider;
  }

  @Override
  public BagObservables get() {  
    // Providers are resolved left to right in the module method's parameter order on every call.
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException with
    // the given message instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideBagObservables(apiClientProvider.get(), connectivityObservableProvider.get(), itemSyncManagerProvider.get(), countryAppSettingProvider.get(), languageAppSettingProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BagObservables> create(
      ApiObservableModule module,
      Provider<BagApiClient> apiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryAppSetting> countryAppSettingProvider,
      Provider<LanguageAppSetting> languageAppSettingProvider) {  
    // Static entry point equivalent to the constructor, running the same assertions.
    return new ApiObservableModule_ProvideBagObservablesFactory(module, apiClientProvider, connectivityObservableProvider, itemSyncManagerProvider, countryAppSettingProvider, languageAppSettingProvider);
  }
}
