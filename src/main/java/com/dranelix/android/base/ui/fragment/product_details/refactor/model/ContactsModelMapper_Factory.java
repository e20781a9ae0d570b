/*
 * Provides ContactsModelMapper to Dagger from three Providers: Brand, CountryNewAppSetting and
 * AppSessionStore. get resolves them in that order and passes them to newInstance, which forwards
 * them by position to the ContactsModelMapper constructor, so every call yields a new mapper.
 * create and the public constructor do the same job of storing the Providers without resolving any
 * of them.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.api.client.core.env.Brand;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.CountryNewAppSetting;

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
public final class ContactsModelMapper_Factory implements Factory<ContactsModelMapper> {
  private final Provider<Brand> brandProvider;

  private final Provider<CountryNewAppSetting> countryNewAppSettingProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  public ContactsModelMapper_Factory(Provider<Brand> brandProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    this.brandProvider = brandProvider;
    this.countryNewAppSettingProvider = countryNewAppSettingProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
  }

  @Override
  public ContactsModelMapper get() {
    // The three get calls run left to right: brand first, then the country setting, then the
    // session store. This order has to stay aligned with the constructor's parameter list.
    return newInstance(brandProvider.get(), countryNewAppSettingProvider.get(), appSessionStoreProvider.get());
  }

  public static ContactsModelMapper_Factory create(Provider<Brand> brandProvider,
      Provider<CountryNewAppSetting> countryNewAppSettingProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    return new ContactsModelMapper_Factory(brandProvider, countryNewAppSettingProvider, appSessionStoreProvider);
  }

  public static ContactsModelMapper newInstance(Brand brand,
      CountryNewAppSetting countryNewAppSetting, AppSessionStore appSessionStore) {
    return new ContactsModelMapper(brand, countryNewAppSetting, appSessionStore);
  }
}
