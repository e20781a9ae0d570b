/*
 * Fills PorterFragment's injected fields from five Dagger providers. create only stores the
 * providers. Each injectMembers call reads every provider once and writes the results into the
 * fragment: first the brand resolver and navigator through the base fragment injectors, then the
 * environment URL provider, the locale manager and the tablet flag through this class's own static
 * setters. Those setters assign the fields directly, so the fields must be visible from this
 * package.
 */
package com.dranelix.android.apps.ui.fragment.porter;

import com.dranelix.android.apps.navigation.Navigator;
import com.dranelix.android.apps.ui.base.BrandResolver;
import com.dranelix.android.apps.ui.fragment.base.AbstractBaseFragment_MembersInjector;
import com.dranelix.android.apps.ui.fragment.base.ViewModelFragment_MembersInjector;
import com.dranelix.common.providers.EnvironmentUrlProvider;
import com.dranelix.domain.providers.LocaleManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
public final class PorterFragment_MembersInjector implements MembersInjector<PorterFragment> {
  /**
   * The providers are kept instead of their values, so every injection asks them again. Whether
   * that returns new or shared objects depends on their bindings.
   */
  private final Provider<BrandResolver> brandResolverProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EnvironmentUrlProvider> environmentUrlProvider;

  private final Provider<LocaleManager> localeManagerProvider;

  private final Provider<Boolean> isTabletProvider;

  private PorterFragment_MembersInjector(Provider<BrandResolver> brandResolverProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EnvironmentUrlProvider> environmentUrlProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Boolean> isTabletProvider) {
    this.brandResolverProvider = brandResolverProvider;
    this.navigatorProvider = navigatorProvider;
    this.environmentUrlProvider = environmentUrlProvider;
    this.localeManagerProvider = localeManagerProvider;
    this.isTabletProvider = isTabletProvider;
  }

  /**
   * Only wraps the providers and calls none of them. Nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<PorterFragment> create(
      Provider<BrandResolver> brandResolverProvider, Provider<Navigator> navigatorProvider,
      Provider<EnvironmentUrlProvider> environmentUrlProvider,
      Provider<LocaleManager> localeManagerProvider, Provider<Boolean> isTabletProvider) {
    return new PorterFragment_MembersInjector(brandResolverProvider, navigatorProvider, environmentUrlProvider, localeManagerProvider, isTabletProvider);
  }

  @Override
  public void injectMembers(PorterFragment instance) {
    // The brand resolver and navigator go through the base fragment injectors, which hold those
    // fields' setters, before this class sets PorterFragment's own three fields.
    AbstractBaseFragment_MembersInjector.injectBrandResolver(instance, brandResolverProvider.get());
    ViewModelFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    injectEnvironmentUrlProvider(instance, environmentUrlProvider.get());
    injectLocaleManager(instance, localeManagerProvider.get());
    // The Boolean from the provider is unboxed when passed to injectIsTablet, so a null value
    // would throw NullPointerException.
    injectIsTablet(instance, isTabletProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.porter.PorterFragment.environmentUrlProvider")
  public static void injectEnvironmentUrlProvider(PorterFragment instance,
      EnvironmentUrlProvider environmentUrlProvider) {
    // A plain field assignment that overwrites any earlier value, so a second injection keeps the
    // later value.
    instance.environmentUrlProvider = environmentUrlProvider;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.porter.PorterFragment.localeManager")
  public static void injectLocaleManager(PorterFragment instance, LocaleManager localeManager) {
    instance.localeManager = localeManager;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.porter.PorterFragment.isTablet")
  public static void injectIsTablet(PorterFragment instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }
}
