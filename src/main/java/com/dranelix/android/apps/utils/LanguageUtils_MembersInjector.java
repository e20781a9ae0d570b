/*
 * Fills the three language dependencies of an existing LanguageUtils. The constructor, or create,
 * keeps one Provider per dependency, and injectMembers later pulls a value from each and passes it
 * to the matching setter.
 */
package com.dranelix.android.apps.utils;

import com.dranelix.android.apps.core.database.room.dao.LanguageDao;
import com.dranelix.android.apps.core.persistence.settings.LanguageNewAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageUtils_MembersInjector implements MembersInjector<LanguageUtils> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
  private final Provider<LanguageNewAppSetting> languageNewAppSettingProvider;
  private final Provider<LanguageDao> languageDaoProvider;

  public LanguageUtils_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageDao> languageDaoProvider) {
    // These asserts only run when Java assertions are enabled.
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert languageNewAppSettingProvider != null;
    this.languageNewAppSettingProvider = languageNewAppSettingProvider;
    assert languageDaoProvider != null;
    this.languageDaoProvider = languageDaoProvider;
  }

  public static MembersInjector<LanguageUtils> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<LanguageNewAppSetting> languageNewAppSettingProvider,
      Provider<LanguageDao> languageDaoProvider) {
    return new LanguageUtils_MembersInjector(
        languageOldAppSettingProvider, languageNewAppSettingProvider, languageDaoProvider);
  }

  @Override
  public void injectMembers(LanguageUtils instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on how each
    // provider is scoped.
    instance.setLanguageOldAppSetting(languageOldAppSettingProvider.get());
    instance.setLanguageNewAppSetting(languageNewAppSettingProvider.get());
    instance.setLanguageDao(languageDaoProvider.get());
  }
}
