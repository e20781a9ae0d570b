/*
 * Assembles a LadApiClient from thirteen injected dependencies: a Brand, an ApiClientFactory, a
 * SessionHandlingClient, three product-summaries request builder factories, three product-details
 * request builder factories, three ImageUrlFactory instances and the lad package's
 * ApiClientProvider. The fields hold providers only. get() resolves each provider in declaration
 * order and hands the thirteen values to the module's provideLadApiClient, which decides how they
 * are combined. Each trio carries the mrp, nap and ton prefixes, and because the members of a trio
 * share a type, only their position in the argument list tells them apart. A null from the module
 * stops the call with NullPointerException.
 */
package com.dranelix.android.base.core.api.injection;

import com.dranelix.api.client.core.ApiClientFactory;
import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.lad.ApiClientProvider;
import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.api.client.lad.client.LadApiClient;
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiClientModule_ProvideLadApiClientFactory implements Factory<LadApiClient> {
  private final ApiClientModule module;

  private final Provider<Brand> brandProvider;

  private final Provider<ApiClientFactory> clientFactoryProvider;

  private final Provider<SessionHandlingClient> sessionHandlingClientProvider;

  /**
   * The three summaries-builder providers share one type, so swapping two of them here or in the
   * constructor still compiles but passes the wrong builder factory to the module.
   */
  private final Provider<LadProductSummariesRequestBuilder.Factory> mrpLadProductSummariesRequestBuilderFactoryProvider;

  private final Provider<LadProductSummariesRequestBuilder.Factory> napLadProductSummariesRequestBuilderFactoryProvider;

  private final Provider<LadProductSummariesRequestBuilder.Factory> tonLadProductSummariesRequestBuilderFactoryProvider;

  /**
   * The details-builder trio follows the same rule: the mrp, nap, ton order is kept through the
   * constructor, create, provideLadApiClient and get().
   */
  private final Provider<LadProductDetailsRequestBuilder.Factory> mrpLadProductDetailsRequestBuilderFactoryProvider;

  private final Provider<LadProductDetailsRequestBuilder.Factory> napLadProductDetailsRequestBuilderFactoryProvider;

  private final Provider<LadProductDetailsRequestBuilder.Factory> tonLadProductDetailsRequestBuilderFactoryProvider;

  /**
   * The image URL factories follow the same mrp, nap, ton order. Each is resolved separately, so
   * the three may be distinct objects or one shared object, depending on what their providers
   * return.
   */
  private final Provider<ImageUrlFactory> mrpImageUrlFactoryProvider;

  private final Provider<ImageUrlFactory> napImageUrlFactoryProvider;

  private final Provider<ImageUrlFactory> tonImageUrlFactoryProvider;

  /**
   * This is a Provider of the lad package's ApiClientProvider, passed last to the module.
   */
  private final Provider<ApiClientProvider> providerProvider;

  /**
   * Only stores the module and the thirteen providers. No provider is called here, so no
   * dependency is resolved until get().
   */
  public ApiClientModule_ProvideLadApiClientFactory(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider,
      Provider<LadProductSummariesRequestBuilder.Factory> mrpLadProductSummariesRequestBuilderFactoryProvider,
      Provider<LadProductSummariesRequestBuilder.Factory> napLadProductSummariesRequestBuilderFactoryProvider,
      Provider<LadProductSummariesRequestBuilder.Factory> tonLadProductSummariesRequestBuilderFactoryProvider,
      Provider<LadProductDetailsRequestBuilder.Factory> mrpLadProductDetailsRequestBuilderFactoryProvider,
      Provider<LadProductDetailsRequestBuilder.Factory> napLadProductDetailsRequestBuilderFactoryProvider,
      Provider<LadProductDetailsRequestBuilder.Factory> tonLadProductDetailsRequestBuilderFactoryProvider,
      Provider<ImageUrlFactory> mrpImageUrlFactoryProvider,
      Provider<ImageUrlFactory> napImageUrlFactoryProvider,
      Provider<ImageUrlFactory> tonImageUrlFactoryProvider,
      Provider<ApiClientProvider> providerProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.clientFactoryProvider = clientFactoryProvider;
    this.sessionHandlingClientProvider = sessionHandlingClientProvider;
    this.mrpLadProductSummariesRequestBuilderFactoryProvider = mrpLadProductSummariesRequestBuilderFactoryProvider;
    this.napLadProductSummariesRequestBuilderFactoryProvider = napLadProductSummariesRequestBuilderFactoryProvider;
    this.tonLadProductSummariesRequestBuilderFactoryProvider = tonLadProductSummariesRequestBuilderFactoryProvider;
    this.mrpLadProductDetailsRequestBuilderFactoryProvider = mrpLadProductDetailsRequestBuilderFactoryProvider;
    this.napLadProductDetailsRequestBuilderFactoryProvider = napLadProductDetailsRequestBuilderFactoryProvider;
    this.tonLadProductDetailsRequestBuilderFactoryProvider = tonLadProductDetailsRequestBuilderFactoryProvider;
    this.mrpImageUrlFactoryProvider = mrpImageUrlFactoryProvider;
    this.napImageUrlFactoryProvider = napImageUrlFactoryProvider;
    this.tonImageUrlFactoryProvider = tonImageUrlFactoryProvider;
    this.providerProvider = providerProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor. Callers must pass the
   * same-typed providers in mrp, nap, ton order, because the compiler cannot catch a swap.
   */
  public static ApiClientModule_ProvideLadApiClientFactory create(ApiClientModule module,
      Provider<Brand> brandProvider, Provider<ApiClientFactory> clientFactoryProvider,
      Provider<SessionHandlingClient> sessionHandlingClientProvider,
      Provider<LadProductSummariesRequestBuilder.Factory> mrpLadProductSummariesRequestBuilderFactoryProvider,
      Provider<LadProductSummariesRequestBuilder.Factory> napLadProductSummariesRequestBuilderFactoryProvider,
      Provider<LadProductSummariesRequestBuilder.Factory> tonLadProductSummariesRequestBuilderFactoryProvider,
      Provider<LadProductDetailsRequestBuilder.Factory> mrpLadProductDetailsRequestBuilderFactoryProvider,
      Provider<LadProductDetailsRequestBuilder.Factory> napLadProductDetailsRequestBuilderFactoryProvider,
      Provider<LadProductDetailsRequestBuilder.Factory> tonLadProductDetailsRequestBuilderFactoryProvider,
      Provider<ImageUrlFactory> mrpImageUrlFactoryProvider,
      Provider<ImageUrlFactory> napImageUrlFactoryProvider,
      Provider<ImageUrlFactory> tonImageUrlFactoryProvider,
      Provider<ApiClientProvider> providerProvider) {
    return new ApiClientModule_ProvideLadApiClientFactory(module, brandProvider, clientFactoryProvider, sessionHandlingClientProvider, mrpLadProductSummariesRequestBuilderFactoryProvider, napLadProductSummariesRequestBuilderFactoryProvider, tonLadProductSummariesRequestBuilderFactoryProvider, mrpLadProductDetailsRequestBuilderFactoryProvider, napLadProductDetailsRequestBuilderFactoryProvider, tonLadProductDetailsRequestBuilderFactoryProvider, mrpImageUrlFactoryProvider, napImageUrlFactoryProvider, tonImageUrlFactoryProvider, providerProvider);
  }

  /**
   * Lets code that already holds the thirteen resolved values call the module directly; the null
   * check below applies just as it does through get().
   */
  public static LadApiClient provideLadApiClient(ApiClientModule module, Brand brand,
      ApiClientFactory clientFactory, SessionHandlingClient sessionHandlingClient,
      LadProductSummariesRequestBuilder.Factory mrpLadProductSummariesRequestBuilderFactory,
      LadProductSummariesRequestBuilder.Factory napLadProductSummariesRequestBuilderFactory,
      LadProductSummariesRequestBuilder.Factory tonLadProductSummariesRequestBuilderFactory,
      LadProductDetailsRequestBuilder.Factory mrpLadProductDetailsRequestBuilderFactory,
      LadProductDetailsRequestBuilder.Factory napLadProductDetailsRequestBuilderFactory,
      LadProductDetailsRequestBuilder.Factory tonLadProductDetailsRequestBuilderFactory,
      ImageUrlFactory mrpImageUrlFactory, ImageUrlFactory napImageUrlFactory,
      ImageUrlFactory tonImageUrlFactory, ApiClientProvider provider) {
    // Forwards the arguments in exact parameter order; for example, the fourth through sixth
    // arguments are the mrp, nap and ton summaries builder factories. If provideLadApiClient
    // returns null, checkNotNull throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideLadApiClient(brand, clientFactory, sessionHandlingClient, mrpLadProductSummariesRequestBuilderFactory, napLadProductSummariesRequestBuilderFactory, tonLadProductSummariesRequestBuilderFactory, mrpLadProductDetailsRequestBuilderFactory, napLadProductDetailsRequestBuilderFactory, tonLadProductDetailsRequestBuilderFactory, mrpImageUrlFactory, napImageUrlFactory, tonImageUrlFactory, provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LadApiClient get() {
    // Each get() resolves all thirteen providers left to right, from brandProvider to
    // providerProvider, then calls the module again. Nothing is cached in this class, so any reuse
    // of a LadApiClient has to come from outside it.
    return provideLadApiClient(module, brandProvider.get(), clientFactoryProvider.get(), sessionHandlingClientProvider.get(), mrpLadProductSummariesRequestBuilderFactoryProvider.get(), napLadProductSummariesRequestBuilderFactoryProvider.get(), tonLadProductSummariesRequestBuilderFactoryProvider.get(), mrpLadProductDetailsRequestBuilderFactoryProvider.get(), napLadProductDetailsRequestBuilderFactoryProvider.get(), tonLadProductDetailsRequestBuilderFactoryProvider.get(), mrpImageUrlFactoryProvider.get(), napImageUrlFactoryProvider.get(), tonImageUrlFactoryProvider.get(), providerProvider.get());
  }
}
