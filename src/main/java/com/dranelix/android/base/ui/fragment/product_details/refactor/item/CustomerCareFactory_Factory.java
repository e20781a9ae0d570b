package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.CustomerCareModelMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomerCareFactory_Factory implements Factory<CustomerCareFactory> {
  private final Provider<CustomerCareModelMapper> mapperProvider;

  public CustomerCareFactory_Factory(Provider<CustomerCareModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call asks the provider for a mapper and builds a new CustomerCareFactory. Repeated calls
   * never reuse a previously built object.
   */
  @Override
  public CustomerCareFactory get() {
    return newInstance(mapperProvider.get());
  }

  public static CustomerCareFactory_Factory create(
      Provider<CustomerCareModelMapper> mapperProvider) {
    return new CustomerCareFactory_Factory(mapperProvider);
  }

  /**
   * Direct construction path for callers that already hold a mapper.
   */
  public static CustomerCareFactory newInstance(CustomerCareModelMapper mapper) {
    return new CustomerCareFactory(mapper);
  }
}
