/*
 * Reads a JSON array of CountryLegacy objects from a raw resource with Gson and inserts each one
 * through CountryDao. Failures while reading or inserting are logged and swallowed, so whoever
 * calls loadData carries on with whatever rows made it in.
 */
package com.dranelix.android.base.core.database.update.init;

import android.content.res.Resources;

import com.dranelix.android.base.R;
import com.dranelix.android.base.core.database.update.UpdateToVersionX;
import com.dranelix.core.L;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;

/**
 * Fills the new countries table with the countries the app ships with (res/raw/legacy_countries.json:
 * ISO code, channel, currency), so the country settings work before the first country sync.
 */
class CountryLoader implements UpdateToVersionX.DataLoader {

    private final CountryDao countryDao;
    private final Resources res;

    CountryLoader(final CountryDao countryDao, final Resources res) {
        this.countryDao = countryDao;
        this.res = res;
    }

    @Override
    public void loadData() {
        // try-with-resources closes the reader, and with it the resource stream, on success and on
        // failure. UTF-8 is set explicitly so decoding does not depend on the device's default
        // charset.
        try (Reader reader = new InputStreamReader(res.openRawResource(R.raw.legacy_countries), StandardCharsets.UTF_8)) {
            CountryLegacy[] countries = new Gson().fromJson(reader, CountryLegacy[].class);
            for (CountryLegacy country : countries) {
                // Rows are inserted one at a time with no transaction here, so a failure partway
                // leaves the earlier countries stored and skips the rest.
                countryDao.create(country);
            }
        } catch (java.io.IOException | SQLException e) {
            // Only IO and SQL errors are caught, and they are not rethrown.
            L.e(this, e, "Could not load the initial countries");
        }
    }
}
