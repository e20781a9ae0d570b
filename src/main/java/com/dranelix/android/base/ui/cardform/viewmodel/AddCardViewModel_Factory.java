/*
 * Supplies AddCardViewModel instances through Dagger's Factory contract from six dependencies: the
 * add-card use case, a credit-card validation factory, a form-error mapper, the user settings
 * store, the tracker facade and the session store. The constructor and create() only keep the six
 * Providers. get() resolves each one in declaration order and hands the results to newInstance(),
 * which calls the view model constructor, so every get() call yields a new view model.
 */
package com.dranelix.android.base.ui.cardform.viewmodel;

import com.dranelix.analytics.TrackerFacade;
import com.dranelix.android.base.ui.cardform.factory.CreditCardValidationFactory;
import com.dranelix.android.base.ui.cardform.item.AddCardFormErrorMapper;
import com.dranelix.domain.checkout.usecase.AddCardUseCase;
import com.dranelix.persistence.session.AppSessionStore;
import com.dranelix.persistence.settings.UserAppSetting;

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
    "rawtypes"
})
public final class AddCardViewModel_Factory implements Factory<AddCardViewModel> {
  // The fields follow the constructor's parameter order, and get() and newInstance() keep that
  // same order.
  private final Provider<AddCardUseCase> addCardUseCaseProvider;

  private final Provider<CreditCardValidationFactory> validationFactoryProvider;

  private final Provider<AddCardFormErrorMapper> formErrorMapperProvider;

  private final Provider<UserAppSetting> userAppSettingProvider;

  private final Provider<TrackerFacade> appTrackerProvider;

  private final Provider<AppSessionStore> appSessionStoreProvider;

  // The Providers are stored as given, with no null check, so a null one fails only when get()
  // calls it.
  public AddCardViewModel_Factory(Provider<AddCardUseCase> addCardUseCaseProvider,
      Provider<CreditCardValidationFactory> validationFactoryProvider,
      Provider<AddCardFormErrorMapper> formErrorMapperProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    this.addCardUseCaseProvider = addCardUseCaseProvider;
    this.validationFactoryProvider = validationFactoryProvider;
    this.formErrorMapperProvider = formErrorMapperProvider;
    this.userAppSettingProvider = userAppSettingProvider;
    this.appTrackerProvider = appTrackerProvider;
    this.appSessionStoreProvider = appSessionStoreProvider;
  }

  @Override
  public AddCardViewModel get() {
    // Arguments are evaluated left to right, so addCardUseCase is resolved first and
    // appSessionStore last. An exception from one Provider stops the later ones from being asked.
    return newInstance(addCardUseCaseProvider.get(), validationFactoryProvider.get(), formErrorMapperProvider.get(), userAppSettingProvider.get(), appTrackerProvider.get(), appSessionStoreProvider.get());
  }

  public static AddCardViewModel_Factory create(
      Provider<AddCardUseCase> addCardUseCaseProvider,
      Provider<CreditCardValidationFactory> validationFactoryProvider,
      Provider<AddCardFormErrorMapper> formErrorMapperProvider,
      Provider<UserAppSetting> userAppSettingProvider, Provider<TrackerFacade> appTrackerProvider,
      Provider<AppSessionStore> appSessionStoreProvider) {
    return new AddCardViewModel_Factory(addCardUseCaseProvider, validationFactoryProvider, formErrorMapperProvider, userAppSettingProvider, appTrackerProvider, appSessionStoreProvider);
  }

  // Lets callers with ready-made dependencies build the view model without any Provider, passing
  // the arguments in the order the constructor expects.
  public static AddCardViewModel newInstance(AddCardUseCase addCardUseCase,
      CreditCardValidationFactory validationFactory, AddCardFormErrorMapper formErrorMapper,
      UserAppSetting userAppSetting, TrackerFacade appTracker, AppSessionStore appSessionStore) {
    return new AddCardViewModel(addCardUseCase, validationFactory, formErrorMapper, userAppSetting, appTracker, appSessionStore);
  }
}
