/*
 * Creates ButtonsModelMapper objects for Dagger from two Providers, one for the app session store
 * and one for the Brand. get resolves both Providers in that order and forwards them to
 * newInstance, which passes them straight to the ButtonsModelMapper constructor; nothing is cached
 * between calls.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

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
public final class ButtonsModelMapper_Factory implements Factory<ButtonsModelMapper> {
  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<Brand> brandProvider;

  public ButtonsModelMapper_Factory(Provider<AppSessionStore> appSessionStoreProvider,
      Provider<Brand> brandProvider) {
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public ButtonsModelMapper get() {
    // The session store is fetched before the brand, matching the constructor's parameter order;
    // each get returns a new mapper holding whatever those Providers return at that moment.
    return newInstance(appSessionStoreProvider.get(), brandProvider.get());
  }

  public static ButtonsModelMapper_Factory create(
      Provider<AppSessionStore> appSessionStoreProvider, Provider<Brand> brandProvider) {
    return new ButtonsModelMapper_Factory(appSessionStoreProvider, brandProvider);
  }

  public static ButtonsModelMapper newInstance(AppSessionStore appSessionStore, Brand brand) {
    return new ButtonsModelMapper(appSessionStore, brand);
  }
}
