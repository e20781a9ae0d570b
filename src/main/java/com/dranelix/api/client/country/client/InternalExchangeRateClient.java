/*
 * Declares the two exchange-rate endpoints as Retrofit calls. The currencies map resolves against
 * the client's base URL, while per-currency rates use an absolute URL that Retrofit takes in place
 * of the base.
 */
package com.dranelix.api.client.country.client;

import com.dranelix.api.client.country.pojo.ExchangeRate;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;

public interface InternalExchangeRateClient {
  @Headers("Content-type: application/json")
  @GET("/ext/api/exchangerates/currencies.json?foo=bar")
  Call<Map<String, String>> getCurrencies();

  @Headers("Content-type: application/json")
  @GET("https://rates.vendor.example/api/currency-service/v1/search/{currency}.json")
  Call<ExchangeRate> getRates(
      @Path("currency") String currency);
}
