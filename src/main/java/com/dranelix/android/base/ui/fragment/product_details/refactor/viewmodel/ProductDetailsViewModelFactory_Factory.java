package com.dranelix.android.base.ui.fragment.product_details.refactor.viewmodel;

import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.AddItemToBagUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.AddItemToWishListUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetCountryUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetCurrencyRateUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetProductDetailsUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.bag.usecase.GetRecommendationsUseCase;
import com.dranelix.android.base.ui.fragment.product_details.refactor.item.ProductDetailsFactory;
import com.dranelix.api.client.core.env.Brand;

import dagger.internal.Factory;

import f.a.a;

/**
 * Assembles a ProductDetailsViewModelFactory from nine dependency sources. Nothing is cached, so
 * every get() builds a new instance.
 */
public final class ProductDetailsViewModelFactory_Factory implements Factory<ProductDetailsViewModelFactory> {
  private final a<Brand> brandProvider;

  private final a<ProductDetailsFactory> productDetailsFactoryProvider;

  private final a<GetProductDetailsUseCase> getProductDetailsUseCaseProvider;

  private final a<GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider;

  private final a<GetCountryUseCase> getCountryUseCaseProvider;

  private final a<AddItemToBagUseCase> addItemToBagUseCaseProvider;

  private final a<AddItemToWishListUseCase> addItemToWishListUseCaseProvider;

  private final a<GetRecommendationsUseCase> getRecommendationsUseCaseProvider;

  private final a<ProductDetailsTracker> trackerProvider;

  /**
   * Every parameter has a distinct type. A reordered argument list here, in create() or in
   * newInstance() fails to compile rather than wiring the wrong dependency.
   */
  public ProductDetailsViewModelFactory_Factory(a<Brand> brandProvider,
      a<ProductDetailsFactory> productDetailsFactoryProvider,
      a<GetProductDetailsUseCase> getProductDetailsUseCaseProvider,
      a<GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider,
      a<GetCountryUseCase> getCountryUseCaseProvider,
      a<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      a<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      a<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      a<ProductDetailsTracker> trackerProvider) {
    this.brandProvider = brandProvider;
    this.productDetailsFactoryProvider = productDetailsFactoryProvider;
    this.getProductDetailsUseCaseProvider = getProductDetailsUseCaseProvider;
    this.getCurrencyRateUseCaseProvider = getCurrencyRateUseCaseProvider;
    this.getCountryUseCaseProvider = getCountryUseCaseProvider;
    this.addItemToBagUseCaseProvider = addItemToBagUseCaseProvider;
    this.addItemToWishListUseCaseProvider = addItemToWishListUseCaseProvider;
    this.getRecommendationsUseCaseProvider = getRecommendationsUseCaseProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Static equivalent of the constructor. It keeps the same argument order.
   */
  public static ProductDetailsViewModelFactory_Factory create(a<Brand> brandProvider,
      a<ProductDetailsFactory> productDetailsFactoryProvider,
      a<GetProductDetailsUseCase> getProductDetailsUseCaseProvider,
      a<GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider,
      a<GetCountryUseCase> getCountryUseCaseProvider,
      a<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      a<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      a<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      a<ProductDetailsTracker> trackerProvider) {
    return new ProductDetailsViewModelFactory_Factory(brandProvider, productDetailsFactoryProvider, getProductDetailsUseCaseProvider, getCurrencyRateUseCaseProvider, getCountryUseCaseProvider, addItemToBagUseCaseProvider, addItemToWishListUseCaseProvider, getRecommendationsUseCaseProvider, trackerProvider);
  }

  /**
   * Builds the view model factory straight from ready values, without going through the held
   * sources. get() also goes through here.
   */
  public static ProductDetailsViewModelFactory newInstance(Brand brand,
      ProductDetailsFactory productDetailsFactory, GetProductDetailsUseCase getProductDetailsUseCase,
      GetCurrencyRateUseCase getCurrencyRateUseCase, GetCountryUseCase getCountryUseCase,
      AddItemToBagUseCase addItemToBagUseCase, AddItemToWishListUseCase addItemToWishListUseCase,
      GetRecommendationsUseCase getRecommendationsUseCase, ProductDetailsTracker tracker) {
    return new ProductDetailsViewModelFactory(brand, productDetailsFactory, getProductDetailsUseCase, getCurrencyRateUseCase, getCountryUseCase, addItemToBagUseCase, addItemToWishListUseCase, getRecommendationsUseCase, tracker);
  }

  @Override
  public ProductDetailsViewModelFactory get() {
    // All nine sources are queried on every call, in declaration order. If any of them throws, no
    // instance is built.
    return newInstance(brandProvider.get(), productDetailsFactoryProvider.get(), getProductDetailsUseCaseProvider.get(), getCurrencyRateUseCaseProvider.get(), getCountryUseCaseProvider.get(), addItemToBagUseCaseProvider.get(), addItemToWishListUseCaseProvider.get(), getRecommendationsUseCaseProvider.get(), trackerProvider.get());
  }
}
