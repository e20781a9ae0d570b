/*
 * Dagger factory for RecoverPasswordFactory: create stores two providers, and get resolves both
 * and calls newInstance, so each get builds a fresh RecoverPasswordFactory.
 */
package com.obrario.wcs.user.recoverpassword;

import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.wcs.user.InternalUserClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RecoverPasswordFactory_Factory implements Factory<RecoverPasswordFactory> {
  private final Provider<InternalUserClient> internalUserClientProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  // Private, so instances come only from create.
  private RecoverPasswordFactory_Factory(Provider<InternalUserClient> internalUserClientProvider,
      Provider<StoreInfo> storeInfoProvider) {
    this.internalUserClientProvider = internalUserClientProvider;
    this.storeInfoProvider = storeInfoProvider;
  }

  @Override
  public RecoverPasswordFactory get() {
    // Both providers are asked on every call, the client first, then the store info.
    return newInstance(internalUserClientProvider.get(), storeInfoProvider.get());
  }

  // Takes the providers as given; nothing is resolved until get.
  public static RecoverPasswordFactory_Factory create(
      Provider<InternalUserClient> internalUserClientProvider,
      Provider<StoreInfo> storeInfoProvider) {
    return new RecoverPasswordFactory_Factory(internalUserClientProvider, storeInfoProvider);
  }

  // Builds directly from already resolved dependencies with no providers involved; get routes
  // through here.
  public static RecoverPasswordFactory newInstance(InternalUserClient internalUserClient,
      StoreInfo storeInfo) {
    return new RecoverPasswordFactory(internalUserClient, storeInfo);
  }
}
