/*
 * Dagger factory for SizesSpinnerModelMapper, with the same two dependencies as the recycler
 * variant: a Brand and a ContactsModelMapper. Both are read from their providers on every get() to
 * build a new, unscoped mapper.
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
public final class SizesSpinnerModelMapper_Factory implements Factory<SizesSpinnerModelMapper> {
  private final Provider<Brand> brandProvider;

  private final Provider<ContactsModelMapper> contactsModelMapperProvider;

  public SizesSpinnerModelMapper_Factory(Provider<Brand> brandProvider,
      Provider<ContactsModelMapper> contactsModelMapperProvider) {
    this.brandProvider = brandProvider;
    this.contactsModelMapperProvider = contactsModelMapperProvider;
  }

  @Override
  public SizesSpinnerModelMapper get() {
    // Brand is fetched first and the contacts mapper second, matching the constructor. A provider
    // that throws leaves no mapper created.
    return newInstance(brandProvider.get(), contactsModelMapperProvider.get());
  }

  public static SizesSpinnerModelMapper_Factory create(Provider<Brand> brandProvider,
      Provider<ContactsModelMapper> contactsModelMapperProvider) {
    return new SizesSpinnerModelMapper_Factory(brandProvider, contactsModelMapperProvider);
  }

  /**
   * Lets a caller that already holds both instances build a mapper with no providers involved.
   */
  public static SizesSpinnerModelMapper newInstance(Brand brand,
      ContactsModelMapper contactsModelMapper) {
    return new SizesSpinnerModelMapper(brand, contactsModelMapper);
  }
}
