/*
 * Fills componentByKeyFactory on an existing SizeChartLiveData. The provider handed to the
 * constructor or create is stored untouched, and only injectMembers calls get(), once per call.
 * The result goes to the static setter, which overwrites the field, so injecting the same object
 * twice replaces the earlier factory.
 */
package com.dranelix.android.base.ui.livedata.product_details;

import com.obrario.coremedia.getcomponentbykey.GetComponentByKeyFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SizeChartLiveData_MembersInjector implements MembersInjector<SizeChartLiveData> {
  private final Provider<GetComponentByKeyFactory> componentByKeyFactoryProvider;

  public SizeChartLiveData_MembersInjector(
      Provider<GetComponentByKeyFactory> componentByKeyFactoryProvider) {
    this.componentByKeyFactoryProvider = componentByKeyFactoryProvider;
  }

  public static MembersInjector<SizeChartLiveData> create(
      Provider<GetComponentByKeyFactory> componentByKeyFactoryProvider) {
    return new SizeChartLiveData_MembersInjector(componentByKeyFactoryProvider);
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.product_details.SizeChartLiveData.componentByKeyFactory")
  public static void injectComponentByKeyFactory(SizeChartLiveData instance,
      GetComponentByKeyFactory componentByKeyFactory) {
    instance.componentByKeyFactory = componentByKeyFactory;
  }

  @Override
  public void injectMembers(SizeChartLiveData instance) {
    // If get() throws, the setter is never reached and the field keeps its previous value.
    injectComponentByKeyFactory(instance, componentByKeyFactoryProvider.get());
  }
}
