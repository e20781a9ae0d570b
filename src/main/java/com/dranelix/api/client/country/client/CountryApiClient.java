/*
 * Wraps two client interfaces behind one facade. Each public method builds a call on either
 * InternalClient or InternalExchangeRateClient and runs it through the shared
 * SessionHandlingClient. The result is then returned as is or mapped by PojoConverter into the
 * public pojo types. The only write, changeCurrentCountry, is always followed by a fresh
 * getCountryAll read.
 */
package com.dranelix.api.client.country.client;

import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.core.http.session.SessionHandlingClient;
import com.dranelix.api.client.country.pojo.Country;
import com.dranelix.api.client.country.pojo.CountryAll;
import com.dranelix.api.client.country.pojo.Currency;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;
import com.dranelix.api.client.country.pojo.ExchangeRate;
import com.dranelix.api.client.country.pojo.InternalAll;
import com.dranelix.api.client.country.pojo.InternalCountry;
import com.dranelix.api.client.country.pojo.converter.PojoConverter;
import com.dranelix.api.client.country.pojo.countryservice.Countries;
import com.dranelix.api.client.country.pojo.countryservice.InternalCountries;
import com.dranelix.api.client.country.pojo.place.Place;

import java.util.List;
import java.util.Map;

public class CountryApiClient {
  /**
   * The one executor for every call this class builds, whichever interface built it; each
   * executeCall returns a value of the call's result type.
   */
  private final SessionHandlingClient okClient;
  private final InternalClient internalClient;
  private final InternalExchangeRateClient internalExchangeRateClient;

  public CountryApiClient(final SessionHandlingClient okClient,
                          final InternalClient internalClient,
                          final InternalExchangeRateClient internalExchangeRateClient) {
    this.okClient = okClient;
    this.internalClient = internalClient;
    this.internalExchangeRateClient = internalExchangeRateClient;
  }

  public CountryAll changeCurrentCountry(final Channel channel,
                                         final String countryCode
  ) {
    // The change call is sent only with a channel and a non-empty country code; otherwise the
    // method is a plain read, and the change call's own reply is discarded.
    if (channel != null && countryCode != null && !countryCode.isEmpty()) {
      okClient.executeCall(internalClient.changeCurrentCountry(channel.name, countryCode));
    }

    // Re-reading after the change means the returned CountryAll reflects what the server reports
    // now, not what the change request echoed.
    return getCountryAll();
  }

  public CountryAll getCountryAll() {
    final InternalAll countryAll = okClient.executeCall(internalClient.getAll());

    // A null result is returned as null instead of reaching the converter; getCurrentCountry and
    // getCurrencies have no such guard.
    if (countryAll != null) {
      return PojoConverter.fromInternalAll(countryAll);
    }

    return null;
  }

  public List<ExchangeCurrency> getCurrencies() {
    final Map<String, String> currencies = okClient.executeCall(internalExchangeRateClient.getCurrencies());
    return PojoConverter.fromExchangeCurrency(currencies);
  }

  public Channel getCurrentChannel() {
    final com.dranelix.api.client.country.pojo.Channel channel = okClient.executeCall(internalClient.getCurrentChannel());
    // The reply's text is upper-cased before lookup in the core Channel type; a null reply or null
    // channel text throws NullPointerException here.
    return Channel.valueOf(channel.getChannel().toUpperCase());
  }

  public Country getCurrentCountry() {
    final InternalCountry internalCountry = okClient.executeCall(internalClient.getCurrentCountry());

    return PojoConverter.fromInternalCountry(internalCountry);
  }

  public Currency getCurrentCurrency() {
    // Returned exactly as the call produced it, with no PojoConverter step.
    return okClient.executeCall(internalClient.getCurrentCurrency());
  }

  public Countries getLegacyCountryService(final String payload) {
    final InternalCountries internalCountries = okClient.executeCall(internalClient.getLegacyCountries(payload));

    if (internalCountries != null) {
      return PojoConverter.fromInternalCountries(internalCountries);
    }

    return null;
  }

  public Place getPlaceDetails(final String placeName, final String placeType){

    return okClient.executeCall(internalClient.getPlaceDetails(placeName, placeType));
  }

  public Map<String, Float> getRates(final String currency) {
    // The currency is lower-cased for the path, so "EUR" requests .../search/eur.json; a null
    // currency, or a null result on the next line, throws NullPointerException.
    final ExchangeRate exchangeRates = okClient.executeCall(internalExchangeRateClient.getRates(currency.toLowerCase()));

    return exchangeRates.getRates();
  }
}
