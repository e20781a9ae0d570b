/*
 * Supplies an AddressFieldsLiveData with two dependencies after construction: the address-fields
 * request factory and the StoreInfo. Both providers are captured when the injector is built.
 * injectMembers fetches from each provider in turn and assigns the matching field through its own
 * static setter, so either setter can also be used on its own.
 */
package com.dranelix.android.base.ui.livedata.addressfields;

import com.obrario.configuration.addressvalidation.request.addressfields.GetAddressFieldsFactory;
import com.obrario.sdk.core.application.StoreInfo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressFieldsLiveData_MembersInjector implements MembersInjector<AddressFieldsLiveData> {
  private final Provider<GetAddressFieldsFactory> getAddressFieldsFactoryProvider;

  /**
   * Held alongside the factory provider and read only inside injectMembers, never at construction.
   */
  private final Provider<StoreInfo> storeInfoProvider;

  public AddressFieldsLiveData_MembersInjector(
      Provider<GetAddressFieldsFactory> getAddressFieldsFactoryProvider,
      Provider<StoreInfo> storeInfoProvider) {
    this.getAddressFieldsFactoryProvider = getAddressFieldsFactoryProvider;
    this.storeInfoProvider = storeInfoProvider;
  }

  public static MembersInjector<AddressFieldsLiveData> create(
      Provider<GetAddressFieldsFactory> getAddressFieldsFactoryProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new AddressFieldsLiveData_MembersInjector(getAddressFieldsFactoryProvider, storeInfoProvider);
  }

  @Override
  public void injectMembers(AddressFieldsLiveData instance) {
    // The factory is fetched and assigned before StoreInfo. If the first provider throws,
    // storeInfo stays unset; if the second throws, the factory field has already been overwritten.
    injectGetAddressFieldsFactory(instance, getAddressFieldsFactoryProvider.get());
    injectStoreInfo(instance, storeInfoProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.addressfields.AddressFieldsLiveData.getAddressFieldsFactory")
  public static void injectGetAddressFieldsFactory(AddressFieldsLiveData instance,
      GetAddressFieldsFactory getAddressFieldsFactory) {
    instance.getAddressFieldsFactory = getAddressFieldsFactory;
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.livedata.addressfields.AddressFieldsLiveData.storeInfo")
  public static void injectStoreInfo(AddressFieldsLiveData instance, StoreInfo storeInfo) {
    // Assigned directly, so the storeInfo field must be visible from this package.
    instance.storeInfo = storeInfo;
  }
}
