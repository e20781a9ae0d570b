/*
 * Fills four fields of the porter landing fragment in one pass: an image URL factory, the session
 * manager, a language setting and a tablet flag. Each comes from its own Dagger provider, stored
 * by the constructor or create and queried again on every injectMembers call. The fragment must
 * already exist, because injection only assigns fields and never constructs it.
 */
package com.dranelix.android.apps.ui.fragment.porter;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PorterLandingFragment_MembersInjector
    implements MembersInjector<PorterLandingFragment> {
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * A provider of a boxed Boolean, so the tablet flag is resolved through the graph like any other
   * dependency rather than fixed when the injector is built.
   */
  private final Provider<Boolean> isTabletProvider;

  public PorterLandingFragment_MembersInjector(
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert isTabletProvider != null;
    this.isTabletProvider = isTabletProvider;
  }

  public static MembersInjector<PorterLandingFragment> create(
      Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<Boolean> isTabletProvider) {
    return new PorterLandingFragment_MembersInjector(
        imageUrlFactoryProvider, sessionManagerProvider, languageOldAppSettingProvider, isTabletProvider);
  }

  @Override
  public void injectMembers(PorterLandingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if one provider throws, the fields before it are
    // already assigned and the rest keep their old values.
    instance.imageUrlFactory = imageUrlFactoryProvider.get();
    instance.sessionManager = sessionManagerProvider.get();
    instance.languageOldAppSetting = languageOldAppSettingProvider.get();
    instance.isTablet = isTabletProvider.get();
  }
}
