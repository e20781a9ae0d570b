/*
 * Fills the injectable fields of a FabFilterDialogFragment through Dagger's MembersInjector
 * contract. Each injectMembers call asks every provider for one value and assigns them in a fixed
 * order: the tracker and language setting through the base dialog's injector, then this fragment's
 * presenter factory.
 */
package com.dranelix.android.base.ui.fragment.dialog;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.base.ui.presenter.dialog.FabFilterDialogPresenter;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FabFilterDialogFragment_MembersInjector implements MembersInjector<FabFilterDialogFragment> {
  // Providers are stored rather than values, so each injectMembers call fetches whatever its
  // binding supplies at that moment.
  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<FabFilterDialogPresenter.Factory> presenterFactoryProvider;

  public FabFilterDialogFragment_MembersInjector(Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<FabFilterDialogPresenter.Factory> presenterFactoryProvider) {
    this.appTrackerProvider = appTrackerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  // Static factory equal to calling the constructor with the same three providers in the same
  // order.
  public static MembersInjector<FabFilterDialogFragment> create(
      Provider<TrackerFacade> appTrackerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<FabFilterDialogPresenter.Factory> presenterFactoryProvider) {
    return new FabFilterDialogFragment_MembersInjector(appTrackerProvider, languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(FabFilterDialogFragment instance) {
    // Base-class fields are set first, through the base dialog's own injector methods.
    BaseDialogFragment_MembersInjector.injectAppTracker(instance, appTrackerProvider.get());
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  // Assigns the field directly, so this class must share the fragment's package to reach the
  // non-private field; the annotation records which field is targeted.
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.dialog.FabFilterDialogFragment.presenterFactory")
  public static void injectPresenterFactory(FabFilterDialogFragment instance,
      FabFilterDialogPresenter.Factory presenterFactory) {
    // Overwrites any earlier value; whatever the provider returned is stored unchanged.
    instance.presenterFactory = presenterFactory;
  }
}
