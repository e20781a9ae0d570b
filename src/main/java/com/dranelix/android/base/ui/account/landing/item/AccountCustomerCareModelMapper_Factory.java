/*
 * Builds AccountCustomerCareModelMapper objects from a ContactsModelMapper imported from the
 * product details model package. The provider is held until get is called. At that point one
 * mapper is read and passed to newInstance, which wraps it.
 */
package com.dranelix.android.base.ui.account.landing.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.ContactsModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountCustomerCareModelMapper_Factory implements Factory<AccountCustomerCareModelMapper> {
  private final Provider contactsModelMapperProvider;

  public AccountCustomerCareModelMapper_Factory(
      Provider contactsModelMapperProvider) {
    this.contactsModelMapperProvider = contactsModelMapperProvider;
  }

  @Override
  public AccountCustomerCareModelMapper get() {
    // A provider bound to anything other than a ContactsModelMapper fails this cast with
    // ClassCastException before any mapper is built.
    return newInstance((ContactsModelMapper) contactsModelMapperProvider.get());
  }

  public static AccountCustomerCareModelMapper_Factory create(
      Provider contactsModelMapperProvider) {
    return new AccountCustomerCareModelMapper_Factory(contactsModelMapperProvider);
  }

  public static AccountCustomerCareModelMapper newInstance(ContactsModelMapper contactsModelMapper) {
    return new AccountCustomerCareModelMapper(contactsModelMapper);
  }
}
