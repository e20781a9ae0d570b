/*
 * Sets the player fragment's presenterFactory field from a Provider, as a Dagger MembersInjector.
 * Each injectMembers call gets a factory from the provider and passes it to the static
 * injectPresenterFactory, which assigns the package-private field directly. create only wraps the
 * constructor.
 */
package com.dranelix.android.base.ui.fragment.player;

import com.dranelix.android.base.ui.presenter.player.MediaPlayerPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MediaPlayerFragment_MembersInjector implements MembersInjector<MediaPlayerFragment> {
  /**
   * A provider is kept instead of a factory, so the factory is fetched each time members are
   * injected.
   */
  private final Provider<MediaPlayerPresenter.Factory> presenterFactoryProvider;

  public MediaPlayerFragment_MembersInjector(
      Provider<MediaPlayerPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<MediaPlayerFragment> create(
      Provider<MediaPlayerPresenter.Factory> presenterFactoryProvider) {
    return new MediaPlayerFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(MediaPlayerFragment instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.player.MediaPlayerFragment.presenterFactory")
  public static void injectPresenterFactory(MediaPlayerFragment instance,
      MediaPlayerPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
