/*
 * Dagger factory for `HelpObservables`. It stores providers for the help API client, the country
 * setting and the help sections setting. Each `get()` asks all three providers for values and
 * passes them to the constructor in that order, producing a new instance each time. The static
 * `create` method only wraps the constructor.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.api.client.help.client.HelpApiClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpObservables_Factory implements Factory<HelpObservables> {
  private final Provider<HelpApiClient> helpApiClientProvider;

  private final Provider<CountryOldAppSetting> countryOldAppSettingProvider;

  private final Provider<HelpSectionsAppSetting> helpSectionsAppSettingProvider;

  public HelpObservables_Factory(
      Provider<HelpApiClient> helpApiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<HelpSectionsAppSetting> helpSectionsAppSettingProvider) {  
    // These null checks run only when JVM assertions are enabled; otherwise a null provider fails
    // later, in `get()`.
    assert helpApiClientProvider != null;
    this.helpApiClientProvider = helpApiClientProvider;
    assert countryOldAppSettingProvider != null;
    this.countryOldAppSettingProvider = countryOldAppSettingProvider;
    assert helpSectionsAppSettingProvider != null;
    this.helpSectionsAppSettingProvider = helpSectionsAppSettingProvider;
  }

  @Override
  public HelpObservables get() {  
    // The argument order must match the `HelpObservables` constructor: API client, country
    // setting, help sections setting.
    return new HelpObservables(helpApiClientProvider.get(), countryOldAppSettingProvider.get(), helpSectionsAppSettingProvider.get());
  }

  public static Factory<HelpObservables> create(
      Provider<HelpApiClient> helpApiClientProvider,
      Provider<CountryOldAppSetting> countryOldAppSettingProvider,
      Provider<HelpSectionsAppSetting> helpSectionsAppSettingProvider) {  
    return new HelpObservables_Factory(helpApiClientProvider, countryOldAppSettingProvider, helpSectionsAppSettingProvider);
  }
}
