/*
 * Wraps two help API calls in observables, both keyed by the channel of the stored country
 * setting. Each call first checks that the country and its channel are set and throws
 * `ApiException` if not. Only the help fetch also saves its result to the help sections setting.
 */
package com.dranelix.android.apps.core.rx.observable.api;

import com.dranelix.android.apps.core.persistence.settings.HelpSectionsAppSetting;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.exception.ApiException;
import com.dranelix.api.client.help.client.HelpApiClient;
import com.dranelix.api.client.help.pojo.Help;
import com.dranelix.api.client.help.pojo.HelpShippingMethod;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class HelpObservables {

    private final HelpApiClient apiClient;
    private final CountryOldAppSetting countryOldAppSetting;
    private final HelpSectionsAppSetting helpSectionsAppSetting;

    @Inject
    public HelpObservables(final HelpApiClient helpApiClient, final CountryOldAppSetting countryOldAppSetting, final HelpSectionsAppSetting helpSectionsAppSetting) {
        this.apiClient = helpApiClient;
        this.countryOldAppSetting = countryOldAppSetting;
        this.helpSectionsAppSetting = helpSectionsAppSetting;
    }

    public Observable<Help> getHelpObservable() {
        return RxUtils.getObservable(() -> {
            // The check sits inside the lambda, so a missing country or channel surfaces when the
            // lambda runs, not when this method is called.
            if (countryOldAppSetting.get() == null || countryOldAppSetting.get().getChannel() == null) {
                throw new ApiException(ApiException.ErrorType.UNSPECIFIED, "Country app setting not set");
            }
            final Help help = apiClient.getHelp(countryOldAppSetting.get().getChannel());
            // Saved before returning, so the setting changes only when `getHelp` returns without
            // throwing.
            helpSectionsAppSetting.save(help);
            return help;
        });
    }

    public Observable<List<HelpShippingMethod>> getShippingMethods(final String country, final String postcode) {
        return RxUtils.getObservable(() -> {
            if (countryOldAppSetting.get() == null || countryOldAppSetting.get().getChannel() == null) {
                throw new ApiException(ApiException.ErrorType.UNSPECIFIED, "Country app setting not set");
            }
            // The channel is passed as its `toString()` form here, unlike `getHelp`, which
            // receives the channel itself. `country` and `postcode` are forwarded unchanged.
            return apiClient.getShippingMethods(countryOldAppSetting.get().getChannel().toString(), country, postcode);
        });
    }
}
