package com.dranelix.android.base.ui.fragment.orders;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.orders.ReturnOrderDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import f.a.a;

/**
 * Injector for ReturnOrderDialogFragment that fills its inherited BaseDialogFragment fields as
 * well as its own presenter factory.
 */
public final class ReturnOrderDialogFragment_MembersInjector
    implements MembersInjector<ReturnOrderDialogFragment> {
  private final a<TrackerFacade> appTrackerProvider;

  private final a<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final a<ReturnOrderDialogPresenter.Factory> internalPresenterFactoryProvider;

  public ReturnOrderDialogFragment_MembersInjector(a<TrackerFacade> appTrackerProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider,
      a<ReturnOrderDialogPresenter.Factory> internalPresenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<ReturnOrderDialogFragment> create(
      a<TrackerFacade> appTrackerProvider,
      a<LanguageOldAppSetting> languageOldAppSettingProvider,
      a<ReturnOrderDialogPresenter.Factory> internalPresenterFactoryProvider) {
    return new ReturnOrderDialogFragment_MembersInjector(appTrackerProvider,
        languageOldAppSettingProvider, internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(ReturnOrderDialogFragment instance) {
    // Base-class fields are written before the subclass field, following Dagger's superclass-first
    // order. A new injected field on the base dialog class must also be added here.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  /**
   * This method is static, so a factory can be set directly without a provider. The string must
   * follow the field's name.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.orders.ReturnOrderDialogFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(ReturnOrderDialogFragment instance,
      ReturnOrderDialogPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
