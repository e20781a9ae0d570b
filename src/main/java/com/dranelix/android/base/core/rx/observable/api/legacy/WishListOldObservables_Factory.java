/*
 * Supplies WishListOldObservables to Dagger through the Factory interface by holding one Provider
 * per constructor dependency. Nothing is resolved when the factory is built; each get() call asks
 * every provider for a value and passes the results, in constructor order, to newInstance. The
 * create method and the public constructor are two ways to build the same factory. newInstance is
 * the path for callers that already hold resolved values.
 */
package com.dranelix.android.base.core.rx.observable.api.legacy;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.api.client.wishlist.client.WishListApiClient;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class WishListOldObservables_Factory implements Factory<WishListOldObservables> {
  private final Provider<WishListApiClient> wishListApiClientProvider;

  /**
   * The provided Observable<Boolean> is subscribed to inside the WishListOldObservables
   * constructor, so every get() call adds one more subscription to whatever observable this
   * provider returns.
   */
  private final Provider<Observable<Boolean>> connectivityObservableProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  /**
   * Parameter order matters only for matching the fields; Dagger calls create or this constructor
   * with providers in the same order as the WishListOldObservables constructor parameters.
   */
  public WishListOldObservables_Factory(Provider<WishListApiClient> wishListApiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
    this.wishListApiClientProvider = wishListApiClientProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
  }

  /**
   * Static entry point that simply forwards all seven providers to the constructor; it adds no
   * caching or scoping.
   */
  public static WishListOldObservables_Factory create(
      Provider<WishListApiClient> wishListApiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
    return new WishListOldObservables_Factory(wishListApiClientProvider, connectivityObservableProvider, itemSyncManagerProvider, accountAppSettingProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, accountLastSignedAppSettingProvider);
  }

  /**
   * Bypasses the providers entirely and constructs the object from values the caller has already
   * resolved, so argument order must track the WishListOldObservables constructor exactly.
   */
  public static WishListOldObservables newInstance(WishListApiClient wishListApiClient,
      Observable<Boolean> connectivityObservable, ItemSyncManager itemSyncManager,
      AccountAppSetting accountAppSetting, CountryOldAppSetting countryOldAppSetting,
      LanguageOldAppSetting languageOldAppSetting,
      AccountLastSignedAppSetting accountLastSignedAppSetting) {
    return new WishListOldObservables(wishListApiClient, connectivityObservable, itemSyncManager, accountAppSetting, countryOldAppSetting, languageOldAppSetting, accountLastSignedAppSetting);
  }

  @Override
  public WishListOldObservables get() {
    // Providers are queried on every call, so each invocation yields a new WishListOldObservables
    // with whatever each provider returns at that moment.
    return newInstance(wishListApiClientProvider.get(), connectivityObservableProvider.get(), itemSyncManagerProvider.get(), accountAppSettingProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), accountLastSignedAppSettingProvider.get());
  }
}
