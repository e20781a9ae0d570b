/*
 * Supplies DescriptionModelMapper to Dagger from a Provider of ConsideredProductHelper; get
 * resolves the helper and passes it to newInstance, which calls the DescriptionModelMapper
 * constructor.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.model;

import com.dranelix.domain.product.ConsideredProductHelper;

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
public final class DescriptionModelMapper_Factory implements Factory<DescriptionModelMapper> {
  private final Provider<ConsideredProductHelper> consideredProductHelperProvider;

  public DescriptionModelMapper_Factory(
      Provider<ConsideredProductHelper> consideredProductHelperProvider) {
    this.consideredProductHelperProvider = consideredProductHelperProvider;
  }

  @Override
  public DescriptionModelMapper get() {
    // Each call builds a new mapper and asks the Provider for the helper again, so whether mappers
    // share a helper depends on the helper's binding.
    return newInstance(consideredProductHelperProvider.get());
  }

  public static DescriptionModelMapper_Factory create(
      Provider<ConsideredProductHelper> consideredProductHelperProvider) {
    return new DescriptionModelMapper_Factory(consideredProductHelperProvider);
  }

  // Callers that already hold a helper can use newInstance directly and bypass the Provider.
  public static DescriptionModelMapper newInstance(
      ConsideredProductHelper consideredProductHelper) {
    return new DescriptionModelMapper(consideredProductHelper);
  }
}
