/*
 * Supplies MediaPlayerPresenter.Factory instances through Dagger's Factory interface: get pulls a
 * ConnectivityStateFlow from its provider and builds a new factory on each call, while create and
 * newInstance let callers build this provider or a factory directly.
 */
package com.dranelix.android.base.ui.presenter.player;

import com.dranelix.android.base.ui.flow.state.ConnectivityStateFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerPresenter_Factory_Factory implements Factory<MediaPlayerPresenter.Factory> {
  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  public MediaPlayerPresenter_Factory_Factory(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
  }

  @Override
  public MediaPlayerPresenter.Factory get() {
    // Asks the provider afresh on every call, so no factory is cached here.
    return newInstance(connectivityStateFlowProvider.get());
  }

  public static MediaPlayerPresenter_Factory_Factory create(
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider) {
    return new MediaPlayerPresenter_Factory_Factory(connectivityStateFlowProvider);
  }

  public static MediaPlayerPresenter.Factory newInstance(
      ConnectivityStateFlow connectivityStateFlow) {
    return new MediaPlayerPresenter.Factory(connectivityStateFlow);
  }
}
