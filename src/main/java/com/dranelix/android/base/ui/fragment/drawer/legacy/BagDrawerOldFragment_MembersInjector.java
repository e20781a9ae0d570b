/*
 * Fills three fields of a BagDrawerOldFragment from providers given at construction: its presenter
 * factory, its bag count setting and its tracker. injectMembers asks each provider for a value in
 * a fixed order (presenter factory, bag count setting, tracker). It hands each value to a static
 * setter that writes the matching field directly, so those fields must not be private in the
 * fragment. The static setters can also be called on their own with a value already in hand, which
 * skips the providers.
 */
package com.dranelix.android.base.ui.fragment.drawer.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.presenter.drawer.legacy.BagDrawerOldPresenter;
import com.dranelix.persistence.settings.BagCountAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BagDrawerOldFragment_MembersInjector implements MembersInjector<BagDrawerOldFragment> {
  private final Provider<BagDrawerOldPresenter.Factory> presenterFactoryProvider;

  private final Provider<BagCountAppSetting> bagCountAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  public BagDrawerOldFragment_MembersInjector(Provider<BagDrawerOldPresenter.Factory> presenterFactoryProvider, Provider<BagCountAppSetting> bagCountAppSettingProvider, Provider<TrackerFacade> appTrackerProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.bagCountAppSettingProvider = bagCountAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
  }

  /**
   * Does the same as the constructor. The providers stay unresolved, so no value is fetched until
   * injectMembers runs.
   */
  public static MembersInjector<BagDrawerOldFragment> create(
      Provider<BagDrawerOldPresenter.Factory> presenterFactoryProvider,
      Provider<BagCountAppSetting> bagCountAppSettingProvider, Provider<TrackerFacade> appTrackerProvider) {
    return new BagDrawerOldFragment_MembersInjector(presenterFactoryProvider, bagCountAppSettingProvider, appTrackerProvider);
  }

  @Override
  public void injectMembers(BagDrawerOldFragment instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectBagCountAppSetting(instance, bagCountAppSettingProvider.get());
    injectAppTracker(instance, appTrackerProvider.get());
  }

  /**
   * The annotation records the full name of the fragment field that this setter writes.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.drawer.legacy.BagDrawerOldFragment.presenterFactory")
  public static void injectPresenterFactory(BagDrawerOldFragment instance,
      BagDrawerOldPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.drawer.legacy.BagDrawerOldFragment.bagCountAppSetting")
  public static void injectBagCountAppSetting(BagDrawerOldFragment instance,
      BagCountAppSetting bagCountAppSetting) {
    instance.bagCountAppSetting = bagCountAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.drawer.legacy.BagDrawerOldFragment.appTracker")
  public static void injectAppTracker(BagDrawerOldFragment instance, TrackerFacade appTracker) {
    instance.appTracker = appTracker;
  }
}
