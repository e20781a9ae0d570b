/*
 * Fills EventNewFragment's internalPresenterFactory field from a Provider, calling get() once per
 * injectMembers call.
 */
package com.dranelix.android.apps.ui.fragment.event;

import com.dranelix.android.apps.ui.presenter.event.EventNewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventNewFragment_MembersInjector implements MembersInjector<EventNewFragment> {
  private final Provider<EventNewPresenter.Factory> internalPresenterFactoryProvider;

  public EventNewFragment_MembersInjector(Provider<EventNewPresenter.Factory> internalPresenterFactoryProvider) {
    assert internalPresenterFactoryProvider != null;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<EventNewFragment> create(Provider<EventNewPresenter.Factory> internalPresenterFactoryProvider) {
    return new EventNewFragment_MembersInjector(internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(EventNewFragment instance) {
    // A null instance fails with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.internalPresenterFactory = internalPresenterFactoryProvider.get();
  }
}
