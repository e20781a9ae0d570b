/*
 * Supplies GetGuestUserSubscriptionsUseCase objects to Dagger from one dependency, an account
 * repository held behind a provider. get() pulls a repository and passes it to newInstance, which
 * calls the use case constructor. create() wraps a provider in a new factory.
 */
package com.dranelix.domain.account.usecase;

import com.dranelix.domain.account.repository.AccountRepository;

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
public final class GetGuestUserSubscriptionsUseCase_Factory implements Factory<GetGuestUserSubscriptionsUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  public GetGuestUserSubscriptionsUseCase_Factory(Provider<AccountRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGuestUserSubscriptionsUseCase get() {
    // The provider is asked again on each call and nothing is cached here, so every get() returns
    // a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static GetGuestUserSubscriptionsUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider) {
    return new GetGuestUserSubscriptionsUseCase_Factory(repositoryProvider);
  }

  public static GetGuestUserSubscriptionsUseCase newInstance(AccountRepository repository) {
    return new GetGuestUserSubscriptionsUseCase(repository);
  }
}
