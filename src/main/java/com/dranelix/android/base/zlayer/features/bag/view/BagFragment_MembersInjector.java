/*
 * Fills the injectable fields of a BagFragment from nine providers. The constructor or create only
 * stores the providers. injectMembers then asks each provider for a value and passes it to a
 * matching static inject method, which assigns one field directly. The static methods can also be
 * called alone to set a single field without touching the others.
 */
package com.dranelix.android.base.zlayer.features.bag.view;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.zlayer.features.bag.view.list.BagListAdapter;
import com.dranelix.android.base.zlayer.features.bag.view.list.BagListManager;
import com.dranelix.android.base.zlayer.features.bag.viewmodel.BagViewModelFactory;
import com.dranelix.persistence.settings.BagContentAppSetting;
import com.dranelix.persistence.settings.BagCountAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.CountryNewAppSetting;
import com.dranelix.persistence.settings.LanguageNewAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BagFragment_MembersInjector implements MembersInjector<BagFragment> {
  /**
   * Supplies the analytics tracker that ends up in the fragment's appTracker field.
   */
  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Supplies the factory stored in bagViewModelFactory; the injector never calls it, only hands it
   * over.
   */
  private final Provider<BagViewModelFactory> bagViewModelFactoryProvider;

  private final Provider<BagListManager> bagListManagerProvider;

  /**
   * The country and language setting providers each feed the fragment field of the same name.
   */
  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;

  private final Provider<ComponentsAppSetting> componentsAppSettingProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<BagContentAppSetting> bagContentAppSettingProvider;

  /**
   * Feeds the adapter field; it is the last provider queried in injectMembers.
   */
  private final Provider<BagListAdapter> adapterProvider;

  /**
   * Parameters and fields follow the order injectMembers uses, which differs from the alphabetical
   * order of the static inject methods below.
   */
  public BagFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<BagViewModelFactory> bagViewModelFactoryProvider,
      Provider<BagListManager> bagListManagerProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagContentAppSetting> bagContentAppSettingProvider, Provider<BagListAdapter> adapterProvider) {
    // Providers are only stored here; no value is obtained until injectMembers runs.
    this.appTrackerProvider = appTrackerProvider;
    this.bagViewModelFactoryProvider = bagViewModelFactoryProvider;
    this.bagListManagerProvider = bagListManagerProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    this.componentsAppSettingProvider = componentsAppSettingProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.bagContentAppSettingProvider = bagContentAppSettingProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BagFragment> create(Provider<TrackerFacade> appTrackerProvider,
      Provider<BagViewModelFactory> bagViewModelFactoryProvider,
      Provider<BagListManager> bagListManagerProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider,
      Provider<BagContentAppSetting> bagContentAppSettingProvider, Provider<BagListAdapter> adapterProvider) {
    return new BagFragment_MembersInjector(appTrackerProvider, bagViewModelFactoryProvider, bagListManagerProvider, countryNewAppSettingProvider, languageNewAppSettingProvider, componentsAppSettingProvider, bagCountAppSettingProvider, bagContentAppSettingProvider, adapterProvider);
  }

  /**
   * The field is written directly, so BagFragment's target fields must be visible from this
   * package; the annotation records which field this method sets.
   */
  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.bag.view.BagFragment.adapter")
  public static void injectAdapter(BagFragment instance, BagListAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.bag.view.BagFragment.appTracker")
  public static void injectAppTracker(BagFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.bag.view.BagFragment.bagContentAppSetting")
  public static void injectBagContentAppSetting(BagFragment instance,
      BagContentAppSetting bagContentAppSetting) {
    instance.bagContentAppSetting = bagContentAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.bag.view.BagFragment.bagCountAppSetting")
  public static void injectBagCountAppSetting(BagFragment instance,
      BagCountAppSetting bagCountAppSetting) {
    instance.bagCountAppSetting = bagCountAppSetting;
  }

  /**
   * Assigns without any check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.bag.view.BagFragment.bagListManager")
  public static void injectBagListManager(BagFragment instance, BagListManager bagListManager) {
    instance.bagListManager = bagListManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.bag.view.BagFragment.bagViewModelFactory")
  public static void injectBagViewModelFactory(BagFragment instance,
      BagViewModelFactory bagViewModelFactory) {
    instance.bagViewModelFactory = bagViewModelFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.bag.view.BagFragment.componentsAppSetting")
  public static void injectComponentsAppSetting(BagFragment instance,
      ComponentsAppSetting componentsAppSetting) {
    instance.componentsAppSetting = componentsAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.bag.view.BagFragment.countryNewAppSetting")
  public static void injectCountryNewAppSetting(BagFragment instance,
      CountryNewAppSetting countryNewAppSetting) {
    instance.countryNewAppSetting = countryNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.zlayer.features.bag.view.BagFragment.languageNewAppSetting")
  public static void injectLanguageNewAppSetting(BagFragment instance,
      LanguageNewAppSetting languageNewAppSetting) {
    instance.languageNewAppSetting = languageNewAppSetting;
  }

  /**
   * Assignments run one after another, so a provider that throws stops injection part-way and
   * leaves the later fields unassigned.
   */
  @Override
  public void injectMembers(BagFragment instance) {
    // Each provider is queried exactly once per injection; whether the fragment gets a fresh
    // object or a shared one depends on how that provider is scoped.
    injectAppTracker(instance, appTrackerProvider.get());
    injectBagViewModelFactory(instance, bagViewModelFactoryProvider.get());
    injectBagListManager(instance, bagListManagerProvider.get());
    injectCountryNewAppSetting(instance, countryNewAppSettingProvider.get());
    injectLanguageNewAppSetting(instance, languageNewAppSettingProvider.get());
    injectComponentsAppSetting(instance, componentsAppSettingProvider.get());
    injectBagCountAppSetting(instance, bagCountAppSettingProvider.get());
    injectBagContentAppSetting(instance, bagContentAppSettingProvider.get());
    // No assignment here reads another field, so the steps do not depend on one another's results.
    injectAdapter(instance, adapterProvider.get());
  }
}
