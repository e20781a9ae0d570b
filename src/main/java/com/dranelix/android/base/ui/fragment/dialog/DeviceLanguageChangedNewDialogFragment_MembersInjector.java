/*
 * Populates a DeviceLanguageChangedNewDialogFragment under Dagger. The injector holds providers
 * for the tracker, the language setting and the dialog presenter factory, all passed to the
 * constructor or to create. injectMembers fetches one value from each provider per call. It routes
 * the tracker and the language setting through the base dialog fragment's injector, then assigns
 * the presenter factory to the fragment's dialogPresenterFactory field. That field assignment is
 * also exposed as a static method, so it can be performed without an injector instance.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.DeviceLanguageChangedNewPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeviceLanguageChangedNewDialogFragment_MembersInjector
    implements MembersInjector<DeviceLanguageChangedNewDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<DeviceLanguageChangedNewPresenter.Factory> dialogPresenterFactoryProvider;

  public DeviceLanguageChangedNewDialogFragment_MembersInjector(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<DeviceLanguageChangedNewPresenter.Factory> dialogPresenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.dialogPresenterFactoryProvider = dialogPresenterFactoryProvider;
  }

  public static MembersInjector<DeviceLanguageChangedNewDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<DeviceLanguageChangedNewPresenter.Factory> dialogPresenterFactoryProvider) {
    return new DeviceLanguageChangedNewDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, dialogPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(DeviceLanguageChangedNewDialogFragment instance) {
    // Base-class values are set before the subclass field; every call asks the providers again
    // instead of caching earlier results.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectDialogPresenterFactory(instance, dialogPresenterFactoryProvider.get());
  }

  /**
   * The annotation records which field, dialogPresenterFactory on this fragment, the method
   * writes.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.DeviceLanguageChangedNewDialogFragment.dialogPresenterFactory")
  public static void injectDialogPresenterFactory(
      DeviceLanguageChangedNewDialogFragment instance,
      DeviceLanguageChangedNewPresenter.Factory dialogPresenterFactory) {
    instance.dialogPresenterFactory = dialogPresenterFactory;
  }
}
