/*
 * Fills the injectable fields of a GdprProvider from eleven Dagger providers. The constructor, or
 * the equivalent static create, stores the providers; injectMembers then calls get on each in a
 * fixed order and hands the result to the matching static inject method, which assigns one field
 * directly. Those static methods can also be called alone to set a single field, and the direct
 * assignments require the target fields to be non-private.
 */
package com.dranelix.android.base.ui.repository;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.settings.UserAppSetting;
import com.dranelix.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.obrario.gdpr.checkuserconsents.CheckUserConsentsFactory;
import com.obrario.gdpr.getschema.GetSchemaFactory;
import com.obrario.gdpr.getuserconsents.GetUserConsentsFactory;
import com.obrario.gdpr.setnewuserconsents.SetNewUserConsentsFactory;
import com.obrario.gdpr.setuserconsents.SetUserConsentsFactory;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds providers, not the provided objects, so each injectMembers call asks every provider
 * afresh; whether that yields a new object depends on how the provider is set up.
 */
public final class GdprProvider_MembersInjector implements MembersInjector<GdprProvider> {
  /**
   * Each of the eleven provider fields is final, set only by the constructor and read only in
   * injectMembers.
   */
  private final Provider<GetSchemaFactory> getSchemaFactoryProvider;

  private final Provider<GetUserConsentsFactory> getUserConsentsFactoryProvider;

  private final Provider<SetUserConsentsFactory> setUserConsentsFactoryProvider;

  private final Provider<SetNewUserConsentsFactory> setNewUserConsentsFactoryProvider;

  private final Provider<CheckUserConsentsFactory> checkUserConsentsFactoryProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<AccountAppSetting> userAccountProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  /**
   * Stores the providers as given, with no null check; a null provider fails only later, when
   * injectMembers calls get on it.
   */
  public GdprProvider_MembersInjector(Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<GetUserConsentsFactory> getUserConsentsFactoryProvider,
      Provider<SetUserConsentsFactory> setUserConsentsFactoryProvider,
      Provider<SetNewUserConsentsFactory> setNewUserConsentsFactoryProvider,
      Provider<CheckUserConsentsFactory> checkUserConsentsFactoryProvider,
      Provider<StoreInfo> storeInfoProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Brand> brandProvider,
      Provider<AccountAppSetting> userAccountProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.getSchemaFactoryProvider = getSchemaFactoryProvider;
    this.getUserConsentsFactoryProvider = getUserConsentsFactoryProvider;
    this.setUserConsentsFactoryProvider = setUserConsentsFactoryProvider;
    this.setNewUserConsentsFactoryProvider = setNewUserConsentsFactoryProvider;
    this.checkUserConsentsFactoryProvider = checkUserConsentsFactoryProvider;
    this.storeInfoProvider = storeInfoProvider;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    this.brandProvider = brandProvider;
    this.userAccountProvider = userAccountProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Static factory returning the same injector the constructor would build, taking the providers
   * in the same order.
   */
  public static MembersInjector<GdprProvider> create(
      Provider<GetSchemaFactory> getSchemaFactoryProvider,
      Provider<GetUserConsentsFactory> getUserConsentsFactoryProvider,
      Provider<SetUserConsentsFactory> setUserConsentsFactoryProvider,
      Provider<SetNewUserConsentsFactory> setNewUserConsentsFactoryProvider,
      Provider<CheckUserConsentsFactory> checkUserConsentsFactoryProvider,
      Provider<StoreInfo> storeInfoProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<Brand> brandProvider,
      Provider<AccountAppSetting> userAccountProvider,
      Provider<UserAppSetting> userAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new GdprProvider_MembersInjector(getSchemaFactoryProvider, getUserConsentsFactoryProvider, setUserConsentsFactoryProvider, setNewUserConsentsFactoryProvider, checkUserConsentsFactoryProvider, storeInfoProvider, countryOldAppSettingProvider, brandProvider, userAccountProvider, userAppSettingProvider, appTrackerProvider);
  }

  /**
   * Sets the fields in declaration order, calling each provider's get just before its assignment;
   * if a get throws, the fields after it stay unset for this instance.
   */
  @Override
  public void injectMembers(GdprProvider instance) {
    injectGetSchemaFactory(instance, getSchemaFactoryProvider.get());
    injectGetUserConsentsFactory(instance, getUserConsentsFactoryProvider.get());
    injectSetUserConsentsFactory(instance, setUserConsentsFactoryProvider.get());
    injectSetNewUserConsentsFactory(instance, setNewUserConsentsFactoryProvider.get());
    injectCheckUserConsentsFactory(instance, checkUserConsentsFactoryProvider.get());
    injectStoreInfo(instance, storeInfoProvider.get());
    injectCountryOldAppSetting(instance, countryOldAppSettingProvider.get());
    injectBrand(instance, brandProvider.get());
    injectUserAccount(instance, userAccountProvider.get());
    injectUserAppSetting(instance, userAppSettingProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * The annotation names the field this method writes; the value replaces whatever the field held,
   * with no null check.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.getSchemaFactory")
  public static void injectGetSchemaFactory(GdprProvider instance, GetSchemaFactory getSchemaFactory) {
    instance.getSchemaFactory = getSchemaFactory;
  }

  /**
   * Writes getUserConsentsFactory on its own, leaving the other ten fields as they are.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.getUserConsentsFactory")
  public static void injectGetUserConsentsFactory(GdprProvider instance,
      GetUserConsentsFactory getUserConsentsFactory) {
    instance.getUserConsentsFactory = getUserConsentsFactory;
  }

  /**
   * Called third by injectMembers, after getSchemaFactory and getUserConsentsFactory are set.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.setUserConsentsFactory")
  public static void injectSetUserConsentsFactory(GdprProvider instance,
      SetUserConsentsFactory setUserConsentsFactory) {
    instance.setUserConsentsFactory = setUserConsentsFactory;
  }

  /**
   * Sets setNewUserConsentsFactory, a field separate from setUserConsentsFactory with its own
   * provider.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.setNewUserConsentsFactory")
  public static void injectSetNewUserConsentsFactory(GdprProvider instance,
      SetNewUserConsentsFactory setNewUserConsentsFactory) {
    instance.setNewUserConsentsFactory = setNewUserConsentsFactory;
  }

  /**
   * Last of the five factory fields set by injectMembers; the rest are StoreInfo, settings, Brand
   * and TrackerFacade values.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.checkUserConsentsFactory")
  public static void injectCheckUserConsentsFactory(GdprProvider instance,
      CheckUserConsentsFactory checkUserConsentsFactory) {
    instance.checkUserConsentsFactory = checkUserConsentsFactory;
  }

  /**
   * Assigns the StoreInfo as received; a later call with another value overwrites it.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.storeInfo")
  public static void injectStoreInfo(GdprProvider instance, StoreInfo storeInfo) {
    instance.storeInfo = storeInfo;
  }

  /**
   * Stores the argument by reference, so the object from the provider is shared with GdprProvider.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.countryOldAppSetting")
  public static void injectCountryOldAppSetting(GdprProvider instance,
      CountryOldAppSetting countryOldAppSetting) {
    instance.countryOldAppSetting = countryOldAppSetting;
  }

  /**
   * Sets brand from the Brand provider; called eighth in injectMembers.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.brand")
  public static void injectBrand(GdprProvider instance, Brand brand) {
    instance.brand = brand;
  }

  /**
   * Target field userAccount takes an AccountAppSetting, fed by userAccountProvider rather than a
   * provider named after the type.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.userAccount")
  public static void injectUserAccount(GdprProvider instance, AccountAppSetting userAccount) {
    instance.userAccount = userAccount;
  }

  /**
   * Writes userAppSetting, a UserAppSetting distinct from the AccountAppSetting placed in
   * userAccount.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.userAppSetting")
  public static void injectUserAppSetting(GdprProvider instance, UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }

  /**
   * Final assignment made by injectMembers; appTracker receives the TrackerFacade from
   * appTrackerProvider.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.repository.GdprProvider.appTracker")
  public static void injectAppTracker(GdprProvider instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
