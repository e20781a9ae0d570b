/*
 * Fills seven fields of a UserRedirectFragment from Dagger providers. The constructor, or the
 * static create factory, stores one Provider per field. injectMembers then calls get on each
 * provider in a fixed order and passes each result to a static inject method that assigns the
 * matching field. Those static methods can also be called on their own to set a single field, and
 * they assign whatever value they receive without checks.
 */
package com.dranelix.android.apps.ui.fragment.migration;

import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.data.persistence.settings.ApproxPriceNewAppSetting;
import com.dranelix.data.persistence.settings.UserRedirectCountryAppSetting;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.country.repository.CountryRepository;
import com.dranelix.domain.country.usecase.SaveCountryAndLanguageUseCase;
import com.dranelix.domain.language.LanguageManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Holds no state besides the seven providers, so one injector can serve many fragments. Every
 * injectMembers call asks each provider again, so two fragments share an instance only if a
 * provider returns the same one.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRedirectFragment_MembersInjector implements MembersInjector<UserRedirectFragment> {
  // No provider is asked for a value when the injector is built; get is only called inside
  // injectMembers, so building the injector creates none of the dependencies.
  private final Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<SaveCountryAndLanguageUseCase> saveCountryAndLanguageUseCaseProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  // Stores the providers as given, with no null checks, so a null provider only shows up as a
  // NullPointerException when injectMembers later calls get on it.
  public UserRedirectFragment_MembersInjector(
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<SaveCountryAndLanguageUseCase> saveCountryAndLanguageUseCaseProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    this.userRedirectCountryAppSettingProvider = userRedirectCountryAppSettingProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.approxPriceNewAppSettingProvider = approxPriceNewAppSettingProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.saveCountryAndLanguageUseCaseProvider = saveCountryAndLanguageUseCaseProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
  }

  // Static factory that only forwards to the constructor; because every parameter has a distinct
  // type, passing them in a different order will not compile.
  public static MembersInjector<UserRedirectFragment> create(
      Provider<UserRedirectCountryAppSetting> userRedirectCountryAppSettingProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<ApproxPriceNewAppSetting> approxPriceNewAppSettingProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<SaveCountryAndLanguageUseCase> saveCountryAndLanguageUseCaseProvider,
      Provider<AppSessionStore> appSessionStoreProvider,
      Provider<CountryRepository> countryRepositoryProvider) {
    return new UserRedirectFragment_MembersInjector(userRedirectCountryAppSettingProvider, countryManagerProvider, approxPriceNewAppSettingProvider, languageManagerProvider, saveCountryAndLanguageUseCaseProvider, appSessionStoreProvider, countryRepositoryProvider);
  }

  @Override
  public void injectMembers(UserRedirectFragment instance) {
    injectUserRedirectCountryAppSetting(instance, userRedirectCountryAppSettingProvider.get());
    injectCountryManager(instance, countryManagerProvider.get());
    injectApproxPriceNewAppSetting(instance, approxPriceNewAppSettingProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectSaveCountryAndLanguageUseCase(instance, saveCountryAndLanguageUseCaseProvider.get());
    injectAppSessionStore(instance, appSessionStoreProvider.get());
    injectCountryRepository(instance, countryRepositoryProvider.get());
  }

  // The annotation names the fully qualified field this method writes. This class assigns the
  // field directly from outside the fragment class, in the same package, so the field cannot be
  // private.
  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.migration.UserRedirectFragment.userRedirectCountryAppSetting")
  public static void injectUserRedirectCountryAppSetting(UserRedirectFragment instance,
      UserRedirectCountryAppSetting userRedirectCountryAppSetting) {
    instance.userRedirectCountryAppSetting = userRedirectCountryAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.migration.UserRedirectFragment.countryManager")
  public static void injectCountryManager(UserRedirectFragment instance,
      CountryManager countryManager) {
    instance.countryManager = countryManager;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.migration.UserRedirectFragment.approxPriceNewAppSetting")
  public static void injectApproxPriceNewAppSetting(UserRedirectFragment instance,
      ApproxPriceNewAppSetting approxPriceNewAppSetting) {
    instance.approxPriceNewAppSetting = approxPriceNewAppSetting;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.migration.UserRedirectFragment.languageManager")
  public static void injectLanguageManager(UserRedirectFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.migration.UserRedirectFragment.saveCountryAndLanguageUseCase")
  public static void injectSaveCountryAndLanguageUseCase(UserRedirectFragment instance,
      SaveCountryAndLanguageUseCase saveCountryAndLanguageUseCase) {
    instance.saveCountryAndLanguageUseCase = saveCountryAndLanguageUseCase;
  }

  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.migration.UserRedirectFragment.appSessionStore")
  public static void injectAppSessionStore(UserRedirectFragment instance,
      AppSessionStore appSessionStore) {
    instance.appSessionStore = appSessionStore;
  }

  // Last field set by injectMembers; like the others it is a plain assignment, so calling this
  // again later replaces the earlier value.
  @InjectedFieldSignature("com.dranelix.android.apps.ui.fragment.migration.UserRedirectFragment.countryRepository")
  public static void injectCountryRepository(UserRedirectFragment instance,
      CountryRepository countryRepository) {
    instance.countryRepository = countryRepository;
  }
}
