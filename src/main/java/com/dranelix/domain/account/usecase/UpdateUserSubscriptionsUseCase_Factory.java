/*
 * Supplies UpdateUserSubscriptionsUseCase objects for Dagger by combining an account repository
 * and a user repository, each held behind its own provider. get() asks both providers and hands
 * the results to newInstance, which calls the use case constructor. create() builds a factory from
 * the two providers, and code that already holds both repositories can call newInstance directly.
 */
package com.dranelix.domain.account.usecase;

import com.dranelix.domain.account.repository.AccountRepository;
import com.dranelix.domain.user.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdateUserSubscriptionsUseCase_Factory implements Factory<UpdateUserSubscriptionsUseCase> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UpdateUserSubscriptionsUseCase_Factory(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UpdateUserSubscriptionsUseCase get() {
    // Argument order must match newInstance, account repository first and user repository second;
    // both providers are queried on every call.
    return newInstance(accountRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static UpdateUserSubscriptionsUseCase_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UpdateUserSubscriptionsUseCase_Factory(accountRepositoryProvider, userRepositoryProvider);
  }

  public static UpdateUserSubscriptionsUseCase newInstance(AccountRepository accountRepository,
      UserRepository userRepository) {
    return new UpdateUserSubscriptionsUseCase(accountRepository, userRepository);
  }
}
