/*
 * Supplies SizesFactory instances through Dagger's Factory contract, holding one Provider per
 * constructor argument: the spinner mapper and the recycler mapper. get pulls a fresh value from
 * each Provider and hands both to newInstance, which calls the constructor, so every get call
 * builds a new SizesFactory.
 */
package com.dranelix.android.base.ui.fragment.product_details.refactor.item;

import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizesRecyclerModelMapper;
import com.dranelix.android.base.ui.fragment.product_details.refactor.model.SizesSpinnerModelMapper;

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
public final class SizesFactory_Factory implements Factory<SizesFactory> {
  private final Provider<SizesSpinnerModelMapper> mapperSpinnerProvider;

  private final Provider<SizesRecyclerModelMapper> mapperRecyclerProvider;

  public SizesFactory_Factory(Provider<SizesSpinnerModelMapper> mapperSpinnerProvider,
      Provider<SizesRecyclerModelMapper> mapperRecyclerProvider) {
    this.mapperSpinnerProvider = mapperSpinnerProvider;
    this.mapperRecyclerProvider = mapperRecyclerProvider;
  }

  @Override
  public SizesFactory get() {
    // Argument order must match the SizesFactory constructor, with the spinner mapper first and
    // the recycler mapper second; because the two types differ, a swap would fail to compile.
    return newInstance(mapperSpinnerProvider.get(), mapperRecyclerProvider.get());
  }

  public static SizesFactory_Factory create(
      Provider<SizesSpinnerModelMapper> mapperSpinnerProvider,
      Provider<SizesRecyclerModelMapper> mapperRecyclerProvider) {
    return new SizesFactory_Factory(mapperSpinnerProvider, mapperRecyclerProvider);
  }

  public static SizesFactory newInstance(SizesSpinnerModelMapper mapperSpinner,
      SizesRecyclerModelMapper mapperRecycler) {
    return new SizesFactory(mapperSpinner, mapperRecycler);
  }
}
