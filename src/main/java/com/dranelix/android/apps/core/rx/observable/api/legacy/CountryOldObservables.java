/*
 * Wraps CountryApiClient calls as RxJava 1 observables, one per request: switching and reading the
 * current country, place details, exchange rates and the list of exchange currencies. Most methods
 * forward their arguments unchanged. Only the currency list is post-processed, keeping the entries
 * whose ISO code java.util.Currency recognises.
 */
package com.dranelix.android.apps.core.rx.observable.api.legacy;

import com.dranelix.core.RxUtils;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.country.pojo.CountryAll;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;
import com.dranelix.api.client.country.pojo.place.Place;

import java.util.Currency;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

public class CountryOldObservables {

    private final CountryApiClient apiClient;

    @Inject
    public CountryOldObservables(CountryApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public Observable<CountryAll> getChangeCurrentCountryObservable(Channel channel, String countryCode) {
        return RxUtils.getObservable(() -> apiClient.changeCurrentCountry(channel, countryCode));
    }

    public Observable<CountryAll> getCurrentCountryAllObservable() {
        return RxUtils.getObservable(apiClient::getCountryAll);
    }

    public Observable<Place> getPlaceDetails(String placeId, String key) {
        return RxUtils.getObservable(() -> apiClient.getPlaceDetails(placeId, key));
    }

    public Observable<Map<String, Float>> getExchangeRates(String base) {
        return RxUtils.getObservable(() -> apiClient.getRates(base));
    }

    /**
     * Example: ISO codes EUR and ABCD give [EUR], since Currency.getInstance throws for ABCD and
     * the catch turns that into false. If no entry survives, the stream completes without emitting
     * rather than emitting an empty list, so subscribers must handle completion with no value.
     */
    public Observable<List<ExchangeCurrency>> getExchangeCurrencies() {
        return RxUtils.getObservable(apiClient::getCurrencies)
                .flatMap(Observable::from)
                .filter(exchangeCurrency -> {
                    Boolean result;
                    try {
                        // Currency.getInstance throws for unknown or null codes instead of
                        // returning null, so the catch below is what drops bad entries.
                        result = Currency.getInstance(exchangeCurrency.getIso()) != null;
                    } catch (Exception e) {
                        result = false;
                    }

                    return result;
                })
                .toList()
                .flatMap(exchangeCurrencies -> {
                    return exchangeCurrencies.isEmpty() ? Observable.empty() : Observable.just(exchangeCurrencies);
                });
    }
}
