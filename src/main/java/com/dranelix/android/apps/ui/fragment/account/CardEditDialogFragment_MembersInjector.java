/*
 * Fills the injected fields of CardEditDialogFragment from Dagger providers. injectMembers first
 * sets the base class's language setting through the base injector, then takes a presenter factory
 * from its provider and stores it in presenterFactory. The static injectPresenterFactory does only
 * that second step, and create builds the injector from the two providers.
 */
package com.dranelix.android.apps.ui.fragment.account;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.account.CardEditDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardEditDialogFragment_MembersInjector
    implements MembersInjector<CardEditDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  private final Provider<CardEditDialogPresenter.Factory> presenterFactoryProvider;

  public CardEditDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CardEditDialogPresenter.Factory> presenterFactoryProvider) {
    // These null checks run only when the JVM has assertions enabled.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<CardEditDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<CardEditDialogPresenter.Factory> presenterFactoryProvider) {
    return new CardEditDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider);
  }

  @Override
  public void injectMembers(CardEditDialogFragment instance) {
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    // get() is called on every injection, so the provider's binding decides whether instances are
    // shared.
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectPresenterFactory(
      CardEditDialogFragment instance,
      Provider<CardEditDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }
}
