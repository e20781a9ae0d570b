/*
 * Builds ResetPasswordViewModel objects for Dagger from four providers: the reset-password use
 * case, the login use case, the validation factory and the form error mapper. get() resolves all
 * four at call time and passes them, in constructor order, to newInstance. create() wraps
 * providers in a factory. newInstance() lets a caller pass ready-made dependencies without any
 * Provider.
 */
package com.dranelix.android.base.ui.resetpassword.viewmodel;

import com.dranelix.android.base.ui.resetpassword.factory.ResetPasswordValidationFactory;
import com.dranelix.android.base.ui.resetpassword.item.ResetPasswordFormErrorMapper;
import com.dranelix.domain.user.usecase.LoginUseCase;
import com.dranelix.domain.user.usecase.ResetPasswordUseCase;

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
public final class ResetPasswordViewModel_Factory implements Factory<ResetPasswordViewModel> {
  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  // The validation factory reaching the view model comes from this provider, so whether it is
  // shared between view models depends on how the provider is bound.
  private final Provider<ResetPasswordValidationFactory> validationFactoryProvider;

  private final Provider<ResetPasswordFormErrorMapper> errorMapperProvider;

  public ResetPasswordViewModel_Factory(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ResetPasswordValidationFactory> validationFactoryProvider,
      Provider<ResetPasswordFormErrorMapper> errorMapperProvider) {
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.validationFactoryProvider = validationFactoryProvider;
    this.errorMapperProvider = errorMapperProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    // Every call resolves the four providers again and builds a new view model; nothing here is
    // cached between calls.
    return newInstance(resetPasswordUseCaseProvider.get(), loginUseCaseProvider.get(), validationFactoryProvider.get(), errorMapperProvider.get());
  }

  public static ResetPasswordViewModel_Factory create(
      Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ResetPasswordValidationFactory> validationFactoryProvider,
      Provider<ResetPasswordFormErrorMapper> errorMapperProvider) {
    return new ResetPasswordViewModel_Factory(resetPasswordUseCaseProvider, loginUseCaseProvider, validationFactoryProvider, errorMapperProvider);
  }

  public static ResetPasswordViewModel newInstance(ResetPasswordUseCase resetPasswordUseCase,
      LoginUseCase loginUseCase, ResetPasswordValidationFactory validationFactory,
      ResetPasswordFormErrorMapper errorMapper) {
    // The argument order matches the constructor: reset use case, login use case, validation
    // factory, then error mapper.
    return new ResetPasswordViewModel(resetPasswordUseCase, loginUseCase, validationFactory, errorMapper);
  }
}
