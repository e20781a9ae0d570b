/*
 * Supplies Dagger with BagOldObservables instances from five providers, including the Boolean
 * connectivity Observable. create stores the providers, and each get() resolves them and calls the
 * BagOldObservables constructor through newInstance. Since nothing is cached, every get() builds a
 * new BagOldObservables. Each new instance subscribes to the connectivity Observable in its
 * constructor, so repeated get() calls add repeated subscriptions.
 */
package com.dranelix.android.base.core.rx.observable.api.legacy;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.api.client.bag.client.BagApiClient;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class BagOldObservables_Factory implements Factory<BagOldObservables> {
  private final Provider<BagApiClient> bagApiClientProvider;

  private final Provider<Observable<Boolean>> connectivityObservableProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Stores providers only; the connectivity Observable is not touched until get().
   */
  public BagOldObservables_Factory(Provider<BagApiClient> bagApiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    this.bagApiClientProvider = bagApiClientProvider;
    this.connectivityObservableProvider = connectivityObservableProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
  }

  @Override
  public BagOldObservables get() {
    // Resolving connectivityObservableProvider here is what hands the new instance the stream it
    // subscribes to during construction.
    return newInstance(bagApiClientProvider.get(), connectivityObservableProvider.get(), itemSyncManagerProvider.get(), countryOldAppSettingProvider.get(), languageOldAppSettingProvider.get());
  }

  /**
   * Static wiring entry point, equivalent to the constructor.
   */
  public static BagOldObservables_Factory create(Provider<BagApiClient> bagApiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    return new BagOldObservables_Factory(bagApiClientProvider, connectivityObservableProvider, itemSyncManagerProvider, countryOldAppSettingProvider, languageOldAppSettingProvider);
  }

  /**
   * Constructs directly; the constructor subscribes to connectivityObservable immediately, so a
   * live stream must be passed.
   */
  public static BagOldObservables newInstance(BagApiClient bagApiClient,
      Observable<Boolean> connectivityObservable, ItemSyncManager itemSyncManager,
      CountryOldAppSetting countryOldAppSetting, LanguageOldAppSetting languageOldAppSetting) {
    return new BagOldObservables(bagApiClient, connectivityObservable, itemSyncManager, countryOldAppSetting, languageOldAppSetting);
  }
}
