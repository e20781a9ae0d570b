/*
 * Builds ChangeCountryOldDialogPresenter.Factory objects for Dagger from nine inputs: a
 * MembersInjector and eight providers. Each get() call reads every provider, constructs the
 * factory with those values, and then runs member injection on the new instance before returning
 * it. The providers are stored once at construction and read again on every get(). The static
 * create method forwards its arguments unchanged to the constructor.
 */
package com.dranelix.android.apps.ui.presenter.dialog.legacy;

import com.dranelix.android.apps.core.database.manager.AppContextManager;
import com.dranelix.android.apps.core.database.manager.CountryManager;
import com.dranelix.android.apps.core.database.manager.ItemSyncManager;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.ui.flow.country.ChangeCountrySubjectUiFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;
import com.dranelix.api.client.lad.client.builder.filterable.converter.FilterConverter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangeCountryOldDialogPresenter_Factory_Factory implements Factory<ChangeCountryOldDialogPresenter.Factory> {
  /**
   * Applied to each factory after it is constructed, never before, so injected members are set on
   * a fully built object.
   */
  private final MembersInjector<ChangeCountryOldDialogPresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  /**
   * Supplies the factory that the presenter factory later uses to create one change-country flow
   * per presenter.
   */
  private final Provider<ChangeCountrySubjectUiFlow.Factory> changeCountryFlowFactoryProvider;

  private final Provider<CountryManager> countryManagerProvider;

  private final Provider<AppContextManager> appContextManagerProvider;

  /**
   * Provides the saved-country setting that the presenters read and overwrite.
   */
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<FilterConverter> filterConverterProvider;

  private final Provider<ItemSyncManager> itemSyncManagerProvider;

  public ChangeCountryOldDialogPresenter_Factory_Factory(MembersInjector<ChangeCountryOldDialogPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<ChangeCountrySubjectUiFlow.Factory> changeCountryFlowFactoryProvider, Provider<CountryManager> countryManagerProvider, Provider<AppContextManager> appContextManagerProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<FilterConverter> filterConverterProvider, Provider<ItemSyncManager> itemSyncManagerProvider) {  
    // These assertions only run with assertions enabled. Without them, a null argument is accepted
    // here and fails in get() with a NullPointerException.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert changeCountryFlowFactoryProvider != null;
    this.changeCountryFlowFactoryProvider = changeCountryFlowFactoryProvider;
    assert countryManagerProvider != null;
    this.countryManagerProvider = countryManagerProvider;
    assert appContextManagerProvider != null;
    this.appContextManagerProvider = appContextManagerProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert filterConverterProvider != null;
    this.filterConverterProvider = filterConverterProvider;
    assert itemSyncManagerProvider != null;
    this.itemSyncManagerProvider = itemSyncManagerProvider;
  }

  @Override
  public ChangeCountryOldDialogPresenter.Factory get() {  
    // Provider values are read in the Factory constructor's order: handler, connectivity flow,
    // flow factory, country manager, context manager, setting, filter converter, item sync
    // manager. Whether each call yields a shared or a new object depends on the provider's scope.
    // injectMembers hands back the same instance after injecting it.
    return MembersInjectors.injectMembers(factoryMembersInjector, new ChangeCountryOldDialogPresenter.Factory(uncaughtExceptionHandlerProvider.get(), connectivityStateFlowProvider.get(), changeCountryFlowFactoryProvider.get(), countryManagerProvider.get(), appContextManagerProvider.get(), countryOldAppSettingProvider.get(), filterConverterProvider.get(), itemSyncManagerProvider.get()));
  }

  /**
   * The parameter order matches the constructor exactly. Callers must pass the providers in that
   * order, because several share no type that would catch a swap at compile time.
   */
  public static Factory<ChangeCountryOldDialogPresenter.Factory> create(MembersInjector<ChangeCountryOldDialogPresenter.Factory> factoryMembersInjector, Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider, Provider<ConnectivityStateFlow> connectivityStateFlowProvider, Provider<ChangeCountrySubjectUiFlow.Factory> changeCountryFlowFactoryProvider, Provider<CountryManager> countryManagerProvider, Provider<AppContextManager> appContextManagerProvider, Provider<CountryOldAppSetting> countryOldAppSettingProvider, Provider<FilterConverter> filterConverterProvider, Provider<ItemSyncManager> itemSyncManagerProvider) {  
    return new ChangeCountryOldDialogPresenter_Factory_Factory(factoryMembersInjector, uncaughtExceptionHandlerProvider, connectivityStateFlowProvider, changeCountryFlowFactoryProvider, countryManagerProvider, appContextManagerProvider, countryOldAppSettingProvider, filterConverterProvider, itemSyncManagerProvider);
  }
}
