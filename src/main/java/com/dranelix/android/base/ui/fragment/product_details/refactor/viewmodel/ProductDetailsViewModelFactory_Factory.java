/*
 * Supplies ProductDetailsViewModelFactory objects for Dagger. The factory holds nine providers,
 * one for each constructor argument: the brand, the product-details item factory, six use cases
 * and the tracker. get() resolves every provider and hands the values to newInstance, which calls
 * the constructor directly. The static create mirrors the constructor, so this factory can be
 * built without the object graph.
 */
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

import javax.inject.Provider;

public final class ProductDetailsViewModelFactory_Factory implements Factory<ProductDetailsViewModelFactory> {
  /**
   * Each field is a provider rather than a value, so the dependency is resolved only when get()
   * runs, and again on every call.
   */
  private final Provider<Brand> brandProvider;

  private final Provider<ProductDetailsFactory> productDetailsFactoryProvider;

  private final Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider;

  private final Provider<GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider;

  private final Provider<GetCountryUseCase> getCountryUseCaseProvider;

  private final Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider;

  private final Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider;

  private final Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider;

  private final Provider<ProductDetailsTracker> trackerProvider;

  /**
   * Only stores the nine providers. No provider is called here, so building this factory creates
   * none of the dependencies.
   */
  public ProductDetailsViewModelFactory_Factory(Provider<Brand> brandProvider,
      Provider<ProductDetailsFactory> productDetailsFactoryProvider,
      Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider,
      Provider<GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<ProductDetailsTracker> trackerProvider) {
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
   * Takes the same nine providers in the same order as the constructor and only forwards them.
   */
  public static ProductDetailsViewModelFactory_Factory create(Provider<Brand> brandProvider,
      Provider<ProductDetailsFactory> productDetailsFactoryProvider,
      Provider<GetProductDetailsUseCase> getProductDetailsUseCaseProvider,
      Provider<GetCurrencyRateUseCase> getCurrencyRateUseCaseProvider,
      Provider<GetCountryUseCase> getCountryUseCaseProvider,
      Provider<AddItemToBagUseCase> addItemToBagUseCaseProvider,
      Provider<AddItemToWishListUseCase> addItemToWishListUseCaseProvider,
      Provider<GetRecommendationsUseCase> getRecommendationsUseCaseProvider,
      Provider<ProductDetailsTracker> trackerProvider) {
    return new ProductDetailsViewModelFactory_Factory(brandProvider, productDetailsFactoryProvider, getProductDetailsUseCaseProvider, getCurrencyRateUseCaseProvider, getCountryUseCaseProvider, addItemToBagUseCaseProvider, addItemToWishListUseCaseProvider, getRecommendationsUseCaseProvider, trackerProvider);
  }

  /**
   * Takes values that are already resolved instead of providers, so the caller decides where each
   * dependency comes from. The argument order matches the ProductDetailsViewModelFactory
   * constructor.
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
    // Java evaluates the arguments left to right, so each provider is called once in constructor
    // order. If a provider throws, construction stops before the later providers run. Every get()
    // yields a new ProductDetailsViewModelFactory.
    return newInstance(brandProvider.get(), productDetailsFactoryProvider.get(), getProductDetailsUseCaseProvider.get(), getCurrencyRateUseCaseProvider.get(), getCountryUseCaseProvider.get(), addItemToBagUseCaseProvider.get(), addItemToWishListUseCaseProvider.get(), getRecommendationsUseCaseProvider.get(), trackerProvider.get());
  }
}
