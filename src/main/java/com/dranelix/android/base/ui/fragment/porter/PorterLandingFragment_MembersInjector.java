/*
 * Supplies four fields of a PorterLandingFragment under Dagger's MembersInjector contract: an
 * image URL factory, a session manager, a language setting and a tablet flag. The constructor
 * captures a separate provider for each field. injectMembers reads the providers one by one and
 * passes each result to a matching static setter that assigns the fragment field directly. Unlike
 * the return dialog injector, nothing here delegates to a base-class injector.
 */
package com.dranelix.android.base.ui.fragment.porter;

import com.dranelix.api.client.lad.client.ImageUrlFactory;
import com.dranelix.android.base.core.persistence.legacy.SessionManager;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PorterLandingFragment_MembersInjector
    implements MembersInjector<PorterLandingFragment> {
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;

  /**
   * Boxed Boolean provider feeding a primitive boolean setter, so the value is unboxed in
   * injectMembers, and a null from the provider would throw NullPointerException there.
   */
  private final Provider<Boolean> isTabletProvider;

  public PorterLandingFragment_MembersInjector(Provider<ImageUrlFactory> imageUrlFactoryProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Boolean> isTabletProvider) {
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    this.isTabletProvider = isTabletProvider;
  }

  public static MembersInjector<PorterLandingFragment> create(
      Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider, Provider<Boolean> isTabletProvider) {
    return new PorterLandingFragment_MembersInjector(imageUrlFactoryProvider, sessionManagerProvider, languageOldAppSettingProvider, isTabletProvider);
  }

  @Override
  public void injectMembers(PorterLandingFragment instance) {
    // Each get is evaluated just before its setter, one field at a time, so the fragment is left
    // partly filled if a later provider throws.
    injectImageUrlFactory(instance, imageUrlFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLanguageOldAppSetting(instance, languageOldAppSettingProvider.get());
    // Unboxing of the provider's result happens at this call, after the three object fields have
    // already been written.
    injectIsTablet(instance, isTabletProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.PorterLandingFragment.imageUrlFactory")
  public static void injectImageUrlFactory(PorterLandingFragment instance,
      ImageUrlFactory imageUrlFactory) {
    instance.imageUrlFactory = imageUrlFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.PorterLandingFragment.sessionManager")
  public static void injectSessionManager(PorterLandingFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.PorterLandingFragment.languageOldAppSetting")
  public static void injectLanguageOldAppSetting(PorterLandingFragment instance,
      LanguageOldAppSetting languageOldAppSetting) {
    instance.languageOldAppSetting = languageOldAppSetting;
  }

  /**
   * Takes a primitive, so a direct caller passes true or false without boxing.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.PorterLandingFragment.isTablet")
  public static void injectIsTablet(PorterLandingFragment instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }
}
