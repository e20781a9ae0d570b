package com.dranelix.android.base.core.database.update;

import android.database.sqlite.SQLiteDatabase;

import com.dranelix.core.L;
import com.j256.ormlite.support.ConnectionSource;

/**
 * One step of the database's upgrade path: brings the database to the version its class name ends
 * with (UpdateToVersion3 -> 3), and runs only when that version lies in (oldVersion, newVersion].
 */
public abstract class UpdateToVersionX {

    /** Fills a table with the data it starts with. */
    public interface DataLoader {
        void loadData();
    }

    private final int version;

    protected UpdateToVersionX() {
        String name = getClass().getSimpleName();
        this.version = Integer.parseInt(name.substring("UpdateToVersion".length()));
    }

    public int getVersion() {
        return version;
    }

    public void updateIfNeeded(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        if (oldVersion < version && version <= newVersion) {
            L.d(L.LogType.DATABASE, this, "Updating database to version " + version);
            update(database, connectionSource);
        }
    }

    protected abstract void update(SQLiteDatabase database, ConnectionSource connectionSource);
}
