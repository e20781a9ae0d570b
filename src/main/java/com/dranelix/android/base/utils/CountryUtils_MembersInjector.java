/*
 * Fills the eight injectable fields of a CountryUtils that has already been created. The
 * constructor or create() captures one Provider per dependency. injectMembers then reads each
 * provider once and assigns the value through the matching static inject method. Those static
 * methods write the fields directly, so CountryUtils must expose the fields to this package, and
 * each method can also be called on its own to set a single field. Nothing here creates
 * CountryUtils; a caller builds it first and then passes it to injectMembers.
 */
package com.dranelix.android.base.utils;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.persistence.database.room.dao.CountryDao;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.DebugConfigurationAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CountryUtils_MembersInjector implements MembersInjector<CountryUtils> {
  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  /**
   * Both the legacy and the new country setting are supplied, so CountryUtils receives both and
   * may read either.
   */
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<CountryDao> countryDaoProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider;

  /**
   * Feeds the appTracker field; the provider name follows the field name, not the TrackerFacade
   * type.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  public CountryUtils_MembersInjector(
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<StoreInfo> storeInfoProvider, Provider<CountryDao> countryDaoProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.storeInfoProvider = storeInfoProvider;
    this.countryDaoProvider = countryDaoProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.debugConfigurationAppSettingProvider = debugConfigurationAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<CountryUtils> create(
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<StoreInfo> storeInfoProvider, Provider<CountryDao> countryDaoProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<DebugConfigurationAppSetting> debugConfigurationAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new CountryUtils_MembersInjector(languageNewAppSettingProvider, countryOldAppSettingProvider, countryNewAppSettingProvider, storeInfoProvider, countryDaoProvider, countriesRepositoryProvider, debugConfigurationAppSettingProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(CountryUtils instance) {
    // Fields are set in a fixed order with one provider call each. If a provider throws partway,
    // the fields before it are already set and the later ones keep their previous values. Calling
    // injectMembers again on the same instance replaces all eight fields with fresh provider
    // results.
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectStoreInfo(instance, storeInfoProvider.get());
    injectCountryDao(instance, countryDaoProvider.get());
    injectCountriesRepository(instance, countriesRepositoryProvider.get());
    injectDebugConfigurationAppSetting(instance, debugConfigurationAppSettingProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * The annotation names the fully qualified CountryUtils field this setter writes, tying the
   * static method to its target field.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.CountryUtils.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(CountryUtils instance,
      LanguageNewAppSetting languageNewAppSetting) {
    // Plain assignment with no null check, so a null from the provider is stored as it is.
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.CountryUtils.countryOldAppSetting")
  public static void injectCountryOldAppSetting(CountryUtils instance,
      CountryOldAppSetting countryOldAppSetting) {
    instance.countryOldAppSetting = countryOldAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.CountryUtils.countryNewAppSetting")
  public static void injectCountryNewAppSetting(CountryUtils instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.CountryUtils.storeInfo")
  public static void injectStoreInfo(CountryUtils instance, StoreInfo storeInfo) {
    // StoreInfo comes from a separate SDK package but is assigned in exactly the same way as the
    // app settings.
    instance.storeInfo = storeInfo;
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.CountryUtils.countryDao")
  public static void injectCountryDao(CountryUtils instance, CountryDao countryDao) {
    instance.countryDao = countryDao;
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.CountryUtils.countriesRepository")
  public static void injectCountriesRepository(CountryUtils instance,
      CountriesRepository countriesRepository) {
    instance.countriesRepository = countriesRepository;
  }

  @InjectedFieldSignature("com.dranelix.android.base.utils.CountryUtils.debugConfigurationAppSetting")
  public static void injectDebugConfigurationAppSetting(CountryUtils instance,
      DebugConfigurationAppSetting debugConfigurationAppSetting) {
    instance.debugConfigurationAppSetting = debugConfigurationAppSetting;
  }

  /**
   * The field is called appTracker while its type is TrackerFacade; the annotation string must use
   * the field name, not the type.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.CountryUtils.appTracker")
  public static void injectAppTracker(CountryUtils instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
