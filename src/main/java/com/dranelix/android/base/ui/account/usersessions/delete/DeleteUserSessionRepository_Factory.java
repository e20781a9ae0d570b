/*
 * Supplies DeleteUserSessionRepository instances, each wrapping one DeleteUserSession obtained
 * from a stored provider at the moment get() is called. create() and the constructor only keep the
 * provider. newInstance takes an already-built DeleteUserSession and calls the repository
 * constructor.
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
public final class DeleteUserSessionRepository_Factory implements Factory<DeleteUserSessionRepository> {
  private final Provider<DeleteUserSession> deleteUserSessionProvider;

  public DeleteUserSessionRepository_Factory(Provider<DeleteUserSession> deleteUserSessionProvider) {
    this.deleteUserSessionProvider = deleteUserSessionProvider;
  }

  @Override
  public DeleteUserSessionRepository get() {
    // Nothing caches the result, so two calls give two separate repositories.
    return newInstance(deleteUserSessionProvider.get());
  }

  public static DeleteUserSessionRepository_Factory create(
      Provider<DeleteUserSession> deleteUserSessionProvider) {
    return new DeleteUserSessionRepository_Factory(deleteUserSessionProvider);
  }

  public static DeleteUserSessionRepository newInstance(DeleteUserSession deleteUserSession) {
    return new DeleteUserSessionRepository(deleteUserSession);
  }
}
