/*
 * Builds CategoriesNewPresenter.Factory for dagger from four injected providers, then runs the
 * members injector on the new instance. get takes one value from each provider and passes them to
 * the Factory's @Inject constructor in its parameter order. It then returns the result of
 * MembersInjectors.injectMembers. create is a static shorthand for the constructor.
 */
package com.dranelix.android.apps.ui.presenter.categories;

import com.dranelix.android.apps.ui.flow.category.CategoriesTopLevelSummariesNewFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.android.apps.utils.StateManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoriesNewPresenter_Factory_Factory implements Factory<CategoriesNewPresenter.Factory> {
  /**
   * Applied to every Factory built by get, after its constructor has run, for any field or method
   * injection that the Factory declares.
   */
  private final MembersInjector<CategoriesNewPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<CategoriesTopLevelSummariesNewFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider;

  private final Provider<StateManager> stateManagerProvider;

  public CategoriesNewPresenter_Factory_Factory(
      MembersInjector<CategoriesNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesTopLevelSummariesNewFlow.Factory> categoriesTopLevelSummariesFlowFactoryProvider,
      Provider<StateManager> stateManagerProvider) {
    // These are Java assert statements, so the null checks run only when assertions are enabled;
    // otherwise a null provider is stored and get throws NullPointerException when it calls it.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert categoriesTopLevelSummariesFlowFactoryProvider != null;
    this.categoriesTopLevelSummariesFlowFactoryProvider =
        categoriesTopLevelSummariesFlowFactoryProvider;
    assert stateManagerProvider != null;
    this.stateManagerProvider = stateManagerProvider;
  }

  /**
   * Each call builds a new Factory and calls get on every provider again; whether those providers
   * hand back shared instances depends on how they are bound.
   */
  @Override
  public CategoriesNewPresenter.Factory get() {
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new CategoriesNewPresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            categoriesTopLevelSummariesFlowFactoryProvider.get(),
            stateManagerProvider.get()));
  }

  /**
   * Returns a new provider wired with the same five arguments as the constructor, typed as the
   * dagger Factory interface.
   */
  public static Factory<CategoriesNewPresenter.Factory> create(
      MembersInjector<CategoriesNewPresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<CategoriesTopLevelSummariesNewFlow.Factory>
          categoriesTopLevelSummariesFlowFactoryProvider,
      Provider<StateManager> stateManagerProvider) {
    return new CategoriesNewPresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        categoriesTopLevelSummariesFlowFactoryProvider,
        stateManagerProvider);
  }
}
