/*
 * Dagger factory that builds a DeleteAccountViewModel from a provider of DeleteAccountUseCase. get
 * fetches the use case and hands it to newInstance, which calls the view model's constructor.
 */
package com.dranelix.android.base.ui.fragment.privacysettings;

import com.dranelix.domain.user.usecase.DeleteAccountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  private final Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider;

  public DeleteAccountViewModel_Factory(
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    this.deleteAccountUseCaseProvider = deleteAccountUseCaseProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    // Each call builds a new view model, using whatever use case the provider returns at that
    // moment.
    return newInstance(deleteAccountUseCaseProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<DeleteAccountUseCase> deleteAccountUseCaseProvider) {
    return new DeleteAccountViewModel_Factory(deleteAccountUseCaseProvider);
  }

  public static DeleteAccountViewModel newInstance(DeleteAccountUseCase deleteAccountUseCase) {
    return new DeleteAccountViewModel(deleteAccountUseCase);
  }
}
