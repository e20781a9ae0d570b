package com.dranelix.android.base.core.rx.observable.api.legacy;

import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.country.client.CountryApiClient;
import com.dranelix.api.client.country.pojo.CountryAll;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;
import com.dranelix.api.client.country.pojo.place.Place;
import com.dranelix.core.RxUtils;

import h.e_2;

import java.util.Currency;
import java.util.List;
import java.util.Map;

public class CountryOldObservables {

    private final CountryApiClient apiClient;

    public CountryOldObservables(CountryApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public e_2<CountryAll> getChangeCurrentCountryObservable(Channel channel, String countryCode) {
        return RxUtils.getObservable(() -> apiClient.changeCurrentCountry(channel, countryCode));
    }

    public e_2<CountryAll> getCurrentCountryAllObservable() {
        return RxUtils.getObservable(apiClient::getCountryAll);
    }

    public e_2<Map<String, Float>> getExchangeRates(String currencyIsoCode) {
        return RxUtils.getObservable(() -> apiClient.getRates(currencyIsoCode));
    }

    public e_2<List<ExchangeCurrency>> getExchangeCurrencies() {
       return RxUtils.getObservable(() -> apiClient.getCurrencies())
               .l(e_2::m)
               .k(currency -> {
                   try {
                       // Currency.getInstance throws for a null or unrecognised ISO code. The
                       // catch turns that into false instead of letting the exception leave the
                       // lambda. For example, "EUR" gives true.
                       return Currency.getInstance(currency.getIso()) != null;
                   } catch(Exception e) {
                       return false;
                   }
               })
               .M()
               .l(exchangeCurrencies -> {
                   // Only a non-empty list reaches e_2.n. An empty result goes to e_2.i instead.
                   if(exchangeCurrencies.isEmpty()) {
                       return e_2.i();
                   } else {
                       return e_2.n(exchangeCurrencies);
                   }
               });
    }

    public e_2<Place> getPlaceDetails(String placeId, String language) {
        return RxUtils.getObservable(()-> apiClient.getPlaceDetails(placeId, language));
    }
}
