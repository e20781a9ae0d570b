/*
 * Builds EmailPreferencesViewModel objects for Dagger from six providers: one for GDPR content, a
 * read and an update use case each for user and guest-user subscriptions, and an
 * EmailPreferencesFactory. The constructor or create() keeps the providers, and get() resolves all
 * six on every call. It passes them through newInstance() to the view model's constructor, so each
 * call returns a new view model built from freshly requested dependencies.
 */
package com.dranelix.android.base.ui.viewmodel.emailpreferences;

import com.dranelix.domain.account.usecase.GetGuestUserSubscriptionsUseCase;
import com.dranelix.domain.account.usecase.GetUserSubscriptionsUseCase;
import com.dranelix.domain.account.usecase.UpdateGuestUserSubscriptionsUseCase;
import com.dranelix.domain.account.usecase.UpdateUserSubscriptionsUseCase;
import com.dranelix.domain.content.domain.GetGdprContentUseCase;
import com.dranelix.domain.emailPreferences.factory.EmailPreferencesFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmailPreferencesViewModel_Factory implements Factory<EmailPreferencesViewModel> {
  /**
   * The six fields are final, set once in the constructor and never null-checked; a null provider
   * surfaces as a NullPointerException only when get() first dereferences it.
   */
  private final Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider;

  private final Provider<GetUserSubscriptionsUseCase> getUserSubscriptionsUseCaseProvider;

  private final Provider<GetGuestUserSubscriptionsUseCase> getGuestUserSubscriptionsUseCaseProvider;

  private final Provider<UpdateUserSubscriptionsUseCase> updateUserSubscriptionsUseCaseProvider;

  private final Provider<UpdateGuestUserSubscriptionsUseCase> updateGuestUserSubscriptionsUseCaseProvider;

  private final Provider<EmailPreferencesFactory> emailPreferencesFactoryProvider;

  public EmailPreferencesViewModel_Factory(
      Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider,
      Provider<GetUserSubscriptionsUseCase> getUserSubscriptionsUseCaseProvider,
      Provider<GetGuestUserSubscriptionsUseCase> getGuestUserSubscriptionsUseCaseProvider,
      Provider<UpdateUserSubscriptionsUseCase> updateUserSubscriptionsUseCaseProvider,
      Provider<UpdateGuestUserSubscriptionsUseCase> updateGuestUserSubscriptionsUseCaseProvider,
      Provider<EmailPreferencesFactory> emailPreferencesFactoryProvider) {
    this.getGdprContentUseCaseProvider = getGdprContentUseCaseProvider;
    this.getUserSubscriptionsUseCaseProvider = getUserSubscriptionsUseCaseProvider;
    this.getGuestUserSubscriptionsUseCaseProvider = getGuestUserSubscriptionsUseCaseProvider;
    this.updateUserSubscriptionsUseCaseProvider = updateUserSubscriptionsUseCaseProvider;
    this.updateGuestUserSubscriptionsUseCaseProvider = updateGuestUserSubscriptionsUseCaseProvider;
    this.emailPreferencesFactoryProvider = emailPreferencesFactoryProvider;
  }

  @Override
  public EmailPreferencesViewModel get() {
    // The providers are read left to right in the order the constructor declares them, GDPR
    // content first and the preferences factory last; an exception from any of them skips the
    // remaining calls and no view model is created.
    return newInstance(getGdprContentUseCaseProvider.get(), getUserSubscriptionsUseCaseProvider.get(), getGuestUserSubscriptionsUseCaseProvider.get(), updateUserSubscriptionsUseCaseProvider.get(), updateGuestUserSubscriptionsUseCaseProvider.get(), emailPreferencesFactoryProvider.get());
  }

  /**
   * Returns a new factory over the same six providers, exactly as the constructor does, and reads
   * none of them.
   */
  public static EmailPreferencesViewModel_Factory create(
      Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider,
      Provider<GetUserSubscriptionsUseCase> getUserSubscriptionsUseCaseProvider,
      Provider<GetGuestUserSubscriptionsUseCase> getGuestUserSubscriptionsUseCaseProvider,
      Provider<UpdateUserSubscriptionsUseCase> updateUserSubscriptionsUseCaseProvider,
      Provider<UpdateGuestUserSubscriptionsUseCase> updateGuestUserSubscriptionsUseCaseProvider,
      Provider<EmailPreferencesFactory> emailPreferencesFactoryProvider) {
    return new EmailPreferencesViewModel_Factory(getGdprContentUseCaseProvider, getUserSubscriptionsUseCaseProvider, getGuestUserSubscriptionsUseCaseProvider, updateUserSubscriptionsUseCaseProvider, updateGuestUserSubscriptionsUseCaseProvider, emailPreferencesFactoryProvider);
  }

  /**
   * Takes already resolved values, so it builds the view model without any Provider; the read and
   * update use cases for users and guests are passed on by position and must stay in this order to
   * match the constructor.
   */
  public static EmailPreferencesViewModel newInstance(
      GetGdprContentUseCase getGdprContentUseCase,
      GetUserSubscriptionsUseCase getUserSubscriptionsUseCase,
      GetGuestUserSubscriptionsUseCase getGuestUserSubscriptionsUseCase,
      UpdateUserSubscriptionsUseCase updateUserSubscriptionsUseCase,
      UpdateGuestUserSubscriptionsUseCase updateGuestUserSubscriptionsUseCase,
      EmailPreferencesFactory emailPreferencesFactory) {
    return new EmailPreferencesViewModel(getGdprContentUseCase, getUserSubscriptionsUseCase, getGuestUserSubscriptionsUseCase, updateUserSubscriptionsUseCase, updateGuestUserSubscriptionsUseCase, emailPreferencesFactory);
  }
}
