/*
 * Supplies HelpPagePresenter.Factory instances to dependency injection. get builds a new one from
 * the current value of each of its five providers, then passes it through factoryMembersInjector
 * before returning it. The constructor only stores the members injector and providers, and create
 * is a static shortcut for that constructor.
 */
package com.dranelix.android.apps.ui.presenter.help;

import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.ui.flow.help.ShippingHelpFlow;
import com.dranelix.android.apps.ui.flow.state.ConnectivityStateFlow;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HelpPagePresenter_Factory_Factory implements Factory<HelpPagePresenter.Factory> {
  private final MembersInjector<HelpPagePresenter.Factory> factoryMembersInjector;

  private final Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider;

  private final Provider<ConnectivityStateFlow> connectivityStateFlowProvider;

  private final Provider<HelpSectionsAppSetting> helpSectionsAppSettingProvider;

  private final Provider<ShippingHelpFlow.Factory> shippingHelpFlowFactoryProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  public HelpPagePresenter_Factory_Factory(
      MembersInjector<HelpPagePresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<HelpSectionsAppSetting> helpSectionsAppSettingProvider,
      Provider<ShippingHelpFlow.Factory> shippingHelpFlowFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert factoryMembersInjector != null;
    this.factoryMembersInjector = factoryMembersInjector;
    assert uncaughtExceptionHandlerProvider != null;
    this.uncaughtExceptionHandlerProvider = uncaughtExceptionHandlerProvider;
    assert connectivityStateFlowProvider != null;
    this.connectivityStateFlowProvider = connectivityStateFlowProvider;
    assert helpSectionsAppSettingProvider != null;
    this.helpSectionsAppSettingProvider = helpSectionsAppSettingProvider;
    assert shippingHelpFlowFactoryProvider != null;
    this.shippingHelpFlowFactoryProvider = shippingHelpFlowFactoryProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
  }

  @Override
  public HelpPagePresenter.Factory get() {
    // Each call creates a new Factory and asks every provider again, so nothing is cached here;
    // the argument order must match the HelpPagePresenter.Factory constructor.
    return MembersInjectors.injectMembers(
        factoryMembersInjector,
        new HelpPagePresenter.Factory(
            uncaughtExceptionHandlerProvider.get(),
            connectivityStateFlowProvider.get(),
            helpSectionsAppSettingProvider.get(),
            shippingHelpFlowFactoryProvider.get(),
            countryOldAppSettingProvider.get()));
  }

  public static Factory<HelpPagePresenter.Factory> create(
      MembersInjector<HelpPagePresenter.Factory> factoryMembersInjector,
      Provider<Thread.UncaughtExceptionHandler> uncaughtExceptionHandlerProvider,
      Provider<ConnectivityStateFlow> connectivityStateFlowProvider,
      Provider<HelpSectionsAppSetting> helpSectionsAppSettingProvider,
      Provider<ShippingHelpFlow.Factory> shippingHelpFlowFactoryProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider) {
    return new HelpPagePresenter_Factory_Factory(
        factoryMembersInjector,
        uncaughtExceptionHandlerProvider,
        connectivityStateFlowProvider,
        helpSectionsAppSettingProvider,
        shippingHelpFlowFactoryProvider,
        countryOldAppSettingProvider);
  }
}
