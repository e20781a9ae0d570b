/*
 * Creates ProductDetailsViewModelFactory objects for Dagger from four dependencies: network-state
 * live data, a part-number string, the product-details use case and the presentation mapper. The
 * constructor stores one Provider per dependency. get resolves all four and passes them to
 * newInstance, which calls the view-model factory's constructor with the same fixed argument
 * order.
 */
package com.dranelix.android.base.zlayer.features.productdetails.viewmodel;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.zlayer.features.productdetails.domain.GetProductDetailsUseCase;
import com.dranelix.android.base.zlayer.features.productdetails.mapper.ProductPresentationDetailsMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailsViewModelFactory_Factory implements Factory<ProductDetailsViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  /**
   * Yields the part number handed to the view-model factory. This class passes the value on
   * unchanged, whatever the String binding returns.
   */
  private final Provider<String> partNumberProvider;

  private final Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider;

  private final Provider<ProductPresentationDetailsMapper> productPresentationDetailsMapperProvider;

  public ProductDetailsViewModelFactory_Factory(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<String> partNumberProvider,
      Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider,
      Provider<ProductPresentationDetailsMapper> productPresentationDetailsMapperProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.partNumberProvider = partNumberProvider;
    this.getProductDetailsUseCaseProvider = getProductDetailsUseCaseProvider;
    this.productPresentationDetailsMapperProvider = productPresentationDetailsMapperProvider;
  }

  @Override
  public ProductDetailsViewModelFactory get() {
    // Each call queries the providers in the order network, part number, use case, mapper, and
    // builds a new ProductDetailsViewModelFactory from the results. Two calls therefore give two
    // factory objects, even if the providers return shared dependencies.
    return newInstance(networkLiveDataProvider.get(), partNumberProvider.get(), getProductDetailsUseCaseProvider.get(), productPresentationDetailsMapperProvider.get());
  }

  public static ProductDetailsViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<String> partNumberProvider,
      Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider,
      Provider<ProductPresentationDetailsMapper> productPresentationDetailsMapperProvider) {
    return new ProductDetailsViewModelFactory_Factory(networkLiveDataProvider, partNumberProvider, getProductDetailsUseCaseProvider, productPresentationDetailsMapperProvider);
  }

  /**
   * Parameters follow the ProductDetailsViewModelFactory constructor order exactly. Callers that
   * already hold the four values can build the factory here without any providers.
   */
  public static ProductDetailsViewModelFactory newInstance(NetworkLiveData networkLiveData,
      String partNumber, GetProductDetailsUseCase getProductDetailsUseCase,
      ProductPresentationDetailsMapper productPresentationDetailsMapper) {
    return new ProductDetailsViewModelFactory(networkLiveData, partNumber, getProductDetailsUseCase, productPresentationDetailsMapper);
  }
}
