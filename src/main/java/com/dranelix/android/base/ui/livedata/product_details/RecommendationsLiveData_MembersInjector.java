/*
 * Injects getESpotByNameFactory into an existing RecommendationsLiveData. The constructor only
 * keeps the Provider. injectMembers calls its get() once per call and hands the result to the
 * static setter. One injector can therefore fill many RecommendationsLiveData objects, each
 * receiving whatever the provider returns at that moment.
 */
package com.dranelix.android.base.ui.livedata.product_details;

import com.obrario.wcs.espot.GetESpotByNameFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RecommendationsLiveData_MembersInjector implements MembersInjector<RecommendationsLiveData> {
  private final Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider;

  public RecommendationsLiveData_MembersInjector(
      Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider) {
    this.getESpotByNameFactoryProvider = getESpotByNameFactoryProvider;
  }

  public static MembersInjector<RecommendationsLiveData> create(
      Provider<GetESpotByNameFactory> getESpotByNameFactoryProvider) {
    return new RecommendationsLiveData_MembersInjector(getESpotByNameFactoryProvider);
  }

  /**
   * The annotation's string names the exact field that the setter below assigns.
   */
  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.product_details.RecommendationsLiveData.getESpotByNameFactory")
  public static void injectGetESpotByNameFactory(RecommendationsLiveData instance,
      GetESpotByNameFactory getESpotByNameFactory) {
    instance.getESpotByNameFactory = getESpotByNameFactory;
  }

  @Override
  public void injectMembers(RecommendationsLiveData instance) {
    injectGetESpotByNameFactory(instance, getESpotByNameFactoryProvider.get());
  }
}
