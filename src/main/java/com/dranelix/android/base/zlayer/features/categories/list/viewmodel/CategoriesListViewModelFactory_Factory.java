/*
 * Builds CategoriesListViewModelFactory instances for dependency injection from two providers, one
 * for NetworkLiveData and one for GetTopLevelCategoriesUseCase. Each get() asks both providers for
 * a value and passes them to newInstance. Whether those values are shared or fresh depends on how
 * the providers are bound, not on this class.
 */
package com.dranelix.android.base.zlayer.features.categories.list.viewmodel;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.zlayer.features.categories.list.domain.GetTopLevelCategoriesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesListViewModelFactory_Factory implements Factory<CategoriesListViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<GetTopLevelCategoriesUseCase> getTopLevelCategoriesUseCaseProvider;

  public CategoriesListViewModelFactory_Factory(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetTopLevelCategoriesUseCase> getTopLevelCategoriesUseCaseProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.getTopLevelCategoriesUseCaseProvider = getTopLevelCategoriesUseCaseProvider;
  }

  @Override
  public CategoriesListViewModelFactory get() {
    // Both providers are resolved on every call and nothing is cached, so two get() calls yield
    // two separate factory objects.
    return newInstance(
        networkLiveDataProvider.get(), getTopLevelCategoriesUseCaseProvider.get());
  }

  public static CategoriesListViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetTopLevelCategoriesUseCase> getTopLevelCategoriesUseCaseProvider) {
    return new CategoriesListViewModelFactory_Factory(networkLiveDataProvider, getTopLevelCategoriesUseCaseProvider);
  }

  /**
   * Constructs directly without providers, passing the network state first and the use case
   * second, with no null checks on either argument.
   */
  public static CategoriesListViewModelFactory newInstance(
      NetworkLiveData networkLiveData, GetTopLevelCategoriesUseCase getTopLevelCategoriesUseCase) {
    return new CategoriesListViewModelFactory(networkLiveData, getTopLevelCategoriesUseCase);
  }
}
