package com.dranelix.android.base.ui.fragment.designer.legacy;

import com.dranelix.android.base.ui.presenter.designer.legacy.DesignerOldPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills DesignerOldFragment.presenterFactory by direct assignment. That field must stay
 * non-private and non-final.
 */
public final class DesignerOldFragment_MembersInjector implements MembersInjector<DesignerOldFragment> {
  private final Provider<DesignerOldPresenter.Factory> presenterFactoryProvider;

  public DesignerOldFragment_MembersInjector(
      Provider<DesignerOldPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  @Override
  public void injectMembers(DesignerOldFragment instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  public static MembersInjector<DesignerOldFragment> create(
      Provider<DesignerOldPresenter.Factory> presenterFactoryProvider) {
    return new DesignerOldFragment_MembersInjector(presenterFactoryProvider);
  }

  /**
   * The annotation string must name the field exactly. Renaming the field requires updating it.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.designer.legacy.DesignerOldFragment.presenterFactory")
  public static void injectPresenterFactory(DesignerOldFragment instance,
      DesignerOldPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
