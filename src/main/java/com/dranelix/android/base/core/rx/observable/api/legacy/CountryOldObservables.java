/*
 * Wraps the country API client's calls in RxJava Observables for changing the current country and
 * reading country data, exchange rates, currencies and place details. Most methods are single
 * calls passed as lambdas to RxUtils.getObservable. getExchangeCurrencies also filters the
 * currency list against the currency codes the JVM recognizes. The class holds no state beyond the
 * injected client.
 */
package com.dranelix.android.base.core.rx.observable.api.legacy;

import javax.inject.Inject;
import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.country.pojo.CountryAll;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;
import com.dranelix.api.client.country.pojo.place.Place;
import com.dranelix.core.RxUtils;

import rx.Observable;

import java.util.Currency;
import java.util.List;
import java.util.Map;

public class CountryOldObservables {

    private final CountryApiClient apiClient;

    @Inject

    public CountryOldObservables(CountryApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public Observable<CountryAll> getChangeCurrentCountryObservable(Channel channel, String countryCode) {
        // Channel and countryCode are forwarded unchanged; the API's CountryAll response is the
        // emitted value.
        return RxUtils.getObservable(() -> apiClient.changeCurrentCountry(channel, countryCode));
    }

    public Observable<CountryAll> getCurrentCountryAllObservable() {
        return RxUtils.getObservable(apiClient::getCountryAll);
    }

    public Observable<Map<String, Float>> getExchangeRates(String currencyIsoCode) {
        return RxUtils.getObservable(() -> apiClient.getRates(currencyIsoCode));
    }

    public Observable<List<ExchangeCurrency>> getExchangeCurrencies() {
       // Flattens the list so each ExchangeCurrency can be checked on its own, then regathers the
       // survivors with toList.
       return RxUtils.getObservable(() -> apiClient.getCurrencies())
               .flatMap(Observable::from)
               .filter(currency -> {
                   try {
                       // Currency.getInstance throws for codes that are not ISO 4217 codes known
                       // to the JVM, or for null, so the catch is how unknown entries are dropped;
                       // for example "USD" is kept and "ABCD" is filtered out.
                       return Currency.getInstance(currency.getIso()) != null;
                   } catch(Exception e) {
                       return false;
                   }
               })
               .toList()
               .flatMap(exchangeCurrencies -> {
                   // Only a non-empty list reaches Observable.n. An empty result goes to Observable.i instead.
                   if(exchangeCurrencies.isEmpty()) {
                       return Observable.empty();
                   } else {
                       return Observable.just(exchangeCurrencies);
                   }
               });
    }

    public Observable<Place> getPlaceDetails(String placeId, String language) {
        return RxUtils.getObservable(()-> apiClient.getPlaceDetails(placeId, language));
    }
}
