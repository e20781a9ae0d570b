/*
 * ORMLite data-access object for CountryLegacy rows keyed by an Integer id; all queries come from
 * BaseDaoImpl.
 */
package com.dranelix.persistence.database.ormlite.dao;

import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

/**
 * ORMLite DAO of the stored legacy countries.
 */
public class CountryDao extends BaseDaoImpl<CountryLegacy, Integer> {

    /**
     * A SQLException from setting up the mapping goes to the caller.
     */
    public CountryDao(ConnectionSource connectionSource) throws SQLException {
        super(connectionSource, CountryLegacy.class);
    }
}
