/*
 * Builds a RecommendationApiClient from six resolved dependencies: the recommendation package's
 * ApiClientProvider, a Brand, an ApiClientFactory, a LadApiClient, a SessionHandlingClient and an
 * EnvironmentAppSetting. Unlike the journal, login and search factories here, it takes the client
 * provider before the brand, and it also depends on a LadApiClient and the environment setting.
 * get() resolves all six providers and passes their values to provideRecommendationApiClient,
 * rejecting null with NullPointerException. Nothing is cached, so each get() calls the module
 * again.
 */
package com.dranelix.android.base.core.api.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.recommendation.ApiClientProvider;
import com.dranelix.api.client.recommendation.client.RecommendationApiClient;
import com.dranelix.persistence.settings.EnvironmentAppSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideRecommendationApiClientFactory implements Factory<RecommendationApiClient> {
  private final ApiClientModule module;

  /**
   * This is a Provider of the recommendation package's ApiClientProvider, and it is the first
   * module argument here rather than coming after the brand.
   */
  private final Provider<ApiClientProvider> clientProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ApiClientFactory> clientFactoryProvider;

  /**
   * Resolving this provider obtains a LadApiClient first, so a recommendation client is never
   * built without one.
   */
  private final Provider<LadApiClient> ladApiClientProvider;

  private final Provider<SessionHandlingClient> sessionHandlingClientProvider;

  /**
   * The environment setting is resolved at each get() call rather than at construction.
   */
  private final Provider<EnvironmentAppSetting> environmentAppSettingProvider;

  public ApiClientModule_ProvideRecommendationApiClientFactory(ApiClientModule module,
      Provider<ApiClientProvider> clientProvider, Provider<Brand> brandProvider,
      Provider<ApiClientFactory> clientFactoryProvider,
      Provider<LadApiClient> ladApiClientProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.brandProvider = brandProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.ladApiClientProvider = ladApiClientProvider;
    this.sessionHandlingClientProvider = sessionHandlingClientProvider;
    this.environmentAppSettingProvider = environmentAppSettingProvider;
  }

  public static ApiClientModule_ProvideRecommendationApiClientFactory create(
      ApiClientModule module, Provider<ApiClientProvider> clientProvider,
      Provider<Brand> brandProvider, Provider<ApiClientFactory> clientFactoryProvider,
      Provider<LadApiClient> ladApiClientProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider,
      Provider<EnvironmentAppSetting> environmentAppSettingProvider) {
    return new ApiClientModule_ProvideRecommendationApiClientFactory(module, clientProvider, brandProvider, clientFactoryProvider, ladApiClientProvider, sessionHandlingClientProvider, environmentAppSettingProvider);
  }

  public static RecommendationApiClient provideRecommendationApiClient(ApiClientModule module,
      ApiClientProvider client, Brand brand, ApiClientFactory clientFactory,
      LadApiClient ladApiClient, SessionHandlingClient sessionHandlingClient,
      EnvironmentAppSetting environmentAppSetting) {
    // The argument order matches the module: client, brand, clientFactory, ladApiClient,
    // sessionHandlingClient, environmentAppSetting. Because Brand and ApiClientProvider differ in
    // type, a swap between them would not compile.
    return Preconditions.checkNotNull(module.provideRecommendationApiClient(client, brand, clientFactory, ladApiClient, sessionHandlingClient, environmentAppSetting), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RecommendationApiClient get() {
    // The providers run left to right, so clientProvider is resolved first and
    // environmentAppSettingProvider last. An exception from any of them aborts the call before the
    // module is reached.
    return provideRecommendationApiClient(module, clientProvider.get(), brandProvider.get(), clientFactoryProvider.get(), ladApiClientProvider.get(), sessionHandlingClientProvider.get(), environmentAppSettingProvider.get());
  }
}
