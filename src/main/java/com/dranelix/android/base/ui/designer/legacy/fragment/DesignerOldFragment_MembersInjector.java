/*
 * Fills two fields of DesignerOldFragment, its presenter factory and its analytics tracker,
 * through Dagger's MembersInjector contract. Each injectMembers call resolves both providers once
 * and passes each result to a static setter that writes the field directly, presenter factory
 * first and tracker second. The static setters can also be called on their own to set a single
 * field.
 */
package com.dranelix.android.base.ui.designer.legacy.fragment;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.designer.legacy.presenter.DesignerOldPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DesignerOldFragment_MembersInjector implements MembersInjector<DesignerOldFragment> {
  /**
   * Resolved on each injectMembers call; the fragment keeps the Factory instance it received, not
   * the provider.
   */
  private final Provider<DesignerOldPresenter.Factory> presenterFactoryProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public DesignerOldFragment_MembersInjector(Provider<DesignerOldPresenter.Factory> presenterFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<DesignerOldFragment> create(
      Provider<DesignerOldPresenter.Factory> presenterFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new DesignerOldFragment_MembersInjector(presenterFactoryProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(DesignerOldFragment instance) {
    // The two fields do not depend on each other, so this order only decides which provider is
    // queried first.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.designer.legacy.fragment.DesignerOldFragment.presenterFactory")
  public static void injectPresenterFactory(DesignerOldFragment instance,
      DesignerOldPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.designer.legacy.fragment.DesignerOldFragment.appTracker")
  public static void injectAppTracker(DesignerOldFragment instance, TrackerFacade appTracker) {
    // Plain field assignment, which requires the field to be non-private and visible from this
    // package.
    instance.appTracker = appTracker;
  }
}
