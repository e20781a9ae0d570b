/*
 * Fills the injected fields of a FabFilterDialogFragment from two javax.inject providers. The
 * language setting provider is handed to the base dialog injector, and the presenter factory is
 * read with get() and stored straight into the fragment. Both providers are fixed at construction.
 * injectMembers draws a new value from each one on every call, so what gets stored depends on each
 * provider's scope.
 */
package com.dranelix.android.apps.ui.fragment.dialog;

import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.apps.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.dialog.FabFilterDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("NullableProblems")
public final class FabFilterDialogFragment_MembersInjector implements MembersInjector<FabFilterDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<FabFilterDialogPresenter.Factory> presenterFactoryProvider;

  public FabFilterDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<FabFilterDialogPresenter.Factory> presenterFactoryProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null provider is stored
    // and surfaces later as a NullPointerException once injectMembers uses it.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<FabFilterDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<FabFilterDialogPresenter.Factory> presenterFactoryProvider) {
    return new FabFilterDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(FabFilterDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first, then this class's own field, so the inherited setting is
    // in place before the subclass field.
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(
      FabFilterDialogFragment instance,
      Provider<FabFilterDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
