/*
 * Sets DesignerOldFragment's presenterFactory field from a Provider, fetching the value from it on
 * each injection. Instances come from create or the constructor. injectMembers rejects a null
 * fragment, while the static injectPresenterFactory writes the field with no such check.
 */
package com.dranelix.android.apps.ui.fragment.designer.legacy;

import com.dranelix.android.apps.ui.presenter.designer.legacy.DesignerOldPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DesignerOldFragment_MembersInjector implements MembersInjector<DesignerOldFragment> {
  private final Provider<DesignerOldPresenter.Factory> presenterFactoryProvider;

  public DesignerOldFragment_MembersInjector(
      Provider<DesignerOldPresenter.Factory> presenterFactoryProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is only
    // noticed when get is first called.
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<DesignerOldFragment> create(
      Provider<DesignerOldPresenter.Factory> presenterFactoryProvider) {
    return new DesignerOldFragment_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(DesignerOldFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(
      DesignerOldFragment instance, Provider<DesignerOldPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
