/*
 * Dagger factory for ConfigurationManager that holds fourteen providers: a configuration use case,
 * a supported-payments save use case, eleven persisted app settings and an integer request period.
 * create stores the providers. get resolves each provider once per call and forwards the values to
 * newInstance, and newInstance invokes the ConfigurationManager constructor with the same fourteen
 * arguments in the same order. The providers stay unresolved until get runs, so creating the
 * factory resolves none of them.
 */
package com.dranelix.domain.configuration;

import com.dranelix.persistence.settings.ApproxPriceNewAppSetting;
import com.dranelix.persistence.settings.BlockedCountriesAppSetting;
import com.dranelix.persistence.settings.ComponentsAppSetting;
import com.dranelix.persistence.settings.ConfigurationApproxPriceAppSetting;
import com.dranelix.persistence.settings.ConfigurationJitCountriesAppSetting;
import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;
import com.dranelix.persistence.settings.DowntimesAppSetting;
import com.dranelix.persistence.settings.LanguageRolloutAppSetting;
import com.dranelix.persistence.settings.PreselectMarketingCountriesAppSetting;
import com.dranelix.persistence.settings.PreselectMarketingCountriesExceptionsAppSetting;
import com.dranelix.persistence.settings.SupportAppSetting;
import com.dranelix.domain.checkout.usecase.SaveSupportedPaymentsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ScopeMetadata carries no scope, and the QualifierMetadata entry records that javax.inject.Named
 * qualifies at least one injected dependency. The factory caches nothing, so every get builds a
 * fresh ConfigurationManager.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ConfigurationManager_Factory implements Factory<ConfigurationManager> {
  /**
   * Each provider field is final and assigned exactly once by the private constructor, so a
   * factory's dependencies cannot be swapped after create returns.
   */
  private final Provider<ConfigurationUseCase> configurationUseCaseProvider;

  private final Provider<SaveSupportedPaymentsUseCase> saveSupportedPaymentsUseCaseProvider;

  /**
   * ConfigurationUseCase_Factory also takes a ConfigurationLastReceivedAppSetting provider.
   * Whether both resolve to the same instance depends on how that binding is scoped, not on
   * anything in this class.
   */
  private final Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider;

  private final Provider<SupportAppSetting> supportAppSettingProvider;

  private final Provider<DowntimesAppSetting> downtimesAppSettingProvider;

  private final Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider;

  private final Provider<PreselectMarketingCountriesExceptionsAppSetting> preselectMarketingCountriesExceptionsAppSettingProvider;

  private final Provider<BlockedCountriesAppSetting> blockedCountriesAppSettingProvider;

  private final Provider<ComponentsAppSetting> componentsAppSettingProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  private final Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider;

  private final Provider<ConfigurationJitCountriesAppSetting> configurationJitCountriesAppSettingProvider;

  private final Provider<LanguageRolloutAppSetting> languageRolloutAppSettingProvider;

  /**
   * The value is a boxed Integer because providers hold objects. get unboxes it into the int
   * parameter of newInstance, so a provider that returns null fails there with a
   * NullPointerException before any manager is constructed. If the provider yields 30, the int 30
   * arrives as the last constructor argument unchanged.
   */
  private final Provider<Integer> configurationRequestPeriodProvider;

  /**
   * Private, so create is the only entry point. The parameter order here matches create, get and
   * newInstance position for position.
   */
  private ConfigurationManager_Factory(
      Provider<ConfigurationUseCase> configurationUseCaseProvider,
      Provider<SaveSupportedPaymentsUseCase> saveSupportedPaymentsUseCaseProvider,
      Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider,
      Provider<PreselectMarketingCountriesExceptionsAppSetting> preselectMarketingCountriesExceptionsAppSettingProvider,
      Provider<BlockedCountriesAppSetting> blockedCountriesAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider,
      Provider<ConfigurationJitCountriesAppSetting> configurationJitCountriesAppSettingProvider,
      Provider<LanguageRolloutAppSetting> languageRolloutAppSettingProvider,
      Provider<Integer> configurationRequestPeriodProvider) {
    // Plain reference copies. No provider is called here, so no dependency is resolved until get.
    this.configurationUseCaseProvider = configurationUseCaseProvider;
    this.saveSupportedPaymentsUseCaseProvider = saveSupportedPaymentsUseCaseProvider;
    this.configurationLastReceivedAppSettingProvider = configurationLastReceivedAppSettingProvider;
    this.supportAppSettingProvider = supportAppSettingProvider;
    this.downtimesAppSettingProvider = downtimesAppSettingProvider;
    this.preselectMarketingCountriesAppSettingProvider = preselectMarketingCountriesAppSettingProvider;
    this.preselectMarketingCountriesExceptionsAppSettingProvider = preselectMarketingCountriesExceptionsAppSettingProvider;
    this.blockedCountriesAppSettingProvider = blockedCountriesAppSettingProvider;
    this.componentsAppSettingProvider = componentsAppSettingProvider;
    this.approxPriceNewAppSettingProvider = approxPriceNewAppSettingProvider;
    this.configurationApproxPriceAppSettingProvider = configurationApproxPriceAppSettingProvider;
    this.configurationJitCountriesAppSettingProvider = configurationJitCountriesAppSettingProvider;
    this.languageRolloutAppSettingProvider = languageRolloutAppSettingProvider;
    this.configurationRequestPeriodProvider = configurationRequestPeriodProvider;
  }

  /**
   * Implements Factory.get, the call through which this binding supplies a ConfigurationManager.
   */
  @Override
  public ConfigurationManager get() {
    // Arguments are evaluated left to right, so the providers are queried in field order, with the
    // use cases first and the request period last. If any provider throws, the later providers are
    // not queried and no manager is built. Every call queries all fourteen providers again.
    return newInstance(configurationUseCaseProvider.get(), saveSupportedPaymentsUseCaseProvider.get(), configurationLastReceivedAppSettingProvider.get(), supportAppSettingProvider.get(), downtimesAppSettingProvider.get(), preselectMarketingCountriesAppSettingProvider.get(), preselectMarketingCountriesExceptionsAppSettingProvider.get(), blockedCountriesAppSettingProvider.get(), componentsAppSettingProvider.get(), approxPriceNewAppSettingProvider.get(), configurationApproxPriceAppSettingProvider.get(), configurationJitCountriesAppSettingProvider.get(), languageRolloutAppSettingProvider.get(), configurationRequestPeriodProvider.get());
  }

  /**
   * Static entry point for wiring the factory into the graph. It takes the same fourteen providers
   * in the same order as the constructor.
   */
  public static ConfigurationManager_Factory create(
      Provider<ConfigurationUseCase> configurationUseCaseProvider,
      Provider<SaveSupportedPaymentsUseCase> saveSupportedPaymentsUseCaseProvider,
      Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
      Provider<SupportAppSetting> supportAppSettingProvider,
      Provider<DowntimesAppSetting> downtimesAppSettingProvider,
      Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider,
      Provider<PreselectMarketingCountriesExceptionsAppSetting> preselectMarketingCountriesExceptionsAppSettingProvider,
      Provider<BlockedCountriesAppSetting> blockedCountriesAppSettingProvider,
      Provider<ComponentsAppSetting> componentsAppSettingProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<ConfigurationApproxPriceAppSetting> configurationApproxPriceAppSettingProvider,
      Provider<ConfigurationJitCountriesAppSetting> configurationJitCountriesAppSettingProvider,
      Provider<LanguageRolloutAppSetting> languageRolloutAppSettingProvider,
      Provider<Integer> configurationRequestPeriodProvider) {
    // Passes the providers through unchanged with no null checks, so a null provider only shows up
    // when get calls it.
    return new ConfigurationManager_Factory(configurationUseCaseProvider, saveSupportedPaymentsUseCaseProvider, configurationLastReceivedAppSettingProvider, supportAppSettingProvider, downtimesAppSettingProvider, preselectMarketingCountriesAppSettingProvider, preselectMarketingCountriesExceptionsAppSettingProvider, blockedCountriesAppSettingProvider, componentsAppSettingProvider, approxPriceNewAppSettingProvider, configurationApproxPriceAppSettingProvider, configurationJitCountriesAppSettingProvider, languageRolloutAppSettingProvider, configurationRequestPeriodProvider);
  }

  /**
   * Static, so callers that hold the fourteen concrete values can build a manager without wrapping
   * them in providers. The period is a primitive int here, so it cannot be null at this point.
   */
  public static ConfigurationManager newInstance(ConfigurationUseCase configurationUseCase,
      SaveSupportedPaymentsUseCase saveSupportedPaymentsUseCase,
      ConfigurationLastReceivedAppSetting configurationLastReceivedAppSetting,
      SupportAppSetting supportAppSetting, DowntimesAppSetting downtimesAppSetting,
      PreselectMarketingCountriesAppSetting preselectMarketingCountriesAppSetting,
      PreselectMarketingCountriesExceptionsAppSetting preselectMarketingCountriesExceptionsAppSetting,
      BlockedCountriesAppSetting blockedCountriesAppSetting,
      ComponentsAppSetting componentsAppSetting, ApproxPriceNewAppSetting approxPriceNewAppSetting,
      ConfigurationApproxPriceAppSetting configurationApproxPriceAppSetting,
      ConfigurationJitCountriesAppSetting configurationJitCountriesAppSetting,
      LanguageRolloutAppSetting languageRolloutAppSetting, int configurationRequestPeriod) {
    // Builds a new ConfigurationManager on every call, and nothing is cached or shared between
    // calls.
    return new ConfigurationManager(configurationUseCase, saveSupportedPaymentsUseCase, configurationLastReceivedAppSetting, supportAppSetting, downtimesAppSetting, preselectMarketingCountriesAppSetting, preselectMarketingCountriesExceptionsAppSetting, blockedCountriesAppSetting, componentsAppSetting, approxPriceNewAppSetting, configurationApproxPriceAppSetting, configurationJitCountriesAppSetting, languageRolloutAppSetting, configurationRequestPeriod);
  }
}
