/*
 * Assembles a ChangeCountryLegacyUseCase for Dagger from ten dependencies: the legacy repository,
 * schedulers, the app context and item sync managers, a filter converter and five persisted
 * settings. Each dependency sits behind its own provider, which create and the constructor only
 * store. get() resolves all ten and passes them to newInstance, which forwards them in the same
 * fixed order to the use case constructor. Other code can call newInstance directly with objects
 * it has already built.
 */
package com.dranelix.android.base.ui.fragment.changecountry.legacy.domain;

import com.dranelix.android.base.core.database.manager.ItemSyncManager;
import com.dranelix.android.base.core.persistence.AppContextManager;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;
import com.dranelix.core.Schedulers;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.persistence.settings.UserRedirectCountryPdpAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeCountryLegacyUseCase_Factory implements Factory<ChangeCountryLegacyUseCase> {
  /**
   * Kept as a provider rather than a repository, so the repository is not obtained until get()
   * runs.
   */
  private final Provider<ChangeCountryLegacyRepository> repositoryProvider;

  private final Provider<Schedulers> schedulersProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  private final Provider<FilterConverter> filterConverterProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  /**
   * Stores the providers without calling them. A null provider is not rejected here; it fails only
   * when get() dereferences it.
   */
  public ChangeCountryLegacyUseCase_Factory(
      Provider<ChangeCountryLegacyRepository> repositoryProvider,
      Provider<Schedulers> schedulersProvider, Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    // Every field is final, so each provider is fixed for the life of this factory.
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.appContextManagerProvider = appContextManagerProvider;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.userRedirectCountryPdpAppSettingProvider = userRedirectCountryPdpAppSettingProvider;
    this.approxPriceNewAppSettingProvider = approxPriceNewAppSettingProvider;
    this.filterConverterProvider = filterConverterProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
  }

  @Override
  public ChangeCountryLegacyUseCase get() {
    // Calls every provider once, left to right in the order of the constructor parameters, and
    // returns a new use case on each call. Whether the ten dependencies are shared between calls
    // depends on what each provider returns.
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), appContextManagerProvider.get(), itemSyncManagerProvider.get(), countryOldAppSettingProvider.get(), userRedirectCountryAppSettingProvider.get(), userRedirectCountryPdpAppSettingProvider.get(), approxPriceNewAppSettingProvider.get(), filterConverterProvider.get(), accountAppSettingProvider.get());
  }

  /**
   * Static counterpart of the constructor. It fetches nothing, so it can run before any dependency
   * has been built.
   */
  public static ChangeCountryLegacyUseCase_Factory create(
      Provider<ChangeCountryLegacyRepository> repositoryProvider,
      Provider<Schedulers> schedulersProvider, Provider<AppContextManager> appContextManagerProvider,
      Provider<ItemSyncManager> itemSyncManagerProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<UserRedirectCountryPdpAppSetting> userRedirectCountryPdpAppSettingProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<FilterConverter> filterConverterProvider,
      Provider<AccountAppSetting> accountAppSettingProvider) {
    return new ChangeCountryLegacyUseCase_Factory(repositoryProvider, schedulersProvider, appContextManagerProvider, itemSyncManagerProvider, countryOldAppSettingProvider, userRedirectCountryAppSettingProvider, userRedirectCountryPdpAppSettingProvider, approxPriceNewAppSettingProvider, filterConverterProvider, accountAppSettingProvider);
  }

  /**
   * Skips the providers and calls the use case constructor with objects that are already built.
   * The argument order mirrors that constructor, so adding or removing a dependency means changing
   * the fields, the constructor, create, get() and this method together.
   */
  public static ChangeCountryLegacyUseCase newInstance(
      ChangeCountryLegacyRepository repository, Schedulers schedulers,
      AppContextManager appContextManager, ItemSyncManager itemSyncManager,
      CountryOldAppSetting countryOldAppSetting,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting,
      UserRedirectCountryPdpAppSetting userRedirectCountryPdpAppSetting,
      ApproxPriceNewAppSetting approxPriceNewAppSetting, FilterConverter filterConverter,
      AccountAppSetting accountAppSetting) {
    return new ChangeCountryLegacyUseCase(repository, schedulers, appContextManager, itemSyncManager, countryOldAppSetting, userRedirectCountryAppSetting, userRedirectCountryPdpAppSetting, approxPriceNewAppSetting, filterConverter, accountAppSetting);
  }
}
