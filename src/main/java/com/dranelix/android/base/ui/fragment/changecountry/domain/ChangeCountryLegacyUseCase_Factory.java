/*
 * Dagger Factory for ChangeCountryLegacyUseCase: it stores nine providers and, on each get(),
 * pulls one value from each and passes all nine to the use case constructor through newInstance.
 * The inputs are the legacy repository, schedulers, the app context and item sync managers, four
 * country and account settings, and a filter converter. The repository provider is usually backed
 * by ChangeCountryLegacyRepository_Factory, so each get() can build a new repository as well.
 * Parameter order is the same in the constructor, create, newInstance and get. Adding or
 * reordering a dependency means changing all four together.
 */
package com.dranelix.android.base.ui.fragment.changecountry.domain;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.android.base.utils.Schedulers;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryLegacyUseCase_Factory implements Factory<ChangeCountryLegacyUseCase> {
  /**
   * Source of the legacy repository; with an unscoped binding, a new repository is created on each
   * get().
   */
  private final Provider<ChangeCountryLegacyRepository> repositoryProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  /**
   * The redirect-country setting and the PDP variant below are separate bindings with distinct
   * types, so each has its own provider.
   */
  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider;

  private final Provider<FilterConverter> filterConverterProvider;

  /**
   * The last constructor argument, so it keeps last place in every method below.
   */
  private final Provider<AccountAppSetting> accountAppSettingProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until get() is called.
   */
  public ChangeCountryLegacyUseCase_Factory(Provider<ChangeCountryLegacyRepository> repositoryProvider,
      Provider<Schedulers> schedulersProvider, Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.userRedirectCountryPdpAppSettingProvider = userRedirectCountryPdpAppSettingProvider;
    this.filterConverterProvider = filterConverterProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  /**
   * Static creation entry point, taking the same nine providers in constructor order.
   */
  public static ChangeCountryLegacyUseCase_Factory create(
      Provider<ChangeCountryLegacyRepository> repositoryProvider, Provider<Schedulers> schedulersProvider,
      Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    return new ChangeCountryLegacyUseCase_Factory(repositoryProvider, schedulersProvider, appContextManagerProvider, itemSyncManagerProvider, countryOldAppSettingProvider, userRedirectCountryAppSettingProvider, userRedirectCountryPdpAppSettingProvider, filterConverterProvider, accountAppSettingProvider);
  }

  /**
   * Builds the use case straight from already-resolved values, with no providers involved.
   */
  public static ChangeCountryLegacyUseCase newInstance(ChangeCountryLegacyRepository repository,
      Schedulers schedulers, AppContextManager appContextManager,
      ItemSyncManager itemSyncManager, CountryOldAppSetting countryOldAppSetting,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting,
      UserRedirectCountryPdpAppSetting userRedirectCountryPdpAppSetting,
      FilterConverter filterConverter, AccountAppSetting accountAppSetting) {
    return new ChangeCountryLegacyUseCase(repository, schedulers, appContextManager, itemSyncManager, countryOldAppSetting, userRedirectCountryAppSetting, userRedirectCountryPdpAppSetting, filterConverter, accountAppSetting);
  }

  @Override
  public ChangeCountryLegacyUseCase get() {
    // Providers are read left to right in parameter order, so any side effects of resolution
    // happen in this sequence on every call.
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), appContextManagerProvider.get(), itemSyncManagerProvider.get(), countryOldAppSettingProvider.get(), userRedirectCountryAppSettingProvider.get(), userRedirectCountryPdpAppSettingProvider.get(), filterConverterProvider.get(), accountAppSettingProvider.get());
  }
}
