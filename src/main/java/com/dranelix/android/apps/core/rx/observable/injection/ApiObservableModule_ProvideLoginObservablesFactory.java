/*
 * Wraps provideLoginObservables as a Factory holding seven providers, one per module parameter.
 * Each get() pulls a value from every provider in parameter order and passes them to the module
 * method; nothing is cached here. Two of the providers yield other bindings of the same module,
 * BagObservables and WishListObservables. Building a LoginObservables can therefore trigger
 * construction of those objects and, through them, of their own inputs.
 */
package com.dranelix.android.apps.core.rx.observable.injection;

import com.dranelix.android.apps.core.persistence.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.CountryAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.BagObservables;
import com.dranelix.android.apps.core.rx.observable.api.LoginObservables;
import com.dranelix.android.apps.core.rx.observable.api.WishListObservables;
import com.dranelix.api.client.login.client.LoginApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableModule_ProvideLoginObservablesFactory implements Factory<LoginObservables> {
  private final ApiObservableModule module;

  private final Provider<LoginApiClient> apiClientProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  /**
   * Yields the object from provideBagObservables, which needs the bag client, the "isConnected"
   * stream, ItemSyncManager and the country and language settings.
   */
  private final Provider<BagObservables> bagObservablesProvider;

  /**
   * Yields the object from provideWishListObservables, which shares the connectivity stream and
   * ItemSyncManager with the bag binding.
   */
  private final Provider<WishListObservables> wishListObservablesProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  private final Provider<CountryAppSetting> countryAppSettingProvider;

  public ApiObservableModule_ProvideLoginObservablesFactory(
      ApiObservableModule module,
      Provider<LoginApiClient> apiClientProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<BagObservables> bagObservablesProvider,
      Provider<WishListObservables> wishListObservablesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<CountryAppSetting> countryAppSettingProvider) {  
    // Each provider is checked only by assert, which is skipped when assertions are disabled; a
    // null then fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert apiClientProvider != null;
    this.apiClientProvider = apiClientProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert bagObservablesProvider != null;
    this.bagObservablesProvider = bagObservablesProvider;
    assert wishListObservablesProvider != null;
    this.wishListObservablesProvider = wishListObservablesProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert accountLastSignedAppSettingProvider != null;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
    assert countryAppSettingProvider != null;
    this.countryAppSettingProvider = countryAppSettingProvider;
  }

  @Override
  public LoginObservables get() {  
    // The order is client, account setting, bag, wish list, session manager, last-signed setting
    // and country setting, matching provideLoginObservables. Every type differs, so a swapped pair
    // fails to compile. A null return throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideLoginObservables(apiClientProvider.get(), accountAppSettingProvider.get(), bagObservablesProvider.get(), wishListObservablesProvider.get(), sessionManagerProvider.get(), accountLastSignedAppSettingProvider.get(), countryAppSettingProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginObservables> create(
      ApiObservableModule module,
      Provider<LoginApiClient> apiClientProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<BagObservables> bagObservablesProvider,
      Provider<WishListObservables> wishListObservablesProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider,
      Provider<CountryAppSetting> countryAppSettingProvider) {  
    // Static shortcut for the constructor, taking the seven providers in the same order.
    return new ApiObservableModule_ProvideLoginObservablesFactory(module, apiClientProvider, accountAppSettingProvider, bagObservablesProvider, wishListObservablesProvider, sessionManagerProvider, accountLastSignedAppSettingProvider, countryAppSettingProvider);
  }
}
