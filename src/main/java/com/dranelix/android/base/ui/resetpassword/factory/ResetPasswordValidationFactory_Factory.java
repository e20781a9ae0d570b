/*
 * Builds a ResetPasswordValidationFactory for Dagger from one LanguageManager provider. get()
 * resolves the provider on each call and passes the value to newInstance, which calls the
 * constructor. create() wraps a provider in a new factory.
 */
package com.dranelix.android.base.ui.resetpassword.factory;

import com.dranelix.domain.language.LanguageManager;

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
public final class ResetPasswordValidationFactory_Factory implements Factory<ResetPasswordValidationFactory> {
  private final Provider<LanguageManager> languageManagerProvider;

  public ResetPasswordValidationFactory_Factory(Provider<LanguageManager> languageManagerProvider) {
    this.languageManagerProvider = languageManagerProvider;
  }

  @Override
  public ResetPasswordValidationFactory get() {
    // The language manager is fetched at call time, not at construction, so each get() sees
    // whatever the provider returns then.
    return newInstance(languageManagerProvider.get());
  }

  public static ResetPasswordValidationFactory_Factory create(
      Provider<LanguageManager> languageManagerProvider) {
    return new ResetPasswordValidationFactory_Factory(languageManagerProvider);
  }

  public static ResetPasswordValidationFactory newInstance(LanguageManager languageManager) {
    return new ResetPasswordValidationFactory(languageManager);
  }
}
