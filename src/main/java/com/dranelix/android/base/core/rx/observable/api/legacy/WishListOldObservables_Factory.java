package com.dranelix.android.base.core.rx.observable.api.legacy;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.api.client.wishlist.client.WishListApiClient;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import f.a.a;

import h.e_2;

/**
 * Dagger factory holding one provider per constructor argument. Every get() builds a new
 * WishListOldObservables; nothing is cached at this level.
 */
public final class WishListOldObservables_Factory implements Factory<WishListOldObservables> {
  private final a<WishListApiClient> wishListApiClientProvider;

  private final a<e_2<Boolean>> connectivityObservableProvider;

  private final a<ItemSyncManager> itemSyncManagerProvider;

  private final a<AccountAppSetting> accountAppSettingProvider;

  private final a<CountryOldAppSetting> countryOldAppSettingProvider;

  private final a<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final a<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  /**
   * The providers are only stored here; none is resolved until get() is called.
   */
  public WishListOldObservables_Factory(a<WishListApiClient> wishListApiClientProvider,
      a<e_2<Boolean>> connectivityObservableProvider,
      a<ItemSyncManager> itemSyncManagerProvider,
      a<AccountAppSetting> accountAppSettingProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider,
      a<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
    this.wishListApiClientProvider = wishListApiClientProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.accountLastSignedAppSettingProvider = accountLastSignedAppSettingProvider;
  }

  /**
   * Static entry point taking the same seven providers in the same order as the constructor.
   */
  public static WishListOldObservables_Factory create(
      a<WishListApiClient> wishListApiClientProvider,
      a<e_2<Boolean>> connectivityObservableProvider,
      a<ItemSyncManager> itemSyncManagerProvider,
      a<AccountAppSetting> accountAppSettingProvider,
      a<CountryOldAppSetting> countryOldAppSettingProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider,
      a<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
    return new WishListOldObservables_Factory(wishListApiClientProvider, connectivityObservableProvider, itemSyncManagerProvider, accountAppSettingProvider, countryOldAppSettingProvider, languageOldAppSettingProvider, accountLastSignedAppSettingProvider);
  }

  /**
   * Builds from already resolved values and bypasses the providers. The argument order must match
   * the WishListOldObservables constructor.
   */
  public static WishListOldObservables newInstance(WishListApiClient wishListApiClient,
      e_2<Boolean> connectivityObservable, ItemSyncManager itemSyncManager,
      AccountAppSetting accountAppSetting, CountryOldAppSetting countryOldAppSetting,
      LanguageOldAppSetting languageOldAppSetting,
      AccountLastSignedAppSetting accountLastSignedAppSetting) {
    return new WishListOldObservables(wishListApiClient, connectivityObservable, itemSyncManager, accountAppSetting, countryOldAppSetting, languageOldAppSetting, accountLastSignedAppSetting);
  }

  @Override
  public WishListOldObservables get() {
    // All seven providers are resolved afresh on each get(). The new instance then hands its own
    // handler to the connectivity value in its constructor.
    return newInstance(wishListApiClientProvider.get(), connectivityObservableProvider.get(), itemSyncManagerProvider.get(), accountAppSettingProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get(), accountLastSignedAppSettingProvider.get());
  }
}
