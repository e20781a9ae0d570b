/*
 * Dagger Factory producing GalleryModelMapper from a single Provider of Brand; get resolves the
 * Brand and hands it to the GalleryModelMapper constructor through newInstance.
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
public final class GalleryModelMapper_Factory implements Factory<GalleryModelMapper> {
  private final Provider<Brand> brandProvider;

  public GalleryModelMapper_Factory(Provider<Brand> brandProvider) {
    this.brandProvider = brandProvider;
  }

  @Override
  public GalleryModelMapper get() {
    // A new GalleryModelMapper is made on every call, each holding the Brand the Provider returns
    // at that time.
    return newInstance(brandProvider.get());
  }

  // create stores the Provider without calling it.
  public static GalleryModelMapper_Factory create(Provider<Brand> brandProvider) {
    return new GalleryModelMapper_Factory(brandProvider);
  }

  public static GalleryModelMapper newInstance(Brand brand) {
    return new GalleryModelMapper(brand);
  }
}
