/*
 * Supplies AccountEipDefaultFactory instances built from an app session store, a brand and an
 * AccountDefaultModelMapper. The constructor and create only record the three providers, and get
 * queries them and delegates to newInstance.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.session.AppSessionStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountEipDefaultFactory_Factory implements Factory<AccountEipDefaultFactory> {
  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<Brand> brandProvider;

  // Typed on the same AccountDefaultModelMapper that AccountDefaultModelMapper_Factory supplies,
  // so this lookup can itself trigger the mapper's three dependency lookups.
  private final Provider<AccountDefaultModelMapper> mapperProvider;

  public AccountEipDefaultFactory_Factory(Provider<AppSessionStore> appSessionStoreProvider,
      Provider<Brand> brandProvider, Provider<AccountDefaultModelMapper> mapperProvider) {
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.brandProvider = brandProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AccountEipDefaultFactory get() {
    // Resolves the session store, then the brand, then the mapper on every call; if any provider
    // throws, no item factory is created.
    return newInstance(appSessionStoreProvider.get(), brandProvider.get(), mapperProvider.get());
  }

  public static AccountEipDefaultFactory_Factory create(
      Provider<AppSessionStore> appSessionStoreProvider, Provider<Brand> brandProvider,
      Provider<AccountDefaultModelMapper> mapperProvider) {
    return new AccountEipDefaultFactory_Factory(appSessionStoreProvider, brandProvider, mapperProvider);
  }

  public static AccountEipDefaultFactory newInstance(AppSessionStore appSessionStore, Brand brand,
      AccountDefaultModelMapper mapper) {
    // Direct construction path for callers that already hold all three values; get goes through it
    // too.
    return new AccountEipDefaultFactory(appSessionStore, brand, mapper);
  }
}
