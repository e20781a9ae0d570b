/*
 * Completes a ProductDetailsViewModel after construction by setting its network LiveData field and
 * its userAppSetting field. The two providers are kept from construction and each is read once
 * every time injectMembers runs.
 */
package com.dranelix.android.base.ui.viewmodel.product_details;

import com.dranelix.android.base.ui.livedata.state.NetworkLiveData;
import com.dranelix.android.base.ui.viewmodel.base.BaseViewModel_MembersInjector;
import com.dranelix.persistence.settings.UserAppSetting;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ProductDetailsViewModel_MembersInjector implements MembersInjector<ProductDetailsViewModel> {
  private final Provider<NetworkLiveData> isConnectedLiveDataProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  public ProductDetailsViewModel_MembersInjector(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    this.isConnectedLiveDataProvider = isConnectedLiveDataProvider;
    this.userAppSettingProvider = userAppSettingProvider;
  }

  public static MembersInjector<ProductDetailsViewModel> create(
      Provider<NetworkLiveData> isConnectedLiveDataProvider,
      Provider<UserAppSetting> userAppSettingProvider) {
    return new ProductDetailsViewModel_MembersInjector(isConnectedLiveDataProvider, userAppSettingProvider);
  }

  @Override
  public void injectMembers(ProductDetailsViewModel instance) {
    // The base-class field is set first, through the base class's helper, before the subclass's
    // own field.
    BaseViewModel_MembersInjector.injectIsConnectedLiveData(instance, isConnectedLiveDataProvider.get());
    injectUserAppSetting(instance, userAppSettingProvider.get());
  }

  @InjectedFieldSignature("com.dranelix.android.base.ui.viewmodel.product_details.ProductDetailsViewModel.userAppSetting")
  public static void injectUserAppSetting(ProductDetailsViewModel instance,
      UserAppSetting userAppSetting) {
    instance.userAppSetting = userAppSetting;
  }
}
