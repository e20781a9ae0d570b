/*
 * Supplies AccountFactory instances by holding thirty providers and resolving all of them whenever
 * get runs. Twenty-seven are item factories, such as the authentication, country, language,
 * notification and sign-out ones, and the other three supply a UserAppSetting, a SessionHandler
 * and a Brand. Six of those item factories have Factory classes in this document, and each of them
 * depends on AccountDefaultModelMapper, so a single get call here can fan out into nested lookups.
 * The constructor and create only store providers, and get resolves them and delegates to
 * newInstance, which is the only place the AccountFactory constructor is called.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.domain.session.repository.SessionHandler;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each field holds the Provider for one AccountFactory constructor argument, and the fields, the
 * constructor parameters and the newInstance arguments all follow one shared order. The scope and
 * qualifier metadata annotations carry no values, so nothing here declares a scope; whether a
 * dependency is reused depends on the providers that are passed in.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountFactory_Factory implements Factory<AccountFactory> {
  // First of only three providers that are not item factories; the other two,
  // sessionHandlerProvider and brandProvider, sit at positions twenty and thirty, and those
  // positions must line up across the constructor, get and newInstance.
  private final Provider<UserAppSetting> userAppSettingProvider;

  // Providers from here through lineDividerFactoryProvider are item factories listed in
  // constructor order. The order of the fields has no effect at runtime; what matters is that the
  // argument lists in get, create and newInstance keep this same sequence.
  private final Provider<AccountAuthenticationFactory> authenticationFactoryProvider;

  private final Provider<AccountDefaultFactory> accountDefaultFactoryProvider;

  private final Provider<AccountCPRAFactory> cpraFactoryProvider;

  // If this provider is backed by AccountEipDefaultFactory_Factory, resolving it also looks up an
  // app session store, a brand and the mapper.
  private final Provider<AccountEipDefaultFactory> eipDefaultFactoryProvider;

  private final Provider<AccountReservationsDefaultFactory> reservationsDefaultFactoryProvider;

  private final Provider<AccountStoreCreditDefaultFactory> storeCreditDefaultFactoryProvider;

  // Its item factory needs only the mapper, which is the fewest dependencies among the item
  // factories whose Factory classes appear here.
  private final Provider<AccountEmailPreferencesDefaultFactory> emailPreferencesDefaultFactoryProvider;

  private final Provider<AccountPrivacySettingsDefaultFactory> privacySettingsDefaultFactoryProvider;

  private final Provider<AccountChangeCountryFactory> changeCountryFactoryProvider;

  private final Provider<AccountChangeApproxPriceFactory> changeApproxPriceFactoryProvider;

  private final Provider<AccountChangeLanguageFactory> changeLanguageFactoryProvider;

  private final Provider<AccountNotificationSettingFactory> notificationSettingFactoryProvider;

  private final Provider<AccountNotificationToggleFactory> notificationToggleFactoryProvider;

  private final Provider<AccountTrackingComplianceFactory> trackingComplianceFactoryProvider;

  private final Provider<AccountShopOtherFactory> shopOtherFactoryProvider;

  private final Provider<AccountVersionAndLicencesFactory> versionAndLicencesFactoryProvider;

  private final Provider<AccountSignOutFactory> signOutFactoryProvider;

  private final Provider<AccountLineDividerFactory> lineDividerFactoryProvider;

  // The handler is also passed to the guest create-return, guest order-tracking and loyalty tier
  // expansion item factories, so one get here can request a SessionHandler up to four times; those
  // requests give the same object only if the provider returns a shared instance.
  private final Provider<SessionHandler> sessionHandlerProvider;

  // Items from here on use account-prefixed field names, but they are ordinary item-factory
  // providers that continue the constructor order after the session handler.
  private final Provider<AccountMessageCentreFactory> accountMessageCentreFactoryProvider;

  private final Provider<AccountPeoplePlanetFactory> accountPeoplePlanetFactoryProvider;

  // Its item factory takes five dependencies, including a brand, a country manager and a session
  // handler, which makes it the widest nested lookup among the item factories shown in this
  // document.
  private final Provider<AccountLoyaltyTierExpansionFactory> accountLoyaltyTierExpansionFactoryProvider;

  private final Provider<AccountReflauntFactory> accountReflauntFactoryProvider;

  private final Provider<AccountGuestCreateReturnFactory> accountGuestCreateReturnFactoryProvider;

  private final Provider<AccountGuestOrderTrackingFactory> accountGuestOrderTrackingFactoryProvider;

  private final Provider<AccountCustomerCareFactory> accountCustomerCareFactoryProvider;

  private final Provider<AccountStaffFactory> accountStaffFactoryProvider;

  private final Provider<AccountDebugLocaleFactory> accountDebugLocaleFactoryProvider;

  // Brand is the final argument everywhere; the same type is also supplied to the EIP and loyalty
  // tier expansion item factories, so up to three Brand lookups can occur per get.
  private final Provider<Brand> brandProvider;

  // Only assigns the thirty providers, without calling any of them or checking any for null; a
  // null provider is accepted here and shows up only later, as a NullPointerException when get
  // dereferences it.
  public AccountFactory_Factory(Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAuthenticationFactory> authenticationFactoryProvider,
      Provider<AccountDefaultFactory> accountDefaultFactoryProvider,
      Provider<AccountCPRAFactory> cpraFactoryProvider,
      Provider<AccountEipDefaultFactory> eipDefaultFactoryProvider,
      Provider<AccountReservationsDefaultFactory> reservationsDefaultFactoryProvider,
      Provider<AccountStoreCreditDefaultFactory> storeCreditDefaultFactoryProvider,
      Provider<AccountEmailPreferencesDefaultFactory> emailPreferencesDefaultFactoryProvider,
      Provider<AccountPrivacySettingsDefaultFactory> privacySettingsDefaultFactoryProvider,
      Provider<AccountChangeCountryFactory> changeCountryFactoryProvider,
      Provider<AccountChangeApproxPriceFactory> changeApproxPriceFactoryProvider,
      Provider<AccountChangeLanguageFactory> changeLanguageFactoryProvider,
      Provider<AccountNotificationSettingFactory> notificationSettingFactoryProvider,
      Provider<AccountNotificationToggleFactory> notificationToggleFactoryProvider,
      Provider<AccountTrackingComplianceFactory> trackingComplianceFactoryProvider,
      Provider<AccountShopOtherFactory> shopOtherFactoryProvider,
      Provider<AccountVersionAndLicencesFactory> versionAndLicencesFactoryProvider,
      Provider<AccountSignOutFactory> signOutFactoryProvider,
      Provider<AccountLineDividerFactory> lineDividerFactoryProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<AccountMessageCentreFactory> accountMessageCentreFactoryProvider,
      Provider<AccountPeoplePlanetFactory> accountPeoplePlanetFactoryProvider,
      Provider<AccountLoyaltyTierExpansionFactory> accountLoyaltyTierExpansionFactoryProvider,
      Provider<AccountReflauntFactory> accountReflauntFactoryProvider,
      Provider<AccountGuestCreateReturnFactory> accountGuestCreateReturnFactoryProvider,
      Provider<AccountGuestOrderTrackingFactory> accountGuestOrderTrackingFactoryProvider,
      Provider<AccountCustomerCareFactory> accountCustomerCareFactoryProvider,
      Provider<AccountStaffFactory> accountStaffFactoryProvider,
      Provider<AccountDebugLocaleFactory> accountDebugLocaleFactoryProvider,
      Provider<Brand> brandProvider) {
    this.userAppSettingProvider = userAppSettingProvider;
    this.authenticationFactoryProvider = authenticationFactoryProvider;
    this.accountDefaultFactoryProvider = accountDefaultFactoryProvider;
    this.cpraFactoryProvider = cpraFactoryProvider;
    this.eipDefaultFactoryProvider = eipDefaultFactoryProvider;
    this.reservationsDefaultFactoryProvider = reservationsDefaultFactoryProvider;
    this.storeCreditDefaultFactoryProvider = storeCreditDefaultFactoryProvider;
    this.emailPreferencesDefaultFactoryProvider = emailPreferencesDefaultFactoryProvider;
    this.privacySettingsDefaultFactoryProvider = privacySettingsDefaultFactoryProvider;
    this.changeCountryFactoryProvider = changeCountryFactoryProvider;
    this.changeApproxPriceFactoryProvider = changeApproxPriceFactoryProvider;
    this.changeLanguageFactoryProvider = changeLanguageFactoryProvider;
    this.notificationSettingFactoryProvider = notificationSettingFactoryProvider;
    this.notificationToggleFactoryProvider = notificationToggleFactoryProvider;
    this.trackingComplianceFactoryProvider = trackingComplianceFactoryProvider;
    this.shopOtherFactoryProvider = shopOtherFactoryProvider;
    this.versionAndLicencesFactoryProvider = versionAndLicencesFactoryProvider;
    this.signOutFactoryProvider = signOutFactoryProvider;
    this.lineDividerFactoryProvider = lineDividerFactoryProvider;
    this.sessionHandlerProvider = sessionHandlerProvider;
    this.accountMessageCentreFactoryProvider = accountMessageCentreFactoryProvider;
    this.accountPeoplePlanetFactoryProvider = accountPeoplePlanetFactoryProvider;
    this.accountLoyaltyTierExpansionFactoryProvider = accountLoyaltyTierExpansionFactoryProvider;
    this.accountReflauntFactoryProvider = accountReflauntFactoryProvider;
    this.accountGuestCreateReturnFactoryProvider = accountGuestCreateReturnFactoryProvider;
    this.accountGuestOrderTrackingFactoryProvider = accountGuestOrderTrackingFactoryProvider;
    this.accountCustomerCareFactoryProvider = accountCustomerCareFactoryProvider;
    this.accountStaffFactoryProvider = accountStaffFactoryProvider;
    this.accountDebugLocaleFactoryProvider = accountDebugLocaleFactoryProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public AccountFactory get() {
    // Java evaluates these thirty get calls left to right, so userAppSetting is resolved first and
    // brand last; if any provider throws, the remaining lookups are skipped and no AccountFactory
    // is built. Every call returns a new AccountFactory, and the nested item factories are rebuilt
    // as well unless their providers hand back shared instances. For example, two calls to get
    // give two AccountFactory objects that hold the same SessionHandler only when that provider
    // returns one cached handler.
    return newInstance(userAppSettingProvider.get(), authenticationFactoryProvider.get(), accountDefaultFactoryProvider.get(), cpraFactoryProvider.get(), eipDefaultFactoryProvider.get(), reservationsDefaultFactoryProvider.get(), storeCreditDefaultFactoryProvider.get(), emailPreferencesDefaultFactoryProvider.get(), privacySettingsDefaultFactoryProvider.get(), changeCountryFactoryProvider.get(), changeApproxPriceFactoryProvider.get(), changeLanguageFactoryProvider.get(), notificationSettingFactoryProvider.get(), notificationToggleFactoryProvider.get(), trackingComplianceFactoryProvider.get(), shopOtherFactoryProvider.get(), versionAndLicencesFactoryProvider.get(), signOutFactoryProvider.get(), lineDividerFactoryProvider.get(), sessionHandlerProvider.get(), accountMessageCentreFactoryProvider.get(), accountPeoplePlanetFactoryProvider.get(), accountLoyaltyTierExpansionFactoryProvider.get(), accountReflauntFactoryProvider.get(), accountGuestCreateReturnFactoryProvider.get(), accountGuestOrderTrackingFactoryProvider.get(), accountCustomerCareFactoryProvider.get(), accountStaffFactoryProvider.get(), accountDebugLocaleFactoryProvider.get(), brandProvider.get());
  }

  // Static counterpart to the constructor with the identical thirty-parameter list; it wraps the
  // providers and resolves none of them, so it can run before any dependency is available.
  public static AccountFactory_Factory create(Provider<UserAppSetting> userAppSettingProvider,
      Provider<AccountAuthenticationFactory> authenticationFactoryProvider,
      Provider<AccountDefaultFactory> accountDefaultFactoryProvider,
      Provider<AccountCPRAFactory> cpraFactoryProvider,
      Provider<AccountEipDefaultFactory> eipDefaultFactoryProvider,
      Provider<AccountReservationsDefaultFactory> reservationsDefaultFactoryProvider,
      Provider<AccountStoreCreditDefaultFactory> storeCreditDefaultFactoryProvider,
      Provider<AccountEmailPreferencesDefaultFactory> emailPreferencesDefaultFactoryProvider,
      Provider<AccountPrivacySettingsDefaultFactory> privacySettingsDefaultFactoryProvider,
      Provider<AccountChangeCountryFactory> changeCountryFactoryProvider,
      Provider<AccountChangeApproxPriceFactory> changeApproxPriceFactoryProvider,
      Provider<AccountChangeLanguageFactory> changeLanguageFactoryProvider,
      Provider<AccountNotificationSettingFactory> notificationSettingFactoryProvider,
      Provider<AccountNotificationToggleFactory> notificationToggleFactoryProvider,
      Provider<AccountTrackingComplianceFactory> trackingComplianceFactoryProvider,
      Provider<AccountShopOtherFactory> shopOtherFactoryProvider,
      Provider<AccountVersionAndLicencesFactory> versionAndLicencesFactoryProvider,
      Provider<AccountSignOutFactory> signOutFactoryProvider,
      Provider<AccountLineDividerFactory> lineDividerFactoryProvider,
      Provider<SessionHandler> sessionHandlerProvider,
      Provider<AccountMessageCentreFactory> accountMessageCentreFactoryProvider,
      Provider<AccountPeoplePlanetFactory> accountPeoplePlanetFactoryProvider,
      Provider<AccountLoyaltyTierExpansionFactory> accountLoyaltyTierExpansionFactoryProvider,
      Provider<AccountReflauntFactory> accountReflauntFactoryProvider,
      Provider<AccountGuestCreateReturnFactory> accountGuestCreateReturnFactoryProvider,
      Provider<AccountGuestOrderTrackingFactory> accountGuestOrderTrackingFactoryProvider,
      Provider<AccountCustomerCareFactory> accountCustomerCareFactoryProvider,
      Provider<AccountStaffFactory> accountStaffFactoryProvider,
      Provider<AccountDebugLocaleFactory> accountDebugLocaleFactoryProvider,
      Provider<Brand> brandProvider) {
    return new AccountFactory_Factory(userAppSettingProvider, authenticationFactoryProvider, accountDefaultFactoryProvider, cpraFactoryProvider, eipDefaultFactoryProvider, reservationsDefaultFactoryProvider, storeCreditDefaultFactoryProvider, emailPreferencesDefaultFactoryProvider, privacySettingsDefaultFactoryProvider, changeCountryFactoryProvider, changeApproxPriceFactoryProvider, changeLanguageFactoryProvider, notificationSettingFactoryProvider, notificationToggleFactoryProvider, trackingComplianceFactoryProvider, shopOtherFactoryProvider, versionAndLicencesFactoryProvider, signOutFactoryProvider, lineDividerFactoryProvider, sessionHandlerProvider, accountMessageCentreFactoryProvider, accountPeoplePlanetFactoryProvider, accountLoyaltyTierExpansionFactoryProvider, accountReflauntFactoryProvider, accountGuestCreateReturnFactoryProvider, accountGuestOrderTrackingFactoryProvider, accountCustomerCareFactoryProvider, accountStaffFactoryProvider, accountDebugLocaleFactoryProvider, brandProvider);
  }

  // Builds an AccountFactory directly from resolved values, for callers that already hold every
  // dependency and want to skip the providers; get also goes through here.
  public static AccountFactory newInstance(UserAppSetting userAppSetting,
      AccountAuthenticationFactory authenticationFactory,
      AccountDefaultFactory accountDefaultFactory, AccountCPRAFactory cpraFactory,
      AccountEipDefaultFactory eipDefaultFactory,
      AccountReservationsDefaultFactory reservationsDefaultFactory,
      AccountStoreCreditDefaultFactory storeCreditDefaultFactory,
      AccountEmailPreferencesDefaultFactory emailPreferencesDefaultFactory,
      AccountPrivacySettingsDefaultFactory privacySettingsDefaultFactory,
      AccountChangeCountryFactory changeCountryFactory,
      AccountChangeApproxPriceFactory changeApproxPriceFactory,
      AccountChangeLanguageFactory changeLanguageFactory,
      AccountNotificationSettingFactory notificationSettingFactory,
      AccountNotificationToggleFactory notificationToggleFactory,
      AccountTrackingComplianceFactory trackingComplianceFactory,
      AccountShopOtherFactory shopOtherFactory,
      AccountVersionAndLicencesFactory versionAndLicencesFactory,
      AccountSignOutFactory signOutFactory, AccountLineDividerFactory lineDividerFactory,
      SessionHandler sessionHandler, AccountMessageCentreFactory accountMessageCentreFactory,
      AccountPeoplePlanetFactory accountPeoplePlanetFactory,
      AccountLoyaltyTierExpansionFactory accountLoyaltyTierExpansionFactory,
      AccountReflauntFactory accountReflauntFactory,
      AccountGuestCreateReturnFactory accountGuestCreateReturnFactory,
      AccountGuestOrderTrackingFactory accountGuestOrderTrackingFactory,
      AccountCustomerCareFactory accountCustomerCareFactory,
      AccountStaffFactory accountStaffFactory, AccountDebugLocaleFactory accountDebugLocaleFactory,
      Brand brand) {
    // Arguments are passed by position, so this list has to keep the exact parameter order of the
    // AccountFactory constructor, which is the order used by the fields, create and get above.
    return new AccountFactory(userAppSetting, authenticationFactory, accountDefaultFactory, cpraFactory, eipDefaultFactory, reservationsDefaultFactory, storeCreditDefaultFactory, emailPreferencesDefaultFactory, privacySettingsDefaultFactory, changeCountryFactory, changeApproxPriceFactory, changeLanguageFactory, notificationSettingFactory, notificationToggleFactory, trackingComplianceFactory, shopOtherFactory, versionAndLicencesFactory, signOutFactory, lineDividerFactory, sessionHandler, accountMessageCentreFactory, accountPeoplePlanetFactory, accountLoyaltyTierExpansionFactory, accountReflauntFactory, accountGuestCreateReturnFactory, accountGuestOrderTrackingFactory, accountCustomerCareFactory, accountStaffFactory, accountDebugLocaleFactory, brand);
  }
}
