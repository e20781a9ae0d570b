/*
 * Supplies DeleteUserSessionUseCase instances backed by a DeleteUserSessionRepository. The
 * constructor and create() store the repository provider untouched, and it is resolved only inside
 * get(). The result is passed through newInstance to the use case constructor. The factory keeps
 * no instance, so each get() returns a new use case.
 */
package com.dranelix.android.base.ui.account.usersessions.delete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteUserSessionUseCase_Factory implements Factory<DeleteUserSessionUseCase> {
  private final Provider<DeleteUserSessionRepository> repositoryProvider;

  public DeleteUserSessionUseCase_Factory(Provider<DeleteUserSessionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteUserSessionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DeleteUserSessionUseCase_Factory create(
      Provider<DeleteUserSessionRepository> repositoryProvider) {
    return new DeleteUserSessionUseCase_Factory(repositoryProvider);
  }

  public static DeleteUserSessionUseCase newInstance(DeleteUserSessionRepository repository) {
    return new DeleteUserSessionUseCase(repository);
  }
}
