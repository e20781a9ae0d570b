/*
 * A Dagger members injector that fills HelpPageFragment's presenterFactory field from a provider,
 * either through an instance built by create() or through the static helper.
 */
package com.dranelix.android.apps.ui.fragment.help;

import com.dranelix.android.apps.ui.presenter.help.HelpPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpPageFragment_MembersInjector implements MembersInjector<HelpPageFragment> {
  private final Provider<HelpPagePresenter.Factory> presenterFactoryProvider;

  public HelpPageFragment_MembersInjector(
      Provider<HelpPagePresenter.Factory> presenterFactoryProvider) {
    // Java asserts run only when assertions are enabled, so otherwise a null provider first fails
    // at get() in injectMembers.
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<HelpPageFragment> create(
      Provider<HelpPagePresenter.Factory> presenterFactoryProvider) {
    return new HelpPageFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(HelpPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection, so whether fragments share one factory depends
    // on how the provider is bound.
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(
      HelpPageFragment instance, Provider<HelpPagePresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
