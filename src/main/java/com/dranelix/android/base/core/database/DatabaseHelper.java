/*
 * Opens the app's SQLite database through OrmLite, creating its three tables on first open and
 * running versioned update steps on upgrade. After opening, populateDatabase runs the version 1
 * initial step, which needs the country DAO, and databaseExistsAndCurrent compares the stored
 * schema version with the one passed to the constructor. Update steps 2 to 5 are built lazily on
 * the first upgrade, and each is handed the same old and new version numbers. The helper can also
 * copy the database file to external storage for debugging, or delete it.
 */
package com.dranelix.android.base.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dranelix.android.base.R;
import com.dranelix.android.base.core.database.update.UpdateToVersion2;
import com.dranelix.android.base.core.database.update.UpdateToVersion3;
import com.dranelix.android.base.core.database.update.UpdateToVersion4;
import com.dranelix.android.base.core.database.update.UpdateToVersion5;
import com.dranelix.android.base.core.database.update.UpdateToVersionX;
import com.dranelix.android.base.core.database.update.init.UpdateToVersion1;
import com.dranelix.android.base.ui.flow.base.ObservableUiFlow;
import com.dranelix.core.L;
import com.dranelix.core.RxUtils;
import com.dranelix.persistence.database.ormlite.dao.CountryDao;
import com.dranelix.persistence.database.ormlite.pojo.CountryLegacy;
import com.dranelix.persistence.database.ormlite.pojo.LocalBagTransaction;
import com.dranelix.persistence.database.ormlite.pojo.LocalWishListTransaction;

import dagger.Lazy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.dranelix.core.L.LogType.DATABASE;

/**
 * Database helper class used to manage the creation and upgrading of the database.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
    private Context applicationContext;
    private String  databaseName;
    /**
     * The version handed to the superclass; databaseExistsAndCurrent treats any other stored
     * version as not current.
     */
    private int     expectedDatabaseVersion;
    private int     currentDatabaseVersion;

    /**
     * Lazy, so the DAO is only resolved when initialiseDb or setUpVersions runs, not while the
     * helper is being built.
     */
    private final Lazy<CountryDao> countryDao;
    /**
     * Filled by setUpVersions on the first onUpgrade; the emptiness check there keeps the steps
     * from being appended twice.
     */
    private       List<UpdateToVersionX> versions = new ArrayList<>();

    public DatabaseHelper(final Context context, final String databaseName, int databaseVersion, final Lazy<CountryDao> countryDao)
    {
        super(context, databaseName, null, databaseVersion);
        this.applicationContext = context;
        this.databaseName = databaseName;
        this.expectedDatabaseVersion = databaseVersion;
        this.countryDao = countryDao;
    }

    /**
     * Every failure, including the storage checks below, is logged and rethrown wrapped in a
     * RuntimeException, so callers get an unchecked exception rather than a false result.
     */
    private void copyDatabase(final File dbFile, final File backupDbFile)
    {
        try
        {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state))
            {
                if (dbFile.exists())
                {
                    L.d(DATABASE, this, "Performing Database Copy....");

                    try (FileChannel src = new FileInputStream(dbFile).getChannel();
                         FileChannel dst = new FileOutputStream(backupDbFile).getChannel())
                    {
                        // Copies src.size() bytes into the backup starting at its position 0,
                        // overwriting it from the start.
                        dst.transferFrom(src, 0, src.size());
                    }

                    L.d(DATABASE, this, "Finished database backup to " + backupDbFile.getAbsolutePath());
                }
                else
                {
                    throw new RuntimeException(dbFile.getAbsolutePath() + "does not exist cannot copy database.");
                }
            }
            else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state))
            {
                throw new RuntimeException("Cannot Write to " + backupDbFile.getAbsolutePath() + " need a writable external storage");
            }
            else
            {
                throw new RuntimeException("Cannot Write to " + backupDbFile.getAbsolutePath() + " need a mounted external storage.");
            }
        }
        catch (Exception e)
        {
            L.e(this, e, "Error while copying database: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks only that the file is present under the app's database path; the database is not
     * opened.
     */
    private synchronized boolean databaseExists()
    {
        File database = applicationContext.getDatabasePath(databaseName);
        return database.exists();
    }

    private synchronized void initialiseDb(ConnectionSource connSrc)
    {
        L.d(DATABASE, this, "Initialising DB to version 1");
        // The initial step is run as an update from version 0 to 1 on the writable database.
        UpdateToVersion1 updateDb1 = UpdateToVersion1.getInstance(applicationContext, countryDao.get());
        updateDb1.updateIfNeeded(getWritableDatabase(), connSrc, 0, 1);
    }

    /**
     * Deletes each file named in the old_db_filenames resource from the database directory; names
     * with no file are skipped.
     */
    private void removeOldDBFiles()
    {
        for (String fileName : applicationContext.getResources().getStringArray(R.array.old_db_filenames))
        {
            File database = applicationContext.getDatabasePath(fileName);

            if (database.exists())
            {
                database.delete();
            }
        }
    }

    private synchronized void setUpVersions()
    {
        L.d(DATABASE, this, "Settings up versions=" + versions);

        // The order here is the order onUpgrade calls the steps in; step 5 is the only one given
        // the context and the country DAO.
        versions.addAll(Arrays.asList(
                UpdateToVersion2.newInstance(),
                UpdateToVersion3.newInstance(),
                UpdateToVersion4.newInstance(),
                UpdateToVersion5.newInstance(applicationContext, countryDao.get())
        ));
    }

    /**
     * Will backup this apps database for debugging.
     */
    public void backupDatabaseForDebugging()
    {
        File dbFile = applicationContext.getDatabasePath(databaseName);

        // When the external directory cannot be written, only a warning is logged and nothing is
        // thrown, unlike the failures inside copyDatabase.
        File extDir = Environment.getExternalStorageDirectory();
        if (extDir.canWrite())
        {
            File backupDir = new File(extDir + "/backup");
            if (!backupDir.exists())
            {
                backupDir.mkdir();
            }

            // The backup goes to <external storage>/backup/<databaseName>, replacing an earlier
            // backup of the same name.
            File backupDbFile = new File(backupDir + "/" + databaseName);

            L.d(DATABASE, this, "Backing up database to: " + backupDbFile.getAbsolutePath());
            copyDatabase(dbFile, backupDbFile);
        }
        else
        {
            L.w(DATABASE, this, "Could not write to sd card so database was not backed up.");
        }
    }

    public synchronized boolean databaseExistsAndCurrent()
    {
        // Opening the database lets the open helper create or upgrade it first, so onCreate or
        // onUpgrade may run before the version is read.
        SQLiteDatabase db = getReadableDatabase();
        currentDatabaseVersion = db.getVersion();
        return databaseExists() && currentDatabaseVersion == expectedDatabaseVersion;
    }

    public void deleteDatabase()
    {
        File database = applicationContext.getDatabasePath(databaseName);

        if (database != null)
        {
            database.delete();
        }
    }

    /**
     * Will fill this database with the initial data it needs to start.
     *
     * @return flow which emits true if the database was initialised or false if no writable database was available.
     */
    public synchronized ObservableUiFlow<Boolean> populateDatabase()
    {
        // The lambda checks for a writable database and runs the version 1 step; the lock on this
        // method covers only building the flow, while initialiseDb takes the same lock itself when
        // the lambda runs.
        return new ObservableUiFlow<>(RxUtils.getObservable(() -> {
            if (getWritableDatabase() != null)
            {
                initialiseDb(connectionSource);
                return true;
            }

            return false;
        }));
    }

    /**
     * Called when the database is first created to create the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connSrc)
    {
        /*
         * Remove any old database files still hanging around from old versions.
         */
        removeOldDBFiles();
        currentDatabaseVersion = db.getVersion();
        // createTableIfNotExists leaves existing tables untouched; a SQLException is logged and
        // replaced by a RuntimeException carrying only a fixed message.
        try
        {
            L.d(DATABASE, this, "Creating database tables");
            for (Class tableClass : Arrays.asList(CountryLegacy.class, LocalBagTransaction.class, LocalWishListTransaction.class))
            {
                TableUtils.createTableIfNotExists(connSrc, tableClass);
            }
        }
        catch (SQLException e)
        {
            L.e(this, e, "Unable to create tables");
            throw new RuntimeException("Database initialisation failed");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connSrc, int oldVersion, int newVersion)
    {
        // Steps are built on the first upgrade only; later upgrades through the same helper reuse
        // them.
        if (versions == null || versions.isEmpty())
        {
            setUpVersions();
        }

        // All steps are called regardless of the versions they cover; an upgrade from 2 to 5 calls
        // steps 2, 3, 4 and 5, each with (2, 5).
        for (UpdateToVersionX version : versions)
        {
            version.updateIfNeeded(db, connSrc, oldVersion, newVersion);
        }
    }
}
