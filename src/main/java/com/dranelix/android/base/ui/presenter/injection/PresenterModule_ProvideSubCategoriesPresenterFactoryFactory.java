/*
 * Supplies a SubCategoriesOldPresenter.Factory to Dagger. get() resolves the ConnectivityStateFlow
 * and then the CategoriesOldFlow, and passes them with the PresenterModule to the module's
 * provideSubCategoriesPresenterFactory. It does so through the static method of the same name,
 * which rejects a null result. Construction only stores the providers.
 */
package com.dranelix.android.base.ui.presenter.injection;

import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.base.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterModule_ProvideSubCategoriesPresenterFactoryFactory implements Factory<SubCategoriesOldPresenter.Factory> {
  private final PresenterModule module;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Provides a CategoriesOldFlow instance, passed to the module as its second argument,
   * categoriesFlow.
   */
  private final Provider<CategoriesOldFlow> categoriesFlowProvider;

  public PresenterModule_ProvideSubCategoriesPresenterFactoryFactory(PresenterModule module,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldFlow> categoriesFlowProvider) {
    this.module = module;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.categoriesFlowProvider = categoriesFlowProvider;
  }

  /**
   * Each call runs the module method again; this class keeps no result.
   */
  @Override
  public SubCategoriesOldPresenter.Factory get() {
    return provideSubCategoriesPresenterFactory(module, connectivityStateFlowProvider.get(), categoriesFlowProvider.get());
  }

  public static PresenterModule_ProvideSubCategoriesPresenterFactoryFactory create(
      PresenterModule module, Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldFlow> categoriesFlowProvider) {
    return new PresenterModule_ProvideSubCategoriesPresenterFactoryFactory(module, connectivityStateFlowProvider, categoriesFlowProvider);
  }

  public static SubCategoriesOldPresenter.Factory provideSubCategoriesPresenterFactory(
      PresenterModule module, ConnectivityStateFlow connectivityStateFlow,
      CategoriesOldFlow categoriesFlow) {
    // Dagger's checkNotNull turns a null from the module into a NullPointerException with this
    // message; otherwise the result passes through unchanged.
    return Preconditions.checkNotNull(module.provideSubCategoriesPresenterFactory(connectivityStateFlow, categoriesFlow), "Cannot return null from a non-@Nullable @Provides method");
  }
}
