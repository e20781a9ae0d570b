/*
 * Fills three fields of a ReturnOrderDialogFragment: the tracker and language setting that belong
 * to its base dialog class, and its own presenter factory. The two base fields are written through
 * the static setters of BaseDialogFragment_MembersInjector, so this class keeps a setter only for
 * the field the dialog itself declares. The constructor captures the providers once, and each
 * injectMembers call queries them again.
 */
package com.dranelix.android.base.ui.fragment.orders;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.orders.ReturnOrderDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReturnOrderDialogFragment_MembersInjector
    implements MembersInjector<ReturnOrderDialogFragment> {
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ReturnOrderDialogPresenter.Factory> internalPresenterFactoryProvider;

  public ReturnOrderDialogFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ReturnOrderDialogPresenter.Factory> internalPresenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.internalPresenterFactoryProvider = internalPresenterFactoryProvider;
  }

  public static MembersInjector<ReturnOrderDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ReturnOrderDialogPresenter.Factory> internalPresenterFactoryProvider) {
    return new ReturnOrderDialogFragment_MembersInjector(appTrackerProvider,
        languageOldAppSettingProvider, internalPresenterFactoryProvider);
  }

  @Override
  public void injectMembers(ReturnOrderDialogFragment instance) {
    // Base-class fields are set before the subclass field, and each provider's get runs in this
    // order, so a provider that throws leaves the later fields unset.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectInternalPresenterFactory(instance, internalPresenterFactoryProvider.get());
  }

  /**
   * Static, so this one field can be set without building the whole injector; the field is written
   * with no null check.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.orders.ReturnOrderDialogFragment.internalPresenterFactory")
  public static void injectInternalPresenterFactory(ReturnOrderDialogFragment instance,
      ReturnOrderDialogPresenter.Factory internalPresenterFactory) {
    instance.internalPresenterFactory = internalPresenterFactory;
  }
}
