/*
 * Fills eleven dependency fields of a ProductDetailsNewFragment through Dagger's MembersInjector
 * contract: a tracker, currency-rate and country repositories, a session store, several app
 * settings, a brand and a tablet flag. The constructor and create only store javax.inject
 * providers. injectMembers then pulls one value from each provider and hands it to a matching
 * static setter, which writes the fragment field directly, so those fields cannot be private.
 * Calling injectMembers again overwrites every field with fresh provider results.
 */
package com.dranelix.android.base.ui.fragment.product_details;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.database.room.repository.CountryRepository;
import com.dranelix.persistence.database.room.repository.CurrencyRatesRepository;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.EnvironmentAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductDetailsNewFragment_MembersInjector implements MembersInjector<ProductDetailsNewFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  private final Provider<ComponentsAppSetting> componentsAppSettingProvider;

  /**
   * This provider supplies a CountryRepository.Factory, not a repository, so the fragment receives
   * the factory object itself.
   */
  private final Provider<CountryRepository.Factory> countryRepositoryFactoryProvider;

  private final Provider<Brand> brandProvider;

  /**
   * This provider yields a boxed Boolean, while the fragment field and injectIsTablet take a
   * primitive boolean.
   */
  private final Provider<Boolean> isTabletProvider;

  /**
   * The eleven providers are stored without being called; no value is resolved until injectMembers
   * runs.
   */
  public ProductDetailsNewFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider, Provider<Brand> brandProvider,
      Provider<Boolean> isTabletProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.currencyRatesRepositoryProvider = currencyRatesRepositoryProvider;
    this.approxPriceNewAppSettingProvider = approxPriceNewAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
    this.componentsAppSettingProvider = componentsAppSettingProvider;
    this.countryRepositoryFactoryProvider = countryRepositoryFactoryProvider;
    this.brandProvider = brandProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Returns the injector typed as MembersInjector. The argument order mirrors the constructor, and
   * since each parameter has its own type, a swapped argument fails to compile.
   */
  public static MembersInjector<ProductDetailsNewFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<CurrencyRatesRepository> currencyRatesRepositoryProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<CountryRepository.Factory> countryRepositoryFactoryProvider, Provider<Brand> brandProvider,
      Provider<Boolean> isTabletProvider) {
    return new ProductDetailsNewFragment_MembersInjector(appTrackerProvider, currencyRatesRepositoryProvider, approxPriceNewAppSettingProvider, appSessionStoreProvider, countryNewAppSettingProvider, languageNewAppSettingProvider, environmentAppSettingProvider, componentsAppSettingProvider, countryRepositoryFactoryProvider, brandProvider, isTabletProvider);
  }

  @Override
  public void injectMembers(ProductDetailsNewFragment instance) {
    // Fields are assigned in declaration order, with one provider get() per field per call. A
    // provider that throws stops the sequence and leaves all later fields with their previous
    // values.
    injectAppTracker(instance, appTrackerProvider.get());
    injectCurrencyRatesRepository(instance, currencyRatesRepositoryProvider.get());
    injectApproxPriceNewAppSetting(instance, approxPriceNewAppSettingProvider.get());
    injectAppSessionStore(instance, appSessionStoreProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectEnvironmentAppSetting(instance, environmentAppSettingProvider.get());
    injectComponentsAppSetting(instance, componentsAppSettingProvider.get());
    injectCountryRepositoryFactory(instance, countryRepositoryFactoryProvider.get());
    injectBrand(instance, brandProvider.get());
    // The Boolean from isTabletProvider is unboxed here to fit injectIsTablet's primitive
    // parameter, so a null from that provider would throw NullPointerException at this call.
    injectIsTablet(instance, isTabletProvider.get());
  }

  /**
   * Each static setter writes a single field with no null check. It can be called on its own to
   * set that field without running the other ten injections.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.appTracker")
  public static void injectAppTracker(ProductDetailsNewFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.currencyRatesRepository")
  public static void injectCurrencyRatesRepository(ProductDetailsNewFragment instance,
      CurrencyRatesRepository currencyRatesRepository) {
    instance.currencyRatesRepository = currencyRatesRepository;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.approxPriceNewAppSetting")
  public static void injectApproxPriceNewAppSetting(ProductDetailsNewFragment instance,
      ApproxPriceNewAppSetting approxPriceNewAppSetting) {
    instance.approxPriceNewAppSetting = approxPriceNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.appSessionStore")
  public static void injectAppSessionStore(ProductDetailsNewFragment instance,
      AppSessionStore appSessionStore) {
    instance.appSessionStore = appSessionStore;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.countryNewAppSetting")
  public static void injectCountryNewAppSetting(ProductDetailsNewFragment instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(ProductDetailsNewFragment instance,
      LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.environmentAppSetting")
  public static void injectEnvironmentAppSetting(ProductDetailsNewFragment instance,
      EnvironmentAppSetting environmentAppSetting) {
    instance.environmentAppSetting = environmentAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.componentsAppSetting")
  public static void injectComponentsAppSetting(ProductDetailsNewFragment instance,
      ComponentsAppSetting componentsAppSetting) {
    instance.componentsAppSetting = componentsAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.countryRepositoryFactory")
  public static void injectCountryRepositoryFactory(ProductDetailsNewFragment instance,
      CountryRepository.Factory countryRepositoryFactory) {
    instance.countryRepositoryFactory = countryRepositoryFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.brand")
  public static void injectBrand(ProductDetailsNewFragment instance, Brand brand) {
    instance.brand = brand;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.product_details.ProductDetailsNewFragment.isTablet")
  public static void injectIsTablet(ProductDetailsNewFragment instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }
}
