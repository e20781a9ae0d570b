/*
 * Builds SizesInformationFactory objects for Dagger from a single Provider of
 * SizesInformationModelMapper. It calls that Provider once per get and passes the result to the
 * constructor through newInstance.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizesInformationModelMapper;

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
public final class SizesInformationFactory_Factory implements Factory<SizesInformationFactory> {
  private final Provider<SizesInformationModelMapper> mapperProvider;

  public SizesInformationFactory_Factory(
      Provider<SizesInformationModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public SizesInformationFactory get() {
    // No instance is kept here; each call asks the mapper Provider again, so whether the mapper is
    // shared depends only on how that Provider was bound.
    return newInstance(mapperProvider.get());
  }

  public static SizesInformationFactory_Factory create(
      Provider<SizesInformationModelMapper> mapperProvider) {
    return new SizesInformationFactory_Factory(mapperProvider);
  }

  public static SizesInformationFactory newInstance(SizesInformationModelMapper mapper) {
    return new SizesInformationFactory(mapper);
  }
}
