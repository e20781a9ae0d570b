/*
 * Wraps the search API client's auto-suggest and id lookups in Observables using
 * RxUtils.getObservable. The country ISO code and language are read from the legacy settings
 * inside each lambda. Because of this, they reflect the settings at the time the lambda runs
 * rather than when the observable was requested.
 */
package com.dranelix.android.base.core.rx.observable.api.pojo;

import javax.inject.Inject;
import com.dranelix.api.client.search.client.SearchApiClient;
import com.dranelix.api.client.search.pojo.AutoSuggest;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.settings.legacy.CountryOldAppSetting;
import com.dranelix.persistence.settings.legacy.LanguageOldAppSetting;

import rx.Observable;

import java.util.List;

public class SearchObservables {
    private final SearchApiClient searchApiClient;
    private LanguageOldAppSetting languageOldAppSetting;
    private CountryOldAppSetting countryOldAppSetting;

    @Inject

    public SearchObservables(
            final SearchApiClient searchApiClient,
            final LanguageOldAppSetting languageOldAppSetting,
            final CountryOldAppSetting countryOldAppSetting) {
        this.searchApiClient = searchApiClient;
        this.languageOldAppSetting = languageOldAppSetting;
        this.countryOldAppSetting = countryOldAppSetting;
    }

    /**
     * The phrase is passed through unchanged; country and language come from the settings inside
     * the lambda.
     */
    public Observable<List<AutoSuggest>> getSearchAutoSuggests(final String phrase) {
        return RxUtils.getObservable(() -> searchApiClient.getSearchAutoSuggests(
                countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get(), phrase));
    }

    /**
     * The size, brand and category id lists are forwarded as given, and the client's integer list
     * becomes the emitted value.
     */
    public Observable<List<Integer>> getSearchPids(
            final String phrase,
            final List<Integer> sizeIds,
            final List<Integer> brandIds,
            final List<Integer> categoryIds) {
        return RxUtils.getObservable(() -> searchApiClient.getSearchPids(
                countryOldAppSetting.get().getCountryIso(), languageOldAppSetting.get(),
                phrase, sizeIds, brandIds, categoryIds));
    }
}
