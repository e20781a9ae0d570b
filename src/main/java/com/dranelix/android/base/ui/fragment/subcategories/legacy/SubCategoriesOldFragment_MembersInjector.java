/*
 * Dagger MembersInjector that fills SubCategoriesOldFragment's two @Inject fields, the presenter
 * factory and the tracker, from the providers passed at construction. injectMembers asks each
 * provider for a value on every call. It assigns each value through the matching static method,
 * which writes the package-visible field directly.
 */
package com.dranelix.android.base.ui.fragment.subcategories.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.presenter.subcategories.legacy.SubCategoriesOldPresenter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SubCategoriesOldFragment_MembersInjector
    implements MembersInjector<SubCategoriesOldFragment> {
  /**
   * Holds the source of presenter factories; whether get() returns a new or a shared instance
   * depends on how it is bound.
   */
  private final Provider<SubCategoriesOldPresenter.Factory> presenterFactoryProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public SubCategoriesOldFragment_MembersInjector(
      Provider<SubCategoriesOldPresenter.Factory> presenterFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  public static MembersInjector<SubCategoriesOldFragment> create(
      Provider<SubCategoriesOldPresenter.Factory> presenterFactoryProvider,
      Provider<TrackerFacade> appTrackerProvider) {
    return new SubCategoriesOldFragment_MembersInjector(presenterFactoryProvider, appTrackerProvider);
  }

  /**
   * The presenter factory is assigned before the tracker, one provider lookup each.
   */
  @Override
  public void injectMembers(SubCategoriesOldFragment instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method assigns.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.subcategories.legacy.SubCategoriesOldFragment.presenterFactory")
  public static void injectPresenterFactory(SubCategoriesOldFragment instance,
      SubCategoriesOldPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.subcategories.legacy.SubCategoriesOldFragment.appTracker")
  public static void injectAppTracker(SubCategoriesOldFragment instance,
      TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
