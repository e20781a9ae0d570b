/*
 * Sets the one injectable field of a FacetsLiveData after the object exists. injectMembers reads a
 * GetProductSummariesFactory from the held provider and passes it to the static setter, which
 * callers can also use directly with a value they already hold.
 */
package com.dranelix.android.base.ui.livedata.products;

import com.obrario.wcs.product.summaries.GetProductSummariesFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FacetsLiveData_MembersInjector implements MembersInjector<FacetsLiveData> {
  private final Provider<GetProductSummariesFactory> dataProvider;

  public FacetsLiveData_MembersInjector(Provider<GetProductSummariesFactory> dataProvider) {
    this.dataProvider = dataProvider;
  }

  public static MembersInjector<FacetsLiveData> create(
      Provider<GetProductSummariesFactory> dataProvider) {
    return new FacetsLiveData_MembersInjector(dataProvider);
  }

  @Override
  public void injectMembers(FacetsLiveData instance) {
    injectDataProvider(instance, dataProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.products.FacetsLiveData.dataProvider")
  public static void injectDataProvider(FacetsLiveData instance,
      GetProductSummariesFactory dataProvider) {
    // No null check is made, so whatever the provider returned is stored as is.
    instance.dataProvider = dataProvider;
  }
}
