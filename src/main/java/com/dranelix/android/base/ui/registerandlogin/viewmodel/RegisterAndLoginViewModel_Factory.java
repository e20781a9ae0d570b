/*
 * Dagger factory for RegisterAndLoginViewModel, which needs eighteen collaborators: country data,
 * the login and two registration use cases, address validation, GDPR content, validation and
 * list-item factories, several mappers, a marketing-countries setting, a tracker, a
 * LanguageManager and a SavedStateHandle. The constructor and create only keep one Provider per
 * collaborator. Nothing is resolved until get(), which reads every provider and hands the results
 * to newInstance, which then calls the view model constructor. The same eighteen-slot order is
 * used in the constructor, create, get and newInstance. Because every slot has a different type, a
 * slot that is swapped or dropped fails to compile instead of quietly passing the wrong object.
 */
package com.dranelix.android.base.ui.registerandlogin.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.base.domain.GetAddressValidationUseCase;
import com.dranelix.android.base.ui.base.item.PersonTitlesMapper;
import com.dranelix.android.base.ui.base.item.PreferredLanguagesModelMapper;
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginErrorMapper;
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginFactory;
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginFieldInformationModelMapper;
import com.dranelix.android.base.ui.registerandlogin.item.RegisterAndLoginValidationErrorMapper;
import com.dranelix.android.base.ui.registerandlogin.model.RegisterAndLoginValidationFactory;
import com.dranelix.domain.content.domain.GetGdprContentUseCase;
import com.dranelix.domain.country.CountryManager;
import com.dranelix.domain.country.repository.CountryRepository;
import com.dranelix.domain.language.LanguageManager;
import com.dranelix.domain.user.usecase.LoginUseCase;
import com.dranelix.domain.user.usecase.RegisterFastUserUseCase;
import com.dranelix.domain.user.usecase.RegisterUseCase;
import com.dranelix.persistence.settings.PreselectMarketingCountriesAppSetting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegisterAndLoginViewModel_Factory implements Factory<RegisterAndLoginViewModel> {
  /**
   * Country providers hold both the repository and the manager; the view model receives them as
   * its first two arguments.
   */
  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<CountryManager> countryManagerProvider;

  /**
   * Login and the two registration use cases are passed in this order as the third to fifth
   * arguments, next to each other.
   */
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<RegisterUseCase> registerUseCaseProvider;

  private final Provider<RegisterFastUserUseCase> registerFastUserUseCaseProvider;

  private final Provider<GetAddressValidationUseCase> addressValidationUseCaseProvider;

  private final Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider;

  /**
   * Supplies the validation factory, the one built by RegisterAndLoginValidationFactory_Factory
   * when the graph is wired that way.
   */
  private final Provider<RegisterAndLoginValidationFactory> validationFactoryProvider;

  private final Provider<RegisterAndLoginFactory> listItemsFactoryProvider;

  /**
   * Four mappers follow, for field information, person titles, preferred languages and validation
   * errors, and then the general error mapper; together they fill argument slots ten to fourteen.
   */
  private final Provider<RegisterAndLoginFieldInformationModelMapper> fieldInformationModelMapperProvider;

  private final Provider<PersonTitlesMapper> titlesMapperProvider;

  private final Provider<PreferredLanguagesModelMapper> preferredLanguagesModelMapperProvider;

  private final Provider<RegisterAndLoginValidationErrorMapper> validationErrorMapperProvider;

  private final Provider<RegisterAndLoginErrorMapper> errorMapperProvider;

  /**
   * Marketing-countries app setting, passed to the view model as its fifteenth argument.
   */
  private final Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Last slot, so the SavedStateHandle reaches the view model as the final constructor argument.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without calling get() on any of them, so creating this factory does no
   * dependency work and cannot fail on a missing binding at that moment.
   */
  public RegisterAndLoginViewModel_Factory(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegisterUseCase> registerUseCaseProvider,
      Provider<RegisterFastUserUseCase> registerFastUserUseCaseProvider,
      Provider<GetAddressValidationUseCase> addressValidationUseCaseProvider,
      Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider,
      Provider<RegisterAndLoginValidationFactory> validationFactoryProvider,
      Provider<RegisterAndLoginFactory> listItemsFactoryProvider,
      Provider<RegisterAndLoginFieldInformationModelMapper> fieldInformationModelMapperProvider,
      Provider<PersonTitlesMapper> titlesMapperProvider,
      Provider<PreferredLanguagesModelMapper> preferredLanguagesModelMapperProvider,
      Provider<RegisterAndLoginValidationErrorMapper> validationErrorMapperProvider,
      Provider<RegisterAndLoginErrorMapper> errorMapperProvider,
      Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider, Provider<LanguageManager> languageManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.countryManagerProvider = countryManagerProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.registerUseCaseProvider = registerUseCaseProvider;
    this.registerFastUserUseCaseProvider = registerFastUserUseCaseProvider;
    this.addressValidationUseCaseProvider = addressValidationUseCaseProvider;
    this.getGdprContentUseCaseProvider = getGdprContentUseCaseProvider;
    this.validationFactoryProvider = validationFactoryProvider;
    this.listItemsFactoryProvider = listItemsFactoryProvider;
    this.fieldInformationModelMapperProvider = fieldInformationModelMapperProvider;
    this.titlesMapperProvider = titlesMapperProvider;
    this.preferredLanguagesModelMapperProvider = preferredLanguagesModelMapperProvider;
    this.validationErrorMapperProvider = validationErrorMapperProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.preselectMarketingCountriesAppSettingProvider = preselectMarketingCountriesAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public RegisterAndLoginViewModel get() {
    // Calls get() on all eighteen providers, left to right in slot order, and builds a new view
    // model each time. Whether a collaborator is shared between view models depends only on what
    // its provider returns.
    return newInstance(countryRepositoryProvider.get(), countryManagerProvider.get(), loginUseCaseProvider.get(), registerUseCaseProvider.get(), registerFastUserUseCaseProvider.get(), addressValidationUseCaseProvider.get(), getGdprContentUseCaseProvider.get(), validationFactoryProvider.get(), listItemsFactoryProvider.get(), fieldInformationModelMapperProvider.get(), titlesMapperProvider.get(), preferredLanguagesModelMapperProvider.get(), validationErrorMapperProvider.get(), errorMapperProvider.get(), preselectMarketingCountriesAppSettingProvider.get(), appTrackerProvider.get(), languageManagerProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point with the same parameter order as the constructor, passing each provider
   * straight through.
   */
  public static RegisterAndLoginViewModel_Factory create(
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<CountryManager> countryManagerProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<RegisterUseCase> registerUseCaseProvider,
      Provider<RegisterFastUserUseCase> registerFastUserUseCaseProvider,
      Provider<GetAddressValidationUseCase> addressValidationUseCaseProvider,
      Provider<GetGdprContentUseCase> getGdprContentUseCaseProvider,
      Provider<RegisterAndLoginValidationFactory> validationFactoryProvider,
      Provider<RegisterAndLoginFactory> listItemsFactoryProvider,
      Provider<RegisterAndLoginFieldInformationModelMapper> fieldInformationModelMapperProvider,
      Provider<PersonTitlesMapper> titlesMapperProvider,
      Provider<PreferredLanguagesModelMapper> preferredLanguagesModelMapperProvider,
      Provider<RegisterAndLoginValidationErrorMapper> validationErrorMapperProvider,
      Provider<RegisterAndLoginErrorMapper> errorMapperProvider,
      Provider<PreselectMarketingCountriesAppSetting> preselectMarketingCountriesAppSettingProvider,
      Provider<TrackerFacade> appTrackerProvider, Provider<LanguageManager> languageManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new RegisterAndLoginViewModel_Factory(countryRepositoryProvider, countryManagerProvider, loginUseCaseProvider, registerUseCaseProvider, registerFastUserUseCaseProvider, addressValidationUseCaseProvider, getGdprContentUseCaseProvider, validationFactoryProvider, listItemsFactoryProvider, fieldInformationModelMapperProvider, titlesMapperProvider, preferredLanguagesModelMapperProvider, validationErrorMapperProvider, errorMapperProvider, preselectMarketingCountriesAppSettingProvider, appTrackerProvider, languageManagerProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model from collaborators that are already resolved, with no providers. This
   * lets the view model be assembled by hand in the same argument order that get() uses.
   */
  public static RegisterAndLoginViewModel newInstance(CountryRepository countryRepository,
      CountryManager countryManager, LoginUseCase loginUseCase, RegisterUseCase registerUseCase,
      RegisterFastUserUseCase registerFastUserUseCase,
      GetAddressValidationUseCase addressValidationUseCase,
      GetGdprContentUseCase getGdprContentUseCase, RegisterAndLoginValidationFactory validationFactory,
      RegisterAndLoginFactory listItemsFactory,
      RegisterAndLoginFieldInformationModelMapper fieldInformationModelMapper,
      PersonTitlesMapper titlesMapper,
      PreferredLanguagesModelMapper preferredLanguagesModelMapper,
      RegisterAndLoginValidationErrorMapper validationErrorMapper,
      RegisterAndLoginErrorMapper errorMapper,
      PreselectMarketingCountriesAppSetting preselectMarketingCountriesAppSetting,
      TrackerFacade appTracker, LanguageManager languageManager, SavedStateHandle savedStateHandle) {
    // Arguments go to the constructor in the same eighteen-slot order as the fields above.
    return new RegisterAndLoginViewModel(countryRepository, countryManager, loginUseCase, registerUseCase, registerFastUserUseCase, addressValidationUseCase, getGdprContentUseCase, validationFactory, listItemsFactory, fieldInformationModelMapper, titlesMapper, preferredLanguagesModelMapper, validationErrorMapper, errorMapper, preselectMarketingCountriesAppSetting, appTracker, languageManager, savedStateHandle);
  }
}
