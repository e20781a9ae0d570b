/*
 * Fills the injected fields of a DeviceLanguageChangedOldDialogFragment from three providers. The
 * tracker and the language setting belong to the base dialog fragment, so
 * BaseDialogFragment_MembersInjector's static helpers write them. The presenter factory belongs to
 * this fragment and is written by injectPresenterFactory. injectMembers does these three writes in
 * that order and resolves one value from each provider per call.
 */
package com.dranelix.android.base.ui.fragment.dialog.legacy;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.legacy.DeviceLanguageChangedOldPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeviceLanguageChangedOldDialogFragment_MembersInjector implements MembersInjector<DeviceLanguageChangedOldDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Supplies the factory that the fragment returns from getPresenterFactory.
   */
  private final Provider<DeviceLanguageChangedOldPresenter.Factory> presenterFactoryProvider;

  public DeviceLanguageChangedOldDialogFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<DeviceLanguageChangedOldPresenter.Factory> presenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  /**
   * Static entry point that wraps the three providers in a new injector without resolving any of
   * them.
   */
  public static MembersInjector<DeviceLanguageChangedOldDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider, Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<DeviceLanguageChangedOldPresenter.Factory> presenterFactoryProvider) {
    return new DeviceLanguageChangedOldDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(DeviceLanguageChangedOldDialogFragment instance) {
    // The base-class fields are set through the base injector's helpers, so this class repeats no
    // base-class field handling.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  /**
   * Writes only the presenterFactory field named in the annotation, and can be called on its own
   * with any instance and factory.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.legacy.DeviceLanguageChangedOldDialogFragment.presenterFactory")
  public static void injectPresenterFactory(DeviceLanguageChangedOldDialogFragment instance,
      DeviceLanguageChangedOldPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
