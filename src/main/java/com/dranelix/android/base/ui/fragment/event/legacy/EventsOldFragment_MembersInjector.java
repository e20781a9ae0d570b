/*
 * Sets the fragment's presenterFactory field from a Provider, as a Dagger MembersInjector.
 * injectMembers asks the provider for a factory on each call and passes it to the static
 * injectPresenterFactory, which writes the package-private field directly; create is a static
 * shortcut for the constructor.
 */
package com.dranelix.android.base.ui.fragment.event.legacy;

import com.dranelix.android.base.ui.presenter.event.legacy.EventsOldPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class EventsOldFragment_MembersInjector implements MembersInjector<EventsOldFragment> {
  /**
   * A provider is held rather than a factory, so each injectMembers call obtains the factory at
   * that moment.
   */
  private final Provider<EventsOldPresenter.Factory> presenterFactoryProvider;

  public EventsOldFragment_MembersInjector(Provider<EventsOldPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<EventsOldFragment> create(Provider<EventsOldPresenter.Factory> presenterFactoryProvider) {
    return new EventsOldFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(EventsOldFragment instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.event.legacy.EventsOldFragment.presenterFactory")
  public static void injectPresenterFactory(EventsOldFragment instance,
      EventsOldPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
