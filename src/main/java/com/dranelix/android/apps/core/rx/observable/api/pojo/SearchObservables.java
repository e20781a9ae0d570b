/*
 * Exposes two search API calls as RxJava Observables, each wrapped through RxUtils.getObservable.
 * Every request is filled with the country ISO code and the language, both taken from the injected
 * legacy settings, so callers pass only the search term and, for product ids, the filter id lists.
 */
package com.dranelix.android.apps.core.rx.observable.api.pojo;

import com.dranelix.android.apps.core.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.android.apps.core.persistence.settings.legacy.LanguageOldAppSetting;
import com.dranelix.core.RxUtils;
import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.api.client.search.pojo.AutoSuggest;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SearchObservables {

    private final SearchApiClient searchApiClient;
    private LanguageOldAppSetting languageOldAppSetting;
    private CountryOldAppSetting countryOldAppSetting;


    @Inject
    public SearchObservables(final SearchApiClient searchApiClient,
                             final LanguageOldAppSetting languageOldAppSetting,
                             final CountryOldAppSetting countryOldAppSetting) {
        this.searchApiClient = searchApiClient;
        this.languageOldAppSetting = languageOldAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
    }


    public Observable<List<AutoSuggest>> getSearchAutoSuggests(final String searchTerm) {
        // The country and language settings are read inside the lambda. Each time it runs, it uses
        // the settings' values at that moment, not values captured when this object was
        // constructed.
        return RxUtils.getObservable(() -> searchApiClient.getSearchAutoSuggests(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get(), searchTerm));
    }

    public Observable<List<Integer>> getSearchPids(final String searchTerm,
                                                   final List<Integer> categoryIds,
                                                   final List<Integer> designerIds,
                                                   final List<Integer> colourIds) {
        // The category, designer and colour id lists go to the client unchanged. Country and
        // language are looked up per run, as in the auto-suggest call.
        return RxUtils.getObservable(() -> searchApiClient.getSearchPids(countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get(), searchTerm, categoryIds, designerIds, colourIds));
    }

}
