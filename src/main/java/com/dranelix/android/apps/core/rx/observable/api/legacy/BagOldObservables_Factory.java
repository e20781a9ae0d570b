/*
 * Dagger Factory that builds BagOldObservables from five providers. create only stores the
 * providers. Each get call pulls a value from every provider at that moment and passes them to the
 * constructor, so each result is a new instance that subscribes to the connectivity stream on its
 * own. The null asserts run only when the JVM has assertions enabled; otherwise a null provider is
 * stored and fails later in get.
 */
package com.dranelix.android.apps.core.rx.observable.api.legacy;

import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.bag.client.BagApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Observable;

public final class BagOldObservables_Factory implements Factory<BagOldObservables> {
  private final Provider<BagApiClient> bagApiClientProvider;
  /**
   * Supplies the stream the constructor subscribes to. BagOldObservables stores whatever this
   * stream emits as its connected flag, so it must emit connectivity values.
   */
  private final Provider<Observable<Boolean>> connectivityObservableProvider;
  private final Provider<ItemSyncManager> itemSyncManagerProvider;
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  public BagOldObservables_Factory(
      Provider<BagApiClient> bagApiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    assert bagApiClientProvider != null;
    this.bagApiClientProvider = bagApiClientProvider;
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
    // The arguments must line up with the constructor's order: client, connectivity stream, sync
    // manager, country setting, language setting. Swapping the two settings would not compile only
    // because their types differ.
    return new BagOldObservables(
        bagApiClientProvider.get(),
        connectivityObservableProvider.get(),
        itemSyncManagerProvider.get(),
        countryOldAppSettingProvider.get(),
        languageOldAppSettingProvider.get());
  }

  /**
   * Static entry point that does no more than the constructor: it stores the providers and creates
   * nothing until get is called.
   */
  public static Factory<BagOldObservables> create(
      Provider<BagApiClient> bagApiClientProvider,
      Provider<Observable<Boolean>> connectivityObservableProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider) {
    return new BagOldObservables_Factory(
        bagApiClientProvider,
        connectivityObservableProvider,
        itemSyncManagerProvider,
        countryOldAppSettingProvider,
        languageOldAppSettingProvider);
  }
}
