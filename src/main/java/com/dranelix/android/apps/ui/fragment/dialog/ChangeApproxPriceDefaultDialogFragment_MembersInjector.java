/*
 * Fills the dependencies of ChangeApproxPriceDefaultDialogFragment from two providers.
 * injectMembers first sets the inherited language setting through
 * BaseDialogFragment_MembersInjector, then the fragment's own presenterFactory field. create is
 * the static entry point that builds the injector. injectPresenterFactory sets only the presenter
 * factory and leaves the language setting untouched.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.ChangeApproxPriceDefaultDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeApproxPriceDefaultDialogFragment_MembersInjector implements MembersInjector<ChangeApproxPriceDefaultDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<ChangeApproxPriceDefaultDialogPresenter.Factory> presenterFactoryProvider;

  public ChangeApproxPriceDefaultDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ChangeApproxPriceDefaultDialogPresenter.Factory> presenterFactoryProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later at get().
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<ChangeApproxPriceDefaultDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<ChangeApproxPriceDefaultDialogPresenter.Factory> presenterFactoryProvider) {
    return new ChangeApproxPriceDefaultDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeApproxPriceDefaultDialogFragment instance) {
    // A null target is rejected up front, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited member is set first, then the subclass field, so the fragment is fully
    // populated when this returns.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    // Calls get() once per injection; whether that yields a shared instance depends on the
    // provider.
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(ChangeApproxPriceDefaultDialogFragment instance,
      Provider<ChangeApproxPriceDefaultDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
