package com.dranelix.api.client.country.pojo;

import java.util.Map;

/**
 * The exchange rates from one currency: the rate to each other currency, by ISO code.
 */
public class ExchangeRate {
    private Map<String, Float> rates;

    public Map<String, Float> getRates() {
        return rates;
    }
}
