/*
 * Creates WalletViewModel objects. The constructor stores four providers, and each get() reads
 * them once, in constructor order, and passes the results to newInstance. No view model is kept
 * here, so every get() builds a new one. Each receives the GetWalletUseCase, RemoveCardUseCase,
 * tracker and WalletStateFactory that the providers return at that moment.
 */
package com.dranelix.android.base.ui.wallet.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.domain.wallet.usecase.GetWalletUseCase;
import com.dranelix.domain.wallet.usecase.RemoveCardUseCase;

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
public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  // The use cases are held as providers so they are looked up only when get() runs, not when the
  // factory is created.
  private final Provider<GetWalletUseCase> getWalletUseCaseProvider;

  private final Provider<RemoveCardUseCase> removeCardUseCaseProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  // WalletStateFactory is referenced without an import, so it lives in this same package.
  private final Provider<WalletStateFactory> walletStateFactoryProvider;

  public WalletViewModel_Factory(Provider<GetWalletUseCase> getWalletUseCaseProvider,
      Provider<RemoveCardUseCase> removeCardUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<WalletStateFactory> walletStateFactoryProvider) {
    this.getWalletUseCaseProvider = getWalletUseCaseProvider;
    this.removeCardUseCaseProvider = removeCardUseCaseProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.walletStateFactoryProvider = walletStateFactoryProvider;
  }

  @Override
  public WalletViewModel get() {
    // A provider that throws aborts the call before the WalletViewModel constructor runs.
    return newInstance(getWalletUseCaseProvider.get(), removeCardUseCaseProvider.get(), appTrackerProvider.get(), walletStateFactoryProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<GetWalletUseCase> getWalletUseCaseProvider,
      Provider<RemoveCardUseCase> removeCardUseCaseProvider,
      Provider<TrackerFacade> appTrackerProvider,
      Provider<WalletStateFactory> walletStateFactoryProvider) {
    return new WalletViewModel_Factory(getWalletUseCaseProvider, removeCardUseCaseProvider, appTrackerProvider, walletStateFactoryProvider);
  }

  // Parameter order mirrors the WalletViewModel constructor, and no checks happen before the call.
  public static WalletViewModel newInstance(GetWalletUseCase getWalletUseCase,
      RemoveCardUseCase removeCardUseCase, TrackerFacade appTracker,
      WalletStateFactory walletStateFactory) {
    return new WalletViewModel(getWalletUseCase, removeCardUseCase, appTracker, walletStateFactory);
  }
}
