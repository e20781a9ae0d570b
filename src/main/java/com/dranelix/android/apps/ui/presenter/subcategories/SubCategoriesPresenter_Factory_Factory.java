/*
 * Supplies SubCategoriesPresenter.Factory instances for Dagger. Each get() call asks each of the
 * three providers for a value, builds a new factory from them, and passes it through the members
 * injector before returning it. The static create method only wraps the four dependencies in a new
 * instance. The constructor checks for null dependencies with assert statements, which run only
 * when Java assertions are enabled.
 */
package com.dranelix.android.apps.ui.presenter.subcategories;

import com.dranelix.android.apps.ui.flow.category.CategoriesFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SubCategoriesPresenter_Factory_Factory implements Factory<SubCategoriesPresenter.Factory> {
  private final MembersInjector<SubCategoriesPresenter.Factory> factoryMembersInjector;
  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;
  private final Provider<CategoriesFlow> categoriesFlowProvider;

  public SubCategoriesPresenter_Factory_Factory(
      MembersInjector<SubCategoriesPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesFlow> categoriesFlowProvider) {
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert categoriesFlowProvider != null;
    this.categoriesFlowProvider = categoriesFlowProvider;
  }

  @Override
  public SubCategoriesPresenter.Factory get() {
    // Nothing is cached here: every call builds a separate factory. The arguments follow the
    // factory constructor's order of handler, connectivity flow, then categories flow.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new SubCategoriesPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            categoriesFlowProvider.get()));
  }

  public static Factory<SubCategoriesPresenter.Factory> create(
      MembersInjector<SubCategoriesPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesFlow> categoriesFlowProvider) {
    return new SubCategoriesPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        categoriesFlowProvider);
  }
}
