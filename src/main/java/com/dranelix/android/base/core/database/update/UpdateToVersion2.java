/*
 * Upgrade step that creates the LocalBagTransaction table. UpdateToVersionX takes the version 2
 * from the class name and runs update only when 2 lies in the upgrade's range.
 */
package com.dranelix.android.base.core.database.update;

import android.database.sqlite.SQLiteDatabase;

import com.dranelix.core.L;
import com.dranelix.persistence.database.ormlite.pojo.LocalBagTransaction;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Version 2: the local bag transactions' table.
 */
public class UpdateToVersion2 extends UpdateToVersionX {

    public static UpdateToVersion2 newInstance() {
        return new UpdateToVersion2();
    }

    @Override
    protected void update(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists makes the step harmless to repeat, which lets version 4's
            // step ask for this table again.
            TableUtils.createTableIfNotExists(connectionSource, LocalBagTransaction.class);
        } catch (SQLException e) {
            // The error is logged and rethrown unchecked, so the upgrade stops rather than go on
            // without the table.
            L.e(this, e, "Could not update the database to version 2");
            throw new RuntimeException(e);
        }
    }
}
