/*
 * Fills twelve fields of an already built NotificationUtils from Dagger providers: settings for
 * notification preference, old and new language, old and new country, account, user and
 * on-boarding notifications, plus a Brand, a CountriesRepository and factories for register and
 * unregister device requests. The providers are captured at construction, through the constructor
 * or create, and are only resolved when injectMembers runs. injectMembers calls each provider's
 * get once, in a fixed order, and hands the value to the matching static inject method. Code that
 * builds the object itself can also call those static methods to set one field at a time.
 */
package com.dranelix.android.base.utils;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.database.room.repository.CountriesRepository;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;
import com.dranelix.persistence.settings.NotificationPreferenceAppSetting;
import com.dranelix.persistence.settings.OnBoardingNotificationsAppSetting;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.obrario.delivery.request.NotificationRegisterDeviceFactory;
import com.obrario.delivery.request.NotificationUnregisterDeviceFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class NotificationUtils_MembersInjector implements MembersInjector<NotificationUtils> {
  /**
   * One unresolved provider per injected field, twelve in all. None of them is asked for a value
   * until injectMembers runs, so each injection pulls values at that moment rather than when this
   * injector was built.
   */
  private final Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<AccountAppSetting> accountAppSettingProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<CountriesRepository> countriesRepositoryProvider;

  private final Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider;

  private final Provider<NotificationRegisterDeviceFactory> notificationRegisterDeviceFactoryProvider;

  private final Provider<NotificationUnregisterDeviceFactory> notificationUnregisterDeviceFactoryProvider;

  /**
   * Each parameter has a different Provider type argument, so passing arguments in the wrong order
   * fails to compile instead of injecting the wrong setting into a field.
   */
  public NotificationUtils_MembersInjector(
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<Brand> brandProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider,
      Provider<NotificationRegisterDeviceFactory> notificationRegisterDeviceFactoryProvider,
      Provider<NotificationUnregisterDeviceFactory> notificationUnregisterDeviceFactoryProvider) {
    this.notificationPreferenceAppSettingProvider = notificationPreferenceAppSettingProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.accountAppSettingProvider = accountAppSettingProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.brandProvider = brandProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.countriesRepositoryProvider = countriesRepositoryProvider;
    this.onBoardingNotificationsAppSettingProvider = onBoardingNotificationsAppSettingProvider;
    this.notificationRegisterDeviceFactoryProvider = notificationRegisterDeviceFactoryProvider;
    this.notificationUnregisterDeviceFactoryProvider = notificationUnregisterDeviceFactoryProvider;
  }

  /**
   * Builds the injector from the same twelve providers, in the same order as the constructor, and
   * returns it as the MembersInjector interface type.
   */
  public static MembersInjector<NotificationUtils> create(
      Provider<NotificationPreferenceAppSetting> notificationPreferenceAppSettingProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<AccountAppSetting> accountAppSettingProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<Brand> brandProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<CountriesRepository> countriesRepositoryProvider,
      Provider<OnBoardingNotificationsAppSetting> onBoardingNotificationsAppSettingProvider,
      Provider<NotificationRegisterDeviceFactory> notificationRegisterDeviceFactoryProvider,
      Provider<NotificationUnregisterDeviceFactory> notificationUnregisterDeviceFactoryProvider) {
    return new NotificationUtils_MembersInjector(notificationPreferenceAppSettingProvider, languageOldAppSettingProvider, countryOldAppSettingProvider, accountAppSettingProvider, userAppSettingProvider, brandProvider, languageNewAppSettingProvider, countryNewAppSettingProvider, countriesRepositoryProvider, onBoardingNotificationsAppSettingProvider, notificationRegisterDeviceFactoryProvider, notificationUnregisterDeviceFactoryProvider);
  }

  /**
   * Fields are filled one after another in the order below, each from a single get call. A null
   * instance throws NullPointerException at the first field write. If a provider throws, the
   * fields written before it keep their values and the later ones stay unset.
   */
  @Override
  public void injectMembers(NotificationUtils instance) {
    injectNotificationPreferenceAppSetting(instance, notificationPreferenceAppSettingProvider.get());
    injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    injectAccountAppSetting(instance, accountAppSettingProvider.get());
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectBrand(instance, brandProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectCountriesRepository(instance, countriesRepositoryProvider.get());
    injectOnBoardingNotificationsAppSetting(instance, onBoardingNotificationsAppSettingProvider.get());
    injectNotificationRegisterDeviceFactory(instance, notificationRegisterDeviceFactoryProvider.get());
    injectNotificationUnregisterDeviceFactory(instance, notificationUnregisterDeviceFactoryProvider.get());
  }

  /**
   * Writes the field directly rather than through a setter, so
   * NotificationUtils.notificationPreferenceAppSetting must stay visible within this package. The
   * annotation string names the exact field this method writes.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.notificationPreferenceAppSetting")
  public static void injectNotificationPreferenceAppSetting(NotificationUtils instance,
      NotificationPreferenceAppSetting notificationPreferenceAppSetting) {
    instance.notificationPreferenceAppSetting = notificationPreferenceAppSetting;
  }

  /**
   * A plain field write with no null check: a null value is stored as is and only fails later,
   * when NotificationUtils uses it.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.languageOldAppSetting")
  public static void injectLanguageOldAppSetting(NotificationUtils instance,
      LanguageOldAppSetting languageOldAppSetting) {
    instance.languageOldAppSetting = languageOldAppSetting;
  }

  /**
   * Sets only the old country setting. The new one is set separately by
   * injectCountryNewAppSetting, and injectMembers fills both.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.countryOldAppSetting")
  public static void injectCountryOldAppSetting(NotificationUtils instance,
      CountryOldAppSetting countryOldAppSetting) {
    instance.countryOldAppSetting = countryOldAppSetting;
  }

  /**
   * Replaces whatever accountAppSetting held, so calling this after injectMembers overwrites the
   * injected value.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.accountAppSetting")
  public static void injectAccountAppSetting(NotificationUtils instance,
      AccountAppSetting accountAppSetting) {
    instance.accountAppSetting = accountAppSetting;
  }

  /**
   * Needs no provider, so a caller can pass a UserAppSetting directly without building the
   * injector.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.userAppSetting")
  public static void injectUserAppSetting(NotificationUtils instance,
      UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  /**
   * Which Brand arrives depends only on what brandProvider returns; this method just stores it.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.brand")
  public static void injectBrand(NotificationUtils instance, Brand brand) {
    instance.brand = brand;
  }

  /**
   * Paired with injectLanguageOldAppSetting: after injectMembers both language fields are
   * populated.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(NotificationUtils instance,
      LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  /**
   * injectMembers calls this right after the new language setting and before the countries
   * repository.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.countryNewAppSetting")
  public static void injectCountryNewAppSetting(NotificationUtils instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  /**
   * Stores the repository reference only; no query runs at injection time.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.countriesRepository")
  public static void injectCountriesRepository(NotificationUtils instance,
      CountriesRepository countriesRepository) {
    instance.countriesRepository = countriesRepository;
  }

  /**
   * The annotation string has to match the field assigned below for the signature to describe this
   * method.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.onBoardingNotificationsAppSetting")
  public static void injectOnBoardingNotificationsAppSetting(NotificationUtils instance,
      OnBoardingNotificationsAppSetting onBoardingNotificationsAppSetting) {
    instance.onBoardingNotificationsAppSetting = onBoardingNotificationsAppSetting;
  }

  /**
   * Stores the register-device request factory; no request is built during injection.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.notificationRegisterDeviceFactory")
  public static void injectNotificationRegisterDeviceFactory(NotificationUtils instance,
      NotificationRegisterDeviceFactory notificationRegisterDeviceFactory) {
    instance.notificationRegisterDeviceFactory = notificationRegisterDeviceFactory;
  }

  /**
   * Called last by injectMembers, so if any earlier provider throws, this field stays unset along
   * with every field after the failing one.
   */
  @InjectedFieldSignature("com.dranelix.android.base.utils.NotificationUtils.notificationUnregisterDeviceFactory")
  public static void injectNotificationUnregisterDeviceFactory(NotificationUtils instance,
      NotificationUnregisterDeviceFactory notificationUnregisterDeviceFactory) {
    instance.notificationUnregisterDeviceFactory = notificationUnregisterDeviceFactory;
  }
}
