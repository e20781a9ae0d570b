/*
 * Maps the locality and country-service answers onto the app's models, one static method per
 * answer type. Every channel string goes through toChannel, so text becomes a Channel the same way
 * in all of them. The class holds no state and cannot be instantiated. Each result follows the
 * iteration order of the input map, because the converters copy entries into an ArrayList or a
 * LinkedHashMap.
 */
package com.dranelix.api.client.country.pojo.converter;

import com.dranelix.api.client.core.env.Channel;
import com.dranelix.api.client.country.pojo.Country;
import com.dranelix.api.client.country.pojo.CountryAll;
import com.dranelix.api.client.country.pojo.ExchangeCurrency;
import com.dranelix.api.client.country.pojo.InternalAll;
import com.dranelix.api.client.country.pojo.InternalCountry;
import com.dranelix.api.client.country.pojo.countryservice.Countries;
import com.dranelix.api.client.country.pojo.countryservice.InternalCountries;
import com.dranelix.api.client.country.pojo.countryservice.InternalLegacyCountry;
import com.dranelix.api.client.country.pojo.countryservice.LegacyCountry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Turns the country API's answers into the models the app reads. */
public final class PojoConverter {

    private PojoConverter() {
    }

    /** The channel named by the API (any case); null when none is given. */
    static Channel toChannel(String name) {
        // Locale.ROOT keeps the upper-casing independent of the device's locale, so that, for
        // example, a Turkish locale cannot turn an i into a dotted capital and miss the name
        // valueOf expects.
        return name == null || name.isEmpty() ? null : Channel.valueOf(name.toUpperCase(Locale.ROOT));
    }

    public static CountryAll fromInternalAll(InternalAll internalAll) {
        // internalAll must not be null. A missing country only leaves the ISO code null, and the
        // Currency is passed on as received.
        InternalCountry country = internalAll.getCountry();
        return new CountryAll(country != null ? country.getCountryIso() : null, toChannel(internalAll.getChannel()),
                internalAll.getCurrency());
    }

    public static Country fromInternalCountry(InternalCountry internalCountry) {
        // A null country gives a null Country rather than an empty one.
        if (internalCountry == null) {
            return null;
        }
        return new Country(internalCountry.getCountryIso(), toChannel(internalCountry.getChannel()),
                internalCountry.getCurrencyIso(), internalCountry.getName(), internalCountry.getPreferredLanguage(),
                internalCountry.getCustomerCarePhone(), internalCountry.getCustomerCareEmail());
    }

    /** ISO code to display name, in the order the API lists them; no answer gives an empty list. */
    public static List<ExchangeCurrency> fromExchangeCurrency(Map<String, String> currencies) {
        List<ExchangeCurrency> result = new ArrayList<>();
        if (currencies != null) {
            // Each entry becomes one ExchangeCurrency, so {GBP=Pound, EUR=Euro} yields two, each
            // with the key as iso and the value as display name.
            for (Map.Entry<String, String> entry : currencies.entrySet()) {
                result.add(new ExchangeCurrency(entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    /** The legacy service's region becomes the channel; missing flags count as false. */
    public static Countries fromInternalCountries(InternalCountries internalCountries) {
        Map<String, LegacyCountry> countries = new LinkedHashMap<>();
        // getCountries() must not be null; each key is kept as given.
        for (Map.Entry<String, InternalLegacyCountry> entry : internalCountries.getCountries().entrySet()) {
            InternalLegacyCountry c = entry.getValue();
            // Boolean.TRUE.equals turns a null flag into false without unboxing it, since unboxing
            // a null Boolean would throw NullPointerException.
            countries.put(entry.getKey(), new LegacyCountry(toChannel(c.getRegion()), c.getCurrency(), c.getCurrencySymbol(),
                    c.getName(), Boolean.TRUE.equals(c.getCookiePolicy()), Boolean.TRUE.equals(c.getCensorContent()),
                    c.getPreferredLanguage(), c.getCustomerCarePhone(), c.getFashionConsultantPhone(),
                    c.getPersonalShopperContact(), c.getStates()));
        }
        return new Countries(countries);
    }
}
