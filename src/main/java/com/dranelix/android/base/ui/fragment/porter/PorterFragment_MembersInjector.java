/*
 * Dagger members injector that fills three fields of an existing PorterFragment from providers
 * given at construction. The constructor and create only store the providers. injectMembers then
 * asks each provider for a value and passes it to a static setter that writes the field directly.
 * The setters are public and static, so other generated injectors can reuse them without an
 * instance of this class.
 */
package com.dranelix.android.base.ui.fragment.porter;

import com.dranelix.domain.LocaleManager;
import com.dranelix.persistence.environment.EnvironmentManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Records that javax.inject.Named qualifies at least one injected field, so that field's value
 * comes from a named binding rather than from its type alone.
 */
@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class PorterFragment_MembersInjector implements MembersInjector<PorterFragment> {
  private final Provider<EnvironmentManager> environmentManagerProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<Boolean> isTabletProvider;

  public PorterFragment_MembersInjector(Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Boolean> isTabletProvider) {
    this.environmentManagerProvider = environmentManagerProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.isTabletProvider = isTabletProvider;
  }

  public static MembersInjector<PorterFragment> create(
      Provider<EnvironmentManager> environmentManagerProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Boolean> isTabletProvider) {
    return new PorterFragment_MembersInjector(environmentManagerProvider, localeManagerProvider, isTabletProvider);
  }

  @Override
  public void injectMembers(PorterFragment instance) {
    injectEnvironmentManager(instance, environmentManagerProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    // The Boolean from the provider is unboxed into the boolean parameter of injectIsTablet, so a
    // null from the provider would throw NullPointerException here.
    injectIsTablet(instance, isTabletProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.PorterFragment.environmentManager")
  public static void injectEnvironmentManager(PorterFragment instance,
      EnvironmentManager environmentManager) {
    instance.environmentManager = environmentManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.PorterFragment.localeManager")
  public static void injectLocaleManager(PorterFragment instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.fragment.porter.PorterFragment.isTablet")
  public static void injectIsTablet(PorterFragment instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }
}
