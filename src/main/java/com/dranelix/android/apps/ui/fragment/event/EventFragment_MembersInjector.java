/*
 * Supplies EventFragment's presenterFactory field from a Provider. Each injection calls get() on
 * the provider once and assigns the result directly to the field.
 */
package com.dranelix.android.apps.ui.fragment.event;

import com.dranelix.android.apps.ui.presenter.event.legacy.EventPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventFragment_MembersInjector implements MembersInjector<EventFragment> {
  private final Provider<EventPresenter.Factory> presenterFactoryProvider;

  public EventFragment_MembersInjector(Provider<EventPresenter.Factory> presenterFactoryProvider) {
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<EventFragment> create(Provider<EventPresenter.Factory> presenterFactoryProvider) {
    return new EventFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(EventFragment instance) {
    // A null target is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  /**
   * Static variant that takes the provider per call and skips the null check on the instance.
   */
  public static void injectPresenterFactory(EventFragment instance, Provider<EventPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
