/*
 * Dagger factory that produces SubCategoriesOldPresenter.Factory instances. get() takes one value
 * from each of the three providers and hands them to newInstance, which calls the Factory's
 * injected constructor in the same argument order. The static create only wraps the providers, so
 * no dependency is fetched until get() runs.
 */
package com.dranelix.android.base.ui.presenter.subcategories.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.flow.category.legacy.CategoriesOldFlow;
import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCategoriesOldPresenter_Factory_Factory implements Factory<SubCategoriesOldPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CategoriesOldFlow> categoriesFlowProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public SubCategoriesOldPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldFlow> categoriesFlowProvider, Provider<TrackerFacade> appTrackerProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    this.categoriesFlowProvider = categoriesFlowProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public SubCategoriesOldPresenter.Factory get() {
    // Each call asks every provider again, so whether the returned factories share their
    // dependencies depends on how those providers are bound.
    return newInstance(connectivityStateFlowProvider.get(), categoriesFlowProvider.get(), appTrackerProvider.get());
  }

  public static SubCategoriesOldPresenter_Factory_Factory create(Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesOldFlow> categoriesFlowProvider, Provider<TrackerFacade> appTrackerProvider) {
    return new SubCategoriesOldPresenter_Factory_Factory(connectivityStateFlowProvider, categoriesFlowProvider, appTrackerProvider);
  }

  /**
   * newInstance lets a caller that already holds the three dependencies build the factory without
   * going through providers.
   */
  public static SubCategoriesOldPresenter.Factory newInstance(ConnectivityStateFlow connectivityStateFlow,
      CategoriesOldFlow categoriesFlow, TrackerFacade appTracker) {
    return new SubCategoriesOldPresenter.Factory(connectivityStateFlow, categoriesFlow, appTracker);
  }
}
