/*
 * Supplies WishListOldAdapter.Factory objects by delegating to
 * AdapterModule.provideWishListAdapterFactory with seven dependencies: a login flow, two
 * transaction-flow factories for the wish list and the bag, the account setting, the session
 * manager, the image URL factory and the bag count state flow. Construction, either directly or
 * through create, only stores the module and the providers. Each get() asks every provider once,
 * in that order, calls the module method and returns the result after checking that it is not
 * null. No result is kept, so a second get() repeats all of this.
 */
package com.dranelix.android.apps.ui.adapter.injection;

import com.dranelix.android.apps.core.persistence.legacy.SessionManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.AccountAppSetting;
import com.dranelix.android.apps.ui.adapter.wish_list.legacy.WishListOldAdapter;
import com.dranelix.android.apps.ui.flow.bag.legacy.BagTransactionOldFlow;
import com.dranelix.android.apps.ui.flow.state.BagCountStateFlow;
import com.dranelix.android.apps.ui.flow.wishlist.WishListSyncLoginOptionalFlow;
import com.dranelix.android.apps.ui.flow.wishlist.legacy.WishListTransactionOldFlow;
import com.dranelix.api.client.lad.client.ImageUrlFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdapterModule_ProvideWishListAdapterFactoryFactory implements Factory<WishListOldAdapter.Factory> {
  private final AdapterModule module;
  private final Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider;
  private final Provider<WishListTransactionOldFlow.Factory> transactionFlowFactoryProvider;
  private final Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider;
  private final Provider<AccountAppSetting> accountAppSettingProvider;
  private final Provider<SessionManager> sessionManagerProvider;
  private final Provider<ImageUrlFactory> imageUrlFactoryProvider;
  private final Provider<BagCountStateFlow> bagCountStateFlowProvider;

  /**
   * The seven providers are stored in parameter order. Each assert rejects a null only when
   * assertions are enabled, so with them off a null provider is found only when get() first calls
   * it.
   */
  public AdapterModule_ProvideWishListAdapterFactoryFactory(AdapterModule module, Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider, Provider<WishListTransactionOldFlow.Factory> transactionFlowFactoryProvider, Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SessionManager> sessionManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<BagCountStateFlow> bagCountStateFlowProvider) {  
    assert module != null;
    this.module = module;
    assert loginOptionalFlowProvider != null;
    this.loginOptionalFlowProvider = loginOptionalFlowProvider;
    assert transactionFlowFactoryProvider != null;
    this.transactionFlowFactoryProvider = transactionFlowFactoryProvider;
    assert bagTransactionFlowFactoryProvider != null;
    this.bagTransactionFlowFactoryProvider = bagTransactionFlowFactoryProvider;
    assert accountAppSettingProvider != null;
    this.accountAppSettingProvider = accountAppSettingProvider;
    assert sessionManagerProvider != null;
    this.sessionManagerProvider = sessionManagerProvider;
    assert imageUrlFactoryProvider != null;
    this.imageUrlFactoryProvider = imageUrlFactoryProvider;
    assert bagCountStateFlowProvider != null;
    this.bagCountStateFlowProvider = bagCountStateFlowProvider;
  }

  @Override
  public WishListOldAdapter.Factory get() {  
    // Arguments are built left to right, so if an early provider such as the login flow throws,
    // the later providers are never asked. A null from the module becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        module.provideWishListAdapterFactory(loginOptionalFlowProvider.get(), transactionFlowFactoryProvider.get(), bagTransactionFlowFactoryProvider.get(), accountAppSettingProvider.get(), sessionManagerProvider.get(), imageUrlFactoryProvider.get(), bagCountStateFlowProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Wraps the constructor so callers get the Factory interface type without naming this class; the
   * arguments are passed through unchanged.
   */
  public static Factory<WishListOldAdapter.Factory> create(AdapterModule module, Provider<WishListSyncLoginOptionalFlow> loginOptionalFlowProvider, Provider<WishListTransactionOldFlow.Factory> transactionFlowFactoryProvider, Provider<BagTransactionOldFlow.Factory> bagTransactionFlowFactoryProvider, Provider<AccountAppSetting> accountAppSettingProvider, Provider<SessionManager> sessionManagerProvider, Provider<ImageUrlFactory> imageUrlFactoryProvider, Provider<BagCountStateFlow> bagCountStateFlowProvider) {  
    return new AdapterModule_ProvideWishListAdapterFactoryFactory(module, loginOptionalFlowProvider, transactionFlowFactoryProvider, bagTransactionFlowFactoryProvider, accountAppSettingProvider, sessionManagerProvider, imageUrlFactoryProvider, bagCountStateFlowProvider);
  }
}
