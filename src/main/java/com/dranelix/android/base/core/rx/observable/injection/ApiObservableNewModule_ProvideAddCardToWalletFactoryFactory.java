/*
 * Supplies an AddCardToWalletFactory by handing six dependencies to
 * ApiObservableNewModule.provideAddCardToWalletFactory. The constructor or create stores the
 * module and six providers. get() resolves each provider and passes the values to the static
 * provideAddCardToWalletFactory, which calls the module and rejects a null result. No result is
 * kept here, so every get() call repeats the whole chain.
 */
package com.dranelix.android.base.core.rx.observable.injection;

import com.obrario.sdk.core.application.StoreInfo;
import com.obrario.sdk.core.store.SessionStore;
import com.obrario.wcs.session.SessionHandlingCallFactory;
import com.obrario.wcs.wallet.InternalGpsClient;
import com.obrario.wcs.wallet.InternalVaultClient;
import com.obrario.wcs.wallet.InternalWalletClient;
import com.obrario.wcs.wallet.addcard.AddCardToWalletFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableNewModule_ProvideAddCardToWalletFactoryFactory implements Factory<AddCardToWalletFactory> {
  /**
   * The module instance whose provider method actually builds the result; the static helper takes
   * it as an explicit argument.
   */
  private final ApiObservableNewModule module;

  private final Provider<InternalVaultClient> internalVaultClientProvider;

  private final Provider<InternalWalletClient> internalWalletClientProvider;

  private final Provider<InternalGpsClient> internalGpsClientProvider;

  private final Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider;

  private final Provider<StoreInfo> storeInfoProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public ApiObservableNewModule_ProvideAddCardToWalletFactoryFactory(ApiObservableNewModule module,
      Provider<InternalVaultClient> internalVaultClientProvider,
      Provider<InternalWalletClient> internalWalletClientProvider,
      Provider<InternalGpsClient> internalGpsClientProvider,
      Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider,
      Provider<StoreInfo> storeInfoProvider, Provider<SessionStore> sessionStoreProvider) {
    // No argument is checked here, so a null module or provider only shows up as a
    // NullPointerException once get() runs.
    this.module = module;
    this.internalVaultClientProvider = internalVaultClientProvider;
    this.internalWalletClientProvider = internalWalletClientProvider;
    this.internalGpsClientProvider = internalGpsClientProvider;
    this.sessionHandlingCallFactoryProvider = sessionHandlingCallFactoryProvider;
    this.storeInfoProvider = storeInfoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public AddCardToWalletFactory get() {
    // Java evaluates arguments left to right, so the six providers are resolved in field order;
    // reordering these arguments changes when any provider side effects happen.
    return provideAddCardToWalletFactory(module, internalVaultClientProvider.get(), internalWalletClientProvider.get(), internalGpsClientProvider.get(), sessionHandlingCallFactoryProvider.get(), storeInfoProvider.get(), sessionStoreProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order.
   */
  public static ApiObservableNewModule_ProvideAddCardToWalletFactoryFactory create(
      ApiObservableNewModule module,
      Provider<InternalVaultClient> internalVaultClientProvider,
      Provider<InternalWalletClient> internalWalletClientProvider,
      Provider<InternalGpsClient> internalGpsClientProvider,
      Provider<SessionHandlingCallFactory> sessionHandlingCallFactoryProvider,
      Provider<StoreInfo> storeInfoProvider, Provider<SessionStore> sessionStoreProvider) {
    return new ApiObservableNewModule_ProvideAddCardToWalletFactoryFactory(module, internalVaultClientProvider, internalWalletClientProvider, internalGpsClientProvider, sessionHandlingCallFactoryProvider, storeInfoProvider, sessionStoreProvider);
  }

  public static AddCardToWalletFactory provideAddCardToWalletFactory(
      ApiObservableNewModule instance, InternalVaultClient internalVaultClient,
      InternalWalletClient internalWalletClient, InternalGpsClient internalGpsClient,
      SessionHandlingCallFactory sessionHandlingCallFactory, StoreInfo storeInfo,
      SessionStore sessionStore) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null; otherwise the module's result is returned unchanged. Callers that
    // already hold all six dependencies can call this method directly, skipping the providers.
    return Preconditions.checkNotNull(instance.provideAddCardToWalletFactory(internalVaultClient, internalWalletClient, internalGpsClient, sessionHandlingCallFactory, storeInfo, sessionStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
