/*
 * Supplies HelpObservables by forwarding three provided values, the help API client, the old
 * country setting and the help-sections setting, to the module's provideHelpObservables.
 * Construction only stores the module and the providers. The work happens in get(), which reads
 * each provider and throws if the module method returns null.
 */
package com.dranelix.android.apps.core.rx.observable.injection.legacy;

import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.rx.observable.api.HelpObservables;
import com.dranelix.api.client.help.client.HelpApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiObservableOldModule_ProvideHelpObservablesFactory implements Factory<HelpObservables> {
  private final ApiObservableOldModule module;

  private final Provider<HelpApiClient> helpApiClientProvider;

  /**
   * Yields the old country setting, which becomes the module method's second argument.
   */
  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<HelpSectionsAppSetting> helpSectionsAppSettingProvider;

  public ApiObservableOldModule_ProvideHelpObservablesFactory(
      ApiObservableOldModule module,
      Provider<HelpApiClient> helpApiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<HelpSectionsAppSetting> helpSectionsAppSettingProvider) {
    // These checks run only with assertions enabled; with them off, a null provider is stored here
    // and is only noticed when get() dereferences it.
    assert module != null;
    this.module = module;
    assert helpApiClientProvider != null;
    this.helpApiClientProvider = helpApiClientProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert helpSectionsAppSettingProvider != null;
    this.helpSectionsAppSettingProvider = helpSectionsAppSettingProvider;
  }

  @Override
  public HelpObservables get() {
    // Arguments follow provideHelpObservables exactly: client, country setting, help sections.
    // This order also fixes which provider is queried first. A null result throws with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideHelpObservables(
            helpApiClientProvider.get(),
            countryOldAppSettingProvider.get(),
            helpSectionsAppSettingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same four arguments.
   */
  public static Factory<HelpObservables> create(
      ApiObservableOldModule module,
      Provider<HelpApiClient> helpApiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<HelpSectionsAppSetting> helpSectionsAppSettingProvider) {
    return new ApiObservableOldModule_ProvideHelpObservablesFactory(
        module,
        helpApiClientProvider,
        countryOldAppSettingProvider,
        helpSectionsAppSettingProvider);
  }
}
