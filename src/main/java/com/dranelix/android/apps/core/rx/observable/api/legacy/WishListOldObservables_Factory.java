/*
 * Supplies WishListOldObservables instances through Dagger's Factory interface. It stores seven
 * providers, and each get call reads every provider once and passes the values to the
 * WishListOldObservables constructor in that constructor's parameter order. Because that
 * constructor subscribes to the connectivity observable, every instance built here adds its own
 * subscription to whatever observable the connectivity provider returns.
 */
package com.dranelix.android.apps.core.rx.observable.api.legacy;

import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountLastSignedAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.wishlist.client.WishListApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class WishListOldObservables_Factory implements Factory<WishListOldObservables> {
  private final Provider<WishListApiClient> wishListApiClientProvider;

  /**
   * Yields the observable the new instance subscribes to. Like every other provider here, it is
   * read again on each get call.
   */
  private final Provider<Observable<Boolean>> connectivityObservableProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider;

  /**
   * The asserts check for null only when assertions are enabled in the JVM. Otherwise a null
   * provider is kept and fails with a NullPointerException on the first get.
   */
  public WishListOldObservables_Factory(
      Provider<WishListApiClient> wishListApiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
    assert wishListApiClientProvider != null;
    this.wishListApiClientProvider = wishListApiClientProvider;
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

  /**
   * Each call queries all seven providers, so providers without a scope give every new instance
   * its own dependency objects.
   */
  @Override
  public WishListOldObservables get() {
    // The arguments must match the constructor's parameter order. All seven types differ, so a
    // swap fails to compile instead of binding the wrong value.
    return new WishListOldObservables(
        wishListApiClientProvider.get(),
        connectivityObservableProvider.get(),
        itemSyncManagerProvider.get(),
        accountAppSettingProvider.get(),
        countryOldAppSettingProvider.get(),
        languageOldAppSettingProvider.get(),
        accountLastSignedAppSettingProvider.get());
  }

  /**
   * This static entry point only forwards to the constructor. It returns the Factory interface
   * type, so callers never depend on the concrete class.
   */
  public static Factory<WishListOldObservables> create(
      Provider<WishListApiClient> wishListApiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AccountLastSignedAppSetting> accountLastSignedAppSettingProvider) {
    return new WishListOldObservables_Factory(
        wishListApiClientProvider,
        connectivityObservableProvider,
        itemSyncManagerProvider,
        accountAppSettingProvider,
        countryOldAppSettingProvider,
        languageOldAppSettingProvider,
        accountLastSignedAppSettingProvider);
  }
}
