/*
 * Resets the stored countries. It empties the CountryLegacy table and then runs the version 1
 * step, which gets the context and CountryDao this step was built with. Unlike the other steps,
 * this one needs both objects at construction, so it is created through newInstance with them.
 */
package com.dranelix.android.base.core.database.update;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.dranelix.android.base.core.database.update.init.UpdateToVersion1;
import com.dranelix.core.L;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Version 5: the stored countries are replaced by the ones version 1 loads.
 */
public class UpdateToVersion5 extends UpdateToVersionX {

    private final Context context;
    private final CountryDao countryDao;

    public static UpdateToVersion5 newInstance(final Context context, final CountryDao countryDao) {
        return new UpdateToVersion5(context, countryDao);
    }

    public UpdateToVersion5(final Context context, final CountryDao countryDao) {
        this.context = context;
        this.countryDao = countryDao;
    }

    @Override
    protected void update(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // clearTable deletes the rows but keeps the table, so the version 1 step that follows
            // can insert into it.
            TableUtils.clearTable(connectionSource, CountryLegacy.class);
        } catch (SQLException e) {
            // If clearing fails, the step throws before the reload, so old rows are never mixed
            // with newly loaded ones.
            L.e(this, e, "Could not clear the countries");
            throw new RuntimeException(e);
        }
        // For a step of version 1 the range check 0 < 1 <= 1 holds. Passing 0 and 1 therefore runs
        // it whatever the database's real old and new versions are.
        UpdateToVersion1.getInstance(context, countryDao).updateIfNeeded(database, connectionSource, 0, 1);
    }
}
