/*
 * Registers SubCategoriesNewPresenter.Factory with the dependency graph so it can be injected.
 * Callers obtain it through get(), and the static create builds the same object as the
 * constructor, with arguments in the same order.
 */
package com.dranelix.android.apps.ui.presenter.subcategories;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Supplies SubCategoriesNewPresenter.Factory, building a new one from the connectivity provider on
 * every get(). The handler provider is still taken, but the Factory constructor does not use it.
 */
public final class SubCategoriesNewPresenter_Factory_Factory implements Factory<SubCategoriesNewPresenter.Factory> {
  /**
   * Run on each new Factory after it is constructed, so any injected fields or methods it declares
   * are filled before it is handed out.
   */
  private final MembersInjector<SubCategoriesNewPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  /**
   * Queried on every get(), so each Factory receives whatever flow the provider returns at that
   * moment; whether that is shared or new depends on its binding.
   */
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public SubCategoriesNewPresenter_Factory_Factory(
      MembersInjector<SubCategoriesNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    // Checked only when Java assertions are enabled; otherwise a null is stored and surfaces on
    // first use.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public SubCategoriesNewPresenter.Factory get() {
    // The Factory constructor takes only the connectivity flow. Members are injected before
    // return.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new SubCategoriesNewPresenter.Factory(connectivityStateFlowProvider.get()));
  }

  public static Factory<SubCategoriesNewPresenter.Factory> create(
      MembersInjector<SubCategoriesNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new SubCategoriesNewPresenter_Factory_Factory(
        factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider);
  }
}
