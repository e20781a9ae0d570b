/*
 * Dagger factory for SizesRecyclerModelMapper. It holds a Brand provider and a ContactsModelMapper
 * provider. With no scope declared, every get() builds a new mapper from fresh reads of both.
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
public final class SizesRecyclerModelMapper_Factory implements Factory<SizesRecyclerModelMapper> {
  private final Provider<Brand> brandProvider;

  private final Provider<ContactsModelMapper> contactsModelMapperProvider;

  public SizesRecyclerModelMapper_Factory(Provider<Brand> brandProvider,
      Provider<ContactsModelMapper> contactsModelMapperProvider) {
    this.brandProvider = brandProvider;
    this.contactsModelMapperProvider = contactsModelMapperProvider;
  }

  @Override
  public SizesRecyclerModelMapper get() {
    // Brand is read before the contacts mapper. Both are fetched on every call, and whether the
    // contacts mapper is shared between calls depends on how its provider is bound.
    return newInstance(brandProvider.get(), contactsModelMapperProvider.get());
  }

  public static SizesRecyclerModelMapper_Factory create(Provider<Brand> brandProvider,
      Provider<ContactsModelMapper> contactsModelMapperProvider) {
    return new SizesRecyclerModelMapper_Factory(brandProvider, contactsModelMapperProvider);
  }

  /**
   * Constructs the mapper directly from ready instances, skipping the providers.
   */
  public static SizesRecyclerModelMapper newInstance(Brand brand,
      ContactsModelMapper contactsModelMapper) {
    return new SizesRecyclerModelMapper(brand, contactsModelMapper);
  }
}
