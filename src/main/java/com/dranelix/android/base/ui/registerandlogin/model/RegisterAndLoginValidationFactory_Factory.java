/*
 * Dagger factory that builds a RegisterAndLoginValidationFactory from a LanguageManager. The
 * provider is only stored when this factory is constructed and is read in get(), so each get()
 * makes a new validation factory.
 */
package com.dranelix.android.base.ui.registerandlogin.model;

import com.dranelix.domain.language.LanguageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterAndLoginValidationFactory_Factory implements Factory<RegisterAndLoginValidationFactory> {
  private final Provider<LanguageManager> languageManagerProvider;

  public RegisterAndLoginValidationFactory_Factory(Provider<LanguageManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public RegisterAndLoginValidationFactory get() {
    // Fetches the LanguageManager from the provider at call time, not when this factory was
    // created.
    return newInstance(languageManagerProvider.get());
  }

  public static RegisterAndLoginValidationFactory_Factory create(
      Provider<LanguageManager> languageManagerProvider) {
    return new RegisterAndLoginValidationFactory_Factory(languageManagerProvider);
  }

  /**
   * Builds the validation factory directly from a LanguageManager that is already available,
   * without going through a provider.
   */
  public static RegisterAndLoginValidationFactory newInstance(LanguageManager languageManager) {
    return new RegisterAndLoginValidationFactory(languageManager);
  }
}
