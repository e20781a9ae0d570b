/*
 * Reads the locally stored country table through an ORM DAO: one lookup by ISO code, a row count
 * and a full listing. Database errors are swallowed and turned into fallback values rather than
 * thrown.
 */
package com.dranelix.android.apps.core.database.manager;

import com.dranelix.android.apps.core.database.ormlite.dao.CountryDao;
import com.dranelix.android.apps.core.database.ormlite.pojo.Country;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CountryManager {

    private final CountryDao countryDao;

    @Inject
    public CountryManager(CountryDao countryDao) {
        this.countryDao = countryDao;
    }


    /**
     * Returns the first row whose countryIso column equals the argument, or null both when no row
     * matches and when the query throws.
     */
    public Country findStoredCountry(String countryIso) {
        Country country = null;
        try {
            country = countryDao.queryBuilder()
                    .where()
                    .eq("countryIso", countryIso)
                    .queryForFirst();

        } catch (SQLException e) {
        }
        return country;
    }


    public int getCountyTableSize() {
        try {
            // The long count is narrowed to int; -1 marks a failed query, so callers can tell it
            // apart from an empty table, which gives 0.
            return (int) countryDao.queryBuilder().countOf();
        } catch (SQLException e) {
            return -1;
        }
    }

    public List<Country> getCountries() {
        List<Country> countryList;
        try {
            countryList = countryDao.queryBuilder().query();
        } catch (SQLException e) {
            // The fallback is an immutable empty list, so callers must not add to the result of a
            // failed read.
            countryList = Collections.emptyList();
        }
        return countryList;
    }
}
