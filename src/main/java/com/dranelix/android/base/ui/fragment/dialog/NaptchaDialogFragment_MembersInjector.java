/*
 * Injects a NaptchaDialogFragment's three fields. The tracker and language setting are set through
 * the base dialog's injector, then the naptcha presenter factory is set directly. Every
 * injectMembers call takes one fresh value from each stored provider in that order.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.NaptchaDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NaptchaDialogFragment_MembersInjector implements MembersInjector<NaptchaDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  // Provider for the fragment's naptchaPresenterFactory field, read on each injection.
  private final Provider<NaptchaDialogPresenter.Factory> naptchaPresenterFactoryProvider;

  public NaptchaDialogFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<NaptchaDialogPresenter.Factory> naptchaPresenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.naptchaPresenterFactoryProvider = naptchaPresenterFactoryProvider;
  }

  // Static factory equal to the constructor with the same argument order.
  public static MembersInjector<NaptchaDialogFragment> create(Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<NaptchaDialogPresenter.Factory> naptchaPresenterFactoryProvider) {
    return new NaptchaDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, naptchaPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(NaptchaDialogFragment instance) {
    // Base-class fields are set before the fragment's own presenter factory.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectNaptchaPresenterFactory(instance, naptchaPresenterFactoryProvider.get());
  }

  // Assigns the field directly, so this class has to stay in the fragment's package.
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.NaptchaDialogFragment.naptchaPresenterFactory")
  public static void injectNaptchaPresenterFactory(NaptchaDialogFragment instance,
      NaptchaDialogPresenter.Factory naptchaPresenterFactory) {
    instance.naptchaPresenterFactory = naptchaPresenterFactory;
  }
}
