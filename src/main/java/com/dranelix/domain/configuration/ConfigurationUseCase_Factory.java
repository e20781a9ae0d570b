/*
 * Dagger factory for ConfigurationUseCase built from three providers: the configuration
 * repository, the last-received configuration setting and the tracker. create stores them, and get
 * resolves each provider once per call, in that order, and passes the results to newInstance,
 * which calls the constructor directly. ConfigurationManager_Factory takes a ConfigurationUseCase
 * provider as its first dependency, and this is the type this factory produces.
 */
package com.dranelix.domain.configuration;

import com.dranelix.persistence.settings.ConfigurationLastReceivedAppSetting;
import com.dranelix.data.repositories.configuration.ConfigurationRepository;
import com.dranelix.analytics.TrackerFacade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationUseCase_Factory implements Factory<ConfigurationUseCase> {
  /**
   * Final and set once by the private constructor.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider;

  private final Provider<TrackerFacade> trackerProvider;

  /**
   * Private, so create is the only way to obtain an instance.
   */
  private ConfigurationUseCase_Factory(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
      Provider<TrackerFacade> trackerProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.configurationLastReceivedAppSettingProvider = configurationLastReceivedAppSettingProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public ConfigurationUseCase get() {
    // Each call queries all three providers again and builds a new ConfigurationUseCase. If one
    // provider throws, the later ones are not queried.
    return newInstance(configurationRepositoryProvider.get(), configurationLastReceivedAppSettingProvider.get(), trackerProvider.get());
  }

  public static ConfigurationUseCase_Factory create(
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ConfigurationLastReceivedAppSetting> configurationLastReceivedAppSettingProvider,
      Provider<TrackerFacade> trackerProvider) {
    return new ConfigurationUseCase_Factory(configurationRepositoryProvider, configurationLastReceivedAppSettingProvider, trackerProvider);
  }

  public static ConfigurationUseCase newInstance(ConfigurationRepository configurationRepository,
      ConfigurationLastReceivedAppSetting configurationLastReceivedAppSetting,
      TrackerFacade tracker) {
    return new ConfigurationUseCase(configurationRepository, configurationLastReceivedAppSetting, tracker);
  }
}
