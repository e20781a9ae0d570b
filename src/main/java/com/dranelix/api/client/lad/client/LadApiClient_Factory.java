/*
 * Creates LadApiClient instances for dependency injection from six providers: the internal client,
 * the session-handling HTTP client, the Brand, the two request-builder factories and the image URL
 * factory. The providers are held from construction, and each get() resolves all six at once and
 * hands them to the LadApiClient constructor. This is how the three Lazy clients in
 * ApiClientProvider_Factory are finally built when first used.
 */
package com.dranelix.api.client.lad.client;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.lad.client.builder.LadProductDetailsRequestBuilder;
import com.dranelix.api.client.lad.client.builder.LadProductSummariesRequestBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LadApiClient_Factory implements Factory<LadApiClient> {
  private final Provider<InternalClient> internalClientProvider;

  /**
   * The name says "ok", but this supplies the SessionHandlingClient, which newInstance passes as
   * the second constructor argument.
   */
  private final Provider<SessionHandlingClient> okClientProvider;

  private final Provider<Brand> brandProvider;

  /**
   * Each request-builder dependency is a nested Factory type rather than a builder, so
   * LadApiClient receives something it can use to create builders instead of one shared builder.
   */
  private final Provider<LadProductSummariesRequestBuilder.Factory> ladProductSummariesRequestBuilderFactoryProvider;

  private final Provider<LadProductDetailsRequestBuilder.Factory> ladProductDetailsRequestBuilderFactoryProvider;

  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  public LadApiClient_Factory(Provider<InternalClient> internalClientProvider,
      Provider<SessionHandlingClient> okClientProvider, Provider<Brand> brandProvider,
      Provider<LadProductSummariesRequestBuilder.Factory> ladProductSummariesRequestBuilderFactoryProvider,
      Provider<LadProductDetailsRequestBuilder.Factory> ladProductDetailsRequestBuilderFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider) {
    this.internalClientProvider = internalClientProvider;
    this.okClientProvider = okClientProvider;
    this.brandProvider = brandProvider;
    this.ladProductSummariesRequestBuilderFactoryProvider = ladProductSummariesRequestBuilderFactoryProvider;
    this.ladProductDetailsRequestBuilderFactoryProvider = ladProductDetailsRequestBuilderFactoryProvider;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
  }

  public static LadApiClient_Factory create(Provider<InternalClient> internalClientProvider,
      Provider<SessionHandlingClient> okClientProvider, Provider<Brand> brandProvider,
      Provider<LadProductSummariesRequestBuilder.Factory> ladProductSummariesRequestBuilderFactoryProvider,
      Provider<LadProductDetailsRequestBuilder.Factory> ladProductDetailsRequestBuilderFactoryProvider,
      Provider<ImageUrlFactory> imageUrlFactoryProvider) {
    return new LadApiClient_Factory(internalClientProvider, okClientProvider, brandProvider, ladProductSummariesRequestBuilderFactoryProvider, ladProductDetailsRequestBuilderFactoryProvider, imageUrlFactoryProvider);
  }

  /**
   * The parameter order mirrors the LadApiClient constructor, and the callers in create and get
   * depend on that same order. Reordering one without the others would either fail to compile or
   * pass the two request-builder factories to the wrong slots if their types ever lined up.
   */
  public static LadApiClient newInstance(InternalClient internalClient,
      SessionHandlingClient okClient, Brand brand,
      LadProductSummariesRequestBuilder.Factory ladProductSummariesRequestBuilderFactory,
      LadProductDetailsRequestBuilder.Factory ladProductDetailsRequestBuilderFactory,
      ImageUrlFactory imageUrlFactory) {
    return new LadApiClient(internalClient, okClient, brand, ladProductSummariesRequestBuilderFactory, ladProductDetailsRequestBuilderFactory, imageUrlFactory);
  }

  @Override
  public LadApiClient get() {
    // Unlike ApiClientProvider_Factory, nothing is wrapped lazily here. All six dependencies are
    // resolved eagerly on each call, so a failing provider stops the client from being built, and
    // any non-scoped provider yields fresh objects per client.
    return newInstance(internalClientProvider.get(), okClientProvider.get(), brandProvider.get(), ladProductSummariesRequestBuilderFactoryProvider.get(), ladProductDetailsRequestBuilderFactoryProvider.get(), imageUrlFactoryProvider.get());
  }
}
