/*
 * Builds LegacyCookieManager objects for dependency injection from eight providers held since
 * construction. Each get() resolves all of them, casts the results to their real types and hands
 * them to the LegacyCookieManager constructor through newInstance. Nothing is cached here, so
 * every get() yields a new manager and asks every provider again.
 */
package com.dranelix.android.base.ui.presenter.webview.legacy;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.api.client.core.http.session.cookie.var.Basket;
import com.dranelix.api.client.core.http.session.cookie.var.Session;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.language.LanguageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Named qualifier entry records that some dependency of LegacyCookieManager is bound under
 * javax.inject.Named, so the graph has to offer a binding with a matching name.
 */
@ScopeMetadata
@QualifierMetadata(
   value = "javax.inject.Named"
)
@DaggerGenerated
public final class LegacyCookieManager_Factory implements Factory<LegacyCookieManager> {
   /**
    * The fields are raw Provider types, so only the casts in get() fix what each must yield; a
    * provider of another type fails there with ClassCastException.
    */
   private final Provider versionNameProvider;
   private final Provider isTabletProvider;
   private final Provider domainProvider;
   private final Provider basketProvider;
   private final Provider sessionProvider;
   private final Provider languageManagerProvider;
   private final Provider countryManagerProvider;
   private final Provider brandProvider;

   public LegacyCookieManager_Factory(Provider versionNameProvider,
      Provider isTabletProvider, Provider domainProvider,
      Provider basketProvider, Provider sessionProvider,
      Provider languageManagerProvider,
      Provider countryManagerProvider, Provider brandProvider) {
    this.versionNameProvider = versionNameProvider;
    this.isTabletProvider = isTabletProvider;
    this.domainProvider = domainProvider;
    this.basketProvider = basketProvider;
    this.sessionProvider = sessionProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public LegacyCookieManager get() {
    // Arguments are evaluated left to right, so providers are called in field order and one that
    // throws stops the later ones. isTabletProvider must yield a non-null Boolean: it is unboxed
    // to boolean for newInstance, and null would throw NullPointerException.
    return newInstance((String) versionNameProvider.get(), (Boolean) isTabletProvider.get(), (String) domainProvider.get(), (Basket) basketProvider.get(), (Session) sessionProvider.get(), (LanguageManager) languageManagerProvider.get(), (CountryManager) countryManagerProvider.get(), (Brand) brandProvider.get());
  }

  public static LegacyCookieManager_Factory create(Provider versionNameProvider,
      Provider isTabletProvider, Provider domainProvider,
      Provider basketProvider, Provider sessionProvider,
      Provider languageManagerProvider,
      Provider countryManagerProvider, Provider brandProvider) {
    return new LegacyCookieManager_Factory(versionNameProvider, isTabletProvider, domainProvider, basketProvider, sessionProvider, languageManagerProvider, countryManagerProvider, brandProvider);
  }

  /**
   * Builds the manager straight from values already resolved, with no providers involved.
   */
  public static LegacyCookieManager newInstance(String versionName, boolean isTablet, String domain,
      Basket basket, Session session, LanguageManager languageManager,
      CountryManager countryManager, Brand brand) {
    return new LegacyCookieManager(versionName, isTablet, domain, basket, session, languageManager, countryManager, brand);
  }
}
