/*
 * Reads stored countries through the country DAO, turning any SQLException into a fallback value
 * instead of throwing: null for a lookup, an empty list for the full list and -1 for the count.
 */
package com.dranelix.android.base.core.database.manager;

import javax.inject.Inject;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy;

import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

public class CountryManager
{
    private final CountryDao countryDao;

    @Inject

    public CountryManager(CountryDao countryDao)
    {
        this.countryDao = countryDao;
    }

    /**
     * Matches the countryIso column exactly and returns the first row, or null when none matches
     * or the query fails.
     */
    public CountryLegacy findStoredCountry(String countryIso)
    {
        try
        {
            return countryDao.queryBuilder().where().eq("countryIso", countryIso).queryForFirst();
        }
        catch (SQLException e)
        {
            // fall back to the default below
        }

        return null;
    }

    public List<CountryLegacy> getCountries()
    {
        try
        {
            return countryDao.queryBuilder().query();
        }
        catch(SQLException ex)
        {
            // fall back to the default below
        }

        return Collections.emptyList();
    }

    /**
     * -1 marks a failed query so it can be told apart from an empty table, which gives 0; the long
     * count is narrowed to int.
     */
    public int getCountyTableSize()
    {
        try
        {
            return (int)countryDao.queryBuilder().countOf();
        }
        catch (SQLException e)
        {
            // fall back to the default below
        }

        return -1;
    }
}
