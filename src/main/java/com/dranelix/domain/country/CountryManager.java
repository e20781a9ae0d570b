package com.dranelix.domain.country;

/**
 * The country the shop is browsed in, as the app keeps it.
 */
public interface CountryManager {
    /** ISO code of the current country. */
    String getCountryIso();

    /** False until the user (or the first start) has set a country. */
    boolean isCountryInitialised();
}
