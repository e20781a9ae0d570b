/*
 * Builds CategoriesLegacyViewModelFactory, the type injected into the fragment's view model
 * factory field, from a NetworkLiveData and a GetCategoriesLegacyUseCase. get() reads both
 * providers and passes them to newInstance, which calls the constructor directly. create() wraps
 * the two providers in a new factory.
 */
package com.dranelix.android.base.zlayer.features.categories.legacy.viewmodel;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.zlayer.features.categories.legacy.domain.GetCategoriesLegacyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesLegacyViewModelFactory_Factory implements Factory<CategoriesLegacyViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<GetCategoriesLegacyUseCase> getCategoriesLegacyUseCaseProvider;

  public CategoriesLegacyViewModelFactory_Factory(Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetCategoriesLegacyUseCase> getCategoriesLegacyUseCaseProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.getCategoriesLegacyUseCaseProvider = getCategoriesLegacyUseCaseProvider;
  }

  @Override
  public CategoriesLegacyViewModelFactory get() {
    // Each call yields a new CategoriesLegacyViewModelFactory. The providers are read in argument
    // order: network state first, then the use case.
    return newInstance(networkLiveDataProvider.get(), getCategoriesLegacyUseCaseProvider.get());
  }

  public static CategoriesLegacyViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetCategoriesLegacyUseCase> getCategoriesLegacyUseCaseProvider) {
    return new CategoriesLegacyViewModelFactory_Factory(networkLiveDataProvider, getCategoriesLegacyUseCaseProvider);
  }

  public static CategoriesLegacyViewModelFactory newInstance(
      NetworkLiveData networkLiveData, GetCategoriesLegacyUseCase getCategoriesLegacyUseCase) {
    // Both arguments are passed through unchecked, so a null from either provider reaches the
    // constructor.
    return new CategoriesLegacyViewModelFactory(networkLiveData, getCategoriesLegacyUseCase);
  }
}
