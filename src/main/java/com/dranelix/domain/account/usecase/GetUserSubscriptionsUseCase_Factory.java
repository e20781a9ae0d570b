/*
 * Builds GetUserSubscriptionsUseCase instances for Dagger from an account repository and a Brand,
 * each obtained through its own provider. get() resolves both providers on every call and passes
 * the results to newInstance, which invokes the constructor. create() wraps the two providers in a
 * new factory.
 */
package com.dranelix.domain.account.usecase;

import com.dranelix.api.client.core.env.Brand;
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
public final class GetUserSubscriptionsUseCase_Factory implements Factory<GetUserSubscriptionsUseCase> {
  private final Provider<AccountRepository> repositoryProvider;

  private final Provider<Brand> brandProvider;

  public GetUserSubscriptionsUseCase_Factory(Provider<AccountRepository> repositoryProvider,
      Provider<Brand> brandProvider) {
    this.repositoryProvider = repositoryProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public GetUserSubscriptionsUseCase get() {
    // Java evaluates arguments left to right, so the repository is fetched before the brand.
    // Neither value is kept, so each call yields a new use case.
    return newInstance(repositoryProvider.get(), brandProvider.get());
  }

  public static GetUserSubscriptionsUseCase_Factory create(
      Provider<AccountRepository> repositoryProvider, Provider<Brand> brandProvider) {
    return new GetUserSubscriptionsUseCase_Factory(repositoryProvider, brandProvider);
  }

  public static GetUserSubscriptionsUseCase newInstance(AccountRepository repository, Brand brand) {
    return new GetUserSubscriptionsUseCase(repository, brand);
  }
}
