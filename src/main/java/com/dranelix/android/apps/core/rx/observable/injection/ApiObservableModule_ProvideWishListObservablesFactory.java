/*
 * Supplies WishListObservables to Dagger by calling ApiObservableModule.provideWishListObservables
 * with one value taken from each of seven providers. The constructor and create store the module
 * and the providers. Each get() call pulls fresh values from every provider and calls the module
 * again, and this class keeps no cached result. Whether repeated calls share an instance depends
 * only on the providers and the module. A null result from the module is rejected rather than
 * passed on.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.persistence.settings.LanguageAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.WishListObservables;
import com.dranelix.api.client.wishlist.client.WishListApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class ApiObservableModule_ProvideWishListObservablesFactory implements Factory<WishListObservables> {
  /**
   * Module whose provideWishListObservables method builds the result; this class only gathers its
   * arguments.
   */
  private final ApiObservableModule module;

  private final Provider<WishListApiClient> apiClientProvider;

  /**
   * Supplies the Observable<Boolean> handed to the module as its second argument.
   */
  private final Provider<Observable<Boolean>> connectivityObservableProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<CountryAppSetting> countryAppSettingProvider;

  private final Provider<LanguageAppSetting> languageAppSettingProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  public ApiObservableModule_ProvideWishListObservablesFactory(
      ApiObservableModule module,
      Provider<WishListApiClient> apiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryAppSetting> countryAppSettingProvider,
      Provider<LanguageAppSetting> languageAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {  
    // These asserts only run when Java assertions are enabled, so with assertions off a null
    // provider is stored and fails later, in get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert connectivityObservableProvider != null;
    this.connectivityObservableProvider = connectivityObservableProvider;
    assert itemSyncManagerProvider != null;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
    assert languageAppSettingProvider != null;
    this.languageAppSettingProvider = languageAppSettingProvider;
    assert accountLastSignedAppSettingProvider != null;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are asked in parameter order,
   * from the API client to the last-signed setting. A provider that throws stops the call before
   * the module runs.
   */
  @Override
  public WishListObservables get() {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null WishListObservables.
    return Preconditions.checkNotNull(
        module.provideWishListObservables(apiClientProvider.get(), connectivityObservableProvider.get(), itemSyncManagerProvider.get(), accountAppSettingProvider.get(), countryAppSettingProvider.get(), languageAppSettingProvider.get(), accountLastSignedAppSettingProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only wraps the constructor, with the same argument order and the same
   * asserts.
   */
  public static Factory<WishListObservables> create(
      ApiObservableModule module,
      Provider<WishListApiClient> apiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryAppSetting> countryAppSettingProvider,
      Provider<LanguageAppSetting> languageAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {  
    return new ApiObservableModule_ProvideWishListObservablesFactory(
        module, apiClientProvider, connectivityObservableProvider, itemSyncManagerProvider, accountAppSettingProvider, countryAppSettingProvider, languageAppSettingProvider, accountLastSignedAppSettingProvider);
  }
}
