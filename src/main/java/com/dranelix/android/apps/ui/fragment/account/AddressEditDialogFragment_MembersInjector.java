/*
 * Fills the injected fields of the address dialog fragment from three providers. The language
 * setting is set through the base dialog fragment's injector, while the presenter factory and the
 * country observables are assigned directly. The static helpers each set a single field from its
 * provider.
 */
package com.dranelix.android.apps.ui.fragment.account;

import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.android.base.core.rx.observable.api.legacy.CountryOldObservables;
import com.dranelix.android.base.ui.fragment.base.BaseDialogFragment_MembersInjector;
import com.dranelix.android.apps.ui.presenter.account.AddressEditDialogPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditDialogFragment_MembersInjector implements MembersInjector<AddressEditDialogFragment> {
  private final Provider<LanguageOldAppSetting> languageOldAppSettingProvider;
  private final Provider<AddressEditDialogPresenter.Factory> presenterFactoryProvider;
  private final Provider<CountryOldObservables> countryOldObservablesProvider;

  /**
   * The asserts reject null providers only when the JVM runs with assertions enabled; otherwise a
   * null provider fails later, when injectMembers calls get().
   */
  public AddressEditDialogFragment_MembersInjector(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AddressEditDialogPresenter.Factory> presenterFactoryProvider,
      Provider<CountryOldObservables> countryOldObservablesProvider) {
    assert languageOldAppSettingProvider != null;
    this.languageOldAppSettingProvider = languageOldAppSettingProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert countryOldObservablesProvider != null;
    this.countryOldObservablesProvider = countryOldObservablesProvider;
  }

  public static MembersInjector<AddressEditDialogFragment> create(
      Provider<LanguageOldAppSetting> languageOldAppSettingProvider,
      Provider<AddressEditDialogPresenter.Factory> presenterFactoryProvider,
      Provider<CountryOldObservables> countryOldObservablesProvider) {
    return new AddressEditDialogFragment_MembersInjector(
        languageOldAppSettingProvider, presenterFactoryProvider, countryOldObservablesProvider);
  }

  /**
   * Fills the base class's field first and then this class's own, fetching one value from each
   * provider on every call; a null instance throws a NullPointerException.
   */
  @Override
  public void injectMembers(AddressEditDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseDialogFragment_MembersInjector.injectLanguageOldAppSetting(
        instance, languageOldAppSettingProvider);
    instance.presenterFactory = presenterFactoryProvider.get();
    instance.countryOldObservables = countryOldObservablesProvider.get();
  }

  /**
   * Sets only the presenter factory; it reads presenterFactory in package scope, so it must stay
   * in the fragment's package.
   */
  public static void injectPresenterFactory(
      AddressEditDialogFragment instance,
      Provider<AddressEditDialogPresenter.Factory> presenterFactoryProvider) {
    instance.presenterFactory = presenterFactoryProvider.get();
  }

  public static void injectCountryOldObservables(
      AddressEditDialogFragment instance,
      Provider<CountryOldObservables> countryOldObservablesProvider) {
    instance.countryOldObservables = countryOldObservablesProvider.get();
  }
}
