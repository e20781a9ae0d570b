/*
 * Upgrade step that creates the LocalWishListTransaction table. UpdateToVersionX reads version 3
 * from the class name and runs update only for upgrades whose range includes 3.
 */
package com.dranelix.android.base.core.database.update;

import android.database.sqlite.SQLiteDatabase;

import com.dranelix.core.L;
import com.dranelix.persistence.database.ormlite.pojo.LocalWishListTransaction;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Version 3: the local wish list transactions' table.
 */
public class UpdateToVersion3 extends UpdateToVersionX {

    public static UpdateToVersion3 newInstance() {
        return new UpdateToVersion3();
    }

    @Override
    protected void update(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Skips an existing table, so running again, or version 4's step asking for the same
            // table, does no harm.
            TableUtils.createTableIfNotExists(connectionSource, LocalWishListTransaction.class);
        } catch (SQLException e) {
            // Logged and rethrown unchecked, which ends the upgrade instead of leaving the schema
            // without the table.
            L.e(this, e, "Could not update the database to version 3");
            throw new RuntimeException(e);
        }
    }
}
