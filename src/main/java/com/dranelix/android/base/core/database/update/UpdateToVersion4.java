/*
 * Makes sure the three tables of the version 4 schema exist: countries, bag transactions and wish
 * list transactions. Each call skips a table that is already there. So a database that ran steps 2
 * and 3 gains only what is still missing, while one that skipped them gets all three.
 */
package com.dranelix.android.base.core.database.update;

import android.database.sqlite.SQLiteDatabase;

import com.dranelix.core.L;
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy;
import com.dranelix.persistence.database.ormlite.pojo.LocalBagTransaction;
import com.dranelix.persistence.database.ormlite.pojo.LocalWishListTransaction;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Version 4: every table of the current schema exists (the ones missing are created).
 */
public class UpdateToVersion4 extends UpdateToVersionX {

    public static UpdateToVersion4 newInstance() {
        return new UpdateToVersion4();
    }

    @Override
    protected void update(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // The tables are created in this order, and if one fails the later ones are not
            // attempted while the earlier ones stay.
            TableUtils.createTableIfNotExists(connectionSource, CountryLegacy.class);
            TableUtils.createTableIfNotExists(connectionSource, LocalBagTransaction.class);
            TableUtils.createTableIfNotExists(connectionSource, LocalWishListTransaction.class);
        } catch (SQLException e) {
            L.e(this, e, "Could not update the database to version 4");
            // Rethrown unchecked after logging, so the upgrade does not carry on past a missing
            // table.
            throw new RuntimeException(e);
        }
    }
}
