/*
 * Creates WishListOldObservables from a WishListApiClient, a connectivity Observable<Boolean>, an
 * ItemSyncManager and four legacy settings. It resolves each provider and calls
 * ApiObservableOldModule.provideWishListOldObservables. Its product type is what the login factory
 * takes a Provider of, so this factory can be passed there directly. If it is passed unwrapped,
 * each login build triggers a fresh call here.
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.legacy.WishListOldObservables;
import com.dranelix.api.client.wishlist.client.WishListApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

@SuppressWarnings("ALL")
public final class ApiObservableOldModule_ProvideWishListOldObservablesFactory implements Factory<WishListOldObservables> {
  private final ApiObservableOldModule module;

  private final Provider<WishListApiClient> apiClientProvider;

  /**
   * Supplies an rx.Observable, not a current value. This factory never subscribes to it, so
   * whether and when connectivity is observed is left to the module method and its consumers.
   */
  private final Provider<Observable<Boolean>> connectivityObservableProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  public ApiObservableOldModule_ProvideWishListOldObservablesFactory(
      ApiObservableOldModule module,
      Provider<WishListApiClient> apiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
    // Assert statements run only when assertions are enabled for the VM. When they are disabled, a
    // null provider is stored and the failure moves to get(), where calling get() on it throws a
    // NullPointerException.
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
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert accountLastSignedAppSettingProvider != null;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
  }

  @Override
  public WishListOldObservables get() {
    // All seven providers are asked for a value on every call, in the order of the module method's
    // parameters, and the module method runs each time because this factory caches nothing.
    // checkNotNull turns a null result into a NullPointerException with the message below, so
    // callers never receive null from here.
    return Preconditions.checkNotNull(
    module.provideWishListOldObservables(apiClientProvider.get(), connectivityObservableProvider.get(), itemSyncManagerProvider.get(), accountAppSettingProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), accountLastSignedAppSettingProvider.get()), 
    "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper with the same parameter list as the constructor. It only constructs the factory
   * and returns it typed as Factory<WishListOldObservables>.
   */
  public static Factory<WishListOldObservables> create(
      ApiObservableOldModule module,
      Provider<WishListApiClient> apiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {  
    return new ApiObservableOldModule_ProvideWishListOldObservablesFactory(module, apiClientProvider, connectivityObservableProvider, itemSyncManagerProvider, accountAppSettingProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, accountLastSignedAppSettingProvider);
  }
}
