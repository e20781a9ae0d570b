/*
 * Builds SaveSupportedPaymentsUseCase objects from one provider of the supported payment methods
 * repository. The provider is kept at construction and read only when get is called. create wraps
 * a provider in a factory, and newInstance builds the use case from a repository already at hand.
 */
package com.dranelix.domain.checkout.usecase;

import com.dranelix.domain.checkout.repository.SupportedPaymentMethodsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SaveSupportedPaymentsUseCase_Factory implements Factory<SaveSupportedPaymentsUseCase> {
    private final Provider<SupportedPaymentMethodsRepository> repositoryProvider;

    public SaveSupportedPaymentsUseCase_Factory(
            Provider<SupportedPaymentMethodsRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public SaveSupportedPaymentsUseCase get() {
        // Asks the provider for a repository on each call, so two calls give two use cases that
        // may share one repository.
        return newInstance(repositoryProvider.get());
    }

    public static SaveSupportedPaymentsUseCase_Factory create(
            Provider<SupportedPaymentMethodsRepository> repositoryProvider) {
        return new SaveSupportedPaymentsUseCase_Factory(repositoryProvider);
    }

    public static SaveSupportedPaymentsUseCase newInstance(SupportedPaymentMethodsRepository repository) {
        return new SaveSupportedPaymentsUseCase(repository);
    }
}
