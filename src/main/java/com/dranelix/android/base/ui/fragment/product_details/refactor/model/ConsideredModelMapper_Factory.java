/*
 * Supplies ConsideredModelMapper to Dagger. It holds a Provider of ConsideredProductHelper,
 * resolves it on each get, and hands it to newInstance, which calls the ConsideredModelMapper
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
public final class ConsideredModelMapper_Factory implements Factory<ConsideredModelMapper> {
  private final Provider<ConsideredProductHelper> consideredProductHelperProvider;

  public ConsideredModelMapper_Factory(
      Provider<ConsideredProductHelper> consideredProductHelperProvider) {
    this.consideredProductHelperProvider = consideredProductHelperProvider;
  }

  @Override
  public ConsideredModelMapper get() {
    // The helper is requested again on every get, so two mappers share one helper only if the
    // helper's own binding returns the same object.
    return newInstance(consideredProductHelperProvider.get());
  }

  public static ConsideredModelMapper_Factory create(
      Provider<ConsideredProductHelper> consideredProductHelperProvider) {
    return new ConsideredModelMapper_Factory(consideredProductHelperProvider);
  }

  // newInstance skips the Provider step and builds from a helper the caller already holds.
  public static ConsideredModelMapper newInstance(
      ConsideredProductHelper consideredProductHelper) {
    return new ConsideredModelMapper(consideredProductHelper);
  }
}
