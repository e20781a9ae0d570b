/*
 * Dagger Factory for CustomerCareModelMapper that keeps one Provider for the Brand and one for
 * ContactsModelMapper. It resolves both on each get and forwards them through newInstance to the
 * constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.api.client.core.env.Brand;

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
public final class CustomerCareModelMapper_Factory implements Factory<CustomerCareModelMapper> {
  private final Provider<Brand> brandProvider;

  // The contacts mapper is requested from this Provider each time get runs, not when the factory
  // is created, so creating the factory resolves nothing.
  private final Provider<ContactsModelMapper> contactsModelMapperProvider;

  public CustomerCareModelMapper_Factory(Provider<Brand> brandProvider,
      Provider<ContactsModelMapper> contactsModelMapperProvider) {
    this.brandProvider = brandProvider;
    this.contactsModelMapperProvider = contactsModelMapperProvider;
  }

  @Override
  public CustomerCareModelMapper get() {
    // Brand is resolved first, then the contacts mapper, matching the constructor's parameter
    // order.
    return newInstance(brandProvider.get(), contactsModelMapperProvider.get());
  }

  public static CustomerCareModelMapper_Factory create(Provider<Brand> brandProvider,
      Provider<ContactsModelMapper> contactsModelMapperProvider) {
    return new CustomerCareModelMapper_Factory(brandProvider, contactsModelMapperProvider);
  }

  public static CustomerCareModelMapper newInstance(Brand brand,
      ContactsModelMapper contactsModelMapper) {
    return new CustomerCareModelMapper(brand, contactsModelMapper);
  }
}
