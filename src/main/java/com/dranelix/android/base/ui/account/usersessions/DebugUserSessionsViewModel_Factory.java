/*
 * Builds DebugUserSessionsViewModel from a GetUserSessionsUseCase and a DeleteUserSessionUseCase,
 * each held as a provider. get() resolves the get use case first and the delete use case second,
 * matching the constructor's parameter order, and newInstance then calls the constructor. create()
 * and the constructor only store the providers, so nothing is resolved until a view model is
 * requested, and every request builds a new one.
 */
package com.dranelix.android.base.ui.account.usersessions;

import com.dranelix.android.base.ui.account.usersessions.delete.DeleteUserSessionUseCase;
import com.dranelix.android.base.ui.account.usersessions.get.GetUserSessionsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DebugUserSessionsViewModel_Factory implements Factory<DebugUserSessionsViewModel> {
  private final Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider;

  private final Provider<DeleteUserSessionUseCase> deleteUserSessionUseCaseProvider;

  public DebugUserSessionsViewModel_Factory(
      Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider,
      Provider<DeleteUserSessionUseCase> deleteUserSessionUseCaseProvider) {
    this.getUserSessionsUseCaseProvider = getUserSessionsUseCaseProvider;
    this.deleteUserSessionUseCaseProvider = deleteUserSessionUseCaseProvider;
  }

  @Override
  public DebugUserSessionsViewModel get() {
    // The two dependencies have different types, so swapping them here would fail to compile. If
    // either provider throws, the exception propagates and no view model is built.
    return newInstance(getUserSessionsUseCaseProvider.get(), deleteUserSessionUseCaseProvider.get());
  }

  public static DebugUserSessionsViewModel_Factory create(
      Provider<GetUserSessionsUseCase> getUserSessionsUseCaseProvider,
      Provider<DeleteUserSessionUseCase> deleteUserSessionUseCaseProvider) {
    return new DebugUserSessionsViewModel_Factory(getUserSessionsUseCaseProvider, deleteUserSessionUseCaseProvider);
  }

  public static DebugUserSessionsViewModel newInstance(GetUserSessionsUseCase getUserSessionsUseCase,
      DeleteUserSessionUseCase deleteUserSessionUseCase) {
    return new DebugUserSessionsViewModel(getUserSessionsUseCase, deleteUserSessionUseCase);
  }
}
