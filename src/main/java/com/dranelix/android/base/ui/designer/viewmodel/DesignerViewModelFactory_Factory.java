/*
 * Builds DesignerViewModelFactory objects through Dagger's Factory interface from three
 * javax.inject Providers held in final fields. Nothing is resolved when the factory is built or by
 * create. Each get() asks the network live data, use case and tracker providers in that order and
 * passes the values to newInstance, which calls the DesignerViewModelFactory constructor, so every
 * call returns a new object. Whether the three dependencies are shared between calls depends only
 * on what the providers return.
 */
package com.dranelix.android.base.ui.designer.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.designer.domain.GetDesignersUseCase;
import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DesignerViewModelFactory_Factory implements Factory<DesignerViewModelFactory> {
  private final Provider<NetworkLiveData> networkLiveDataProvider;

  private final Provider<GetDesignersUseCase> getDesignersUseCaseProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public DesignerViewModelFactory_Factory(Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetDesignersUseCase> getDesignersUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.networkLiveDataProvider = networkLiveDataProvider;
    this.getDesignersUseCaseProvider = getDesignersUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  @Override
  public DesignerViewModelFactory get() {
    // Providers are read here on each call, not at construction, so an error from a provider shows
    // up on get() rather than when this factory is created.
    return newInstance(networkLiveDataProvider.get(), getDesignersUseCaseProvider.get(), appTrackerProvider.get());
  }

  public static DesignerViewModelFactory_Factory create(
      Provider<NetworkLiveData> networkLiveDataProvider,
      Provider<GetDesignersUseCase> getDesignersUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new DesignerViewModelFactory_Factory(networkLiveDataProvider, getDesignersUseCaseProvider, appTrackerProvider);
  }

  public static DesignerViewModelFactory newInstance(NetworkLiveData networkLiveData,
      GetDesignersUseCase getDesignersUseCase, TrackerFacade appTracker) {
    return new DesignerViewModelFactory(networkLiveData, getDesignersUseCase, appTracker);
  }
}
