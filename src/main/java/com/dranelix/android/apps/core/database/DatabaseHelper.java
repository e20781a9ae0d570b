/*
 * Manages the app's SQLite database through ORMLite. It creates the Country, LocalBagTransaction
 * and LocalWishListTransaction tables and runs the version upgrade steps. openDatabase first fills
 * the upgrade list and then checks whether the file exists at the expected version. If it does
 * not, the returned flow opens the database, which by the SQLiteOpenHelper contract runs onCreate
 * or onUpgrade, and then runs the version-1 initialisation step. The remaining methods delete the
 * file or copy it to external storage for debugging.
 */
package com.dranelix.android.apps.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.dranelix.android.apps.R;
import com.dranelix.android.apps.core.database.ormlite.dao.CountryDao;
import com.dranelix.android.apps.core.database.ormlite.pojo.Country;
import com.dranelix.android.apps.core.database.ormlite.pojo.LocalBagTransaction;
import com.dranelix.android.apps.core.database.ormlite.pojo.LocalWishListTransaction;
import com.dranelix.android.apps.core.database.update.UpdateToVersion2;
import com.dranelix.android.apps.core.database.update.UpdateToVersion3;
import com.dranelix.android.apps.core.database.update.UpdateToVersion4;
import com.dranelix.android.apps.core.database.update.UpdateToVersionX;
import com.dranelix.android.apps.core.database.update.init.UpdateToVersion1;
import com.dranelix.android.apps.ui.flow.base.ObservableUiFlow;
import com.dranelix.android.apps.utils.L;
import com.dranelix.core.RxUtils;

import dagger.Lazy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private final Context applicationContext;
    private final String databaseName;
    private final Lazy<CountryDao> countryDao;

    /**
     * Upgrade steps in the order onUpgrade walks them. The list is filled by setUpVersions.
     */
    private List<UpdateToVersionX> versions = new ArrayList<>();

    private int oldDatabaseVersion;
    /**
     * The schema version handed to SQLiteOpenHelper, which databaseExistsAndCurrent also compares
     * against the version stored in the file.
     */
    private int databaseVersion;

    public DatabaseHelper(Context applicationContext, String databaseName, int databaseVersion, Lazy<CountryDao> countryDao) {
        super(applicationContext, databaseName, null, databaseVersion);

        this.applicationContext = applicationContext;
        this.databaseName = databaseName;
        this.databaseVersion = databaseVersion;
        this.countryDao = countryDao;
    }

    /**
     * The existence and version check runs immediately, on the calling thread. The opening and
     * initialisation run only when the returned observable does.
     */
    public synchronized ObservableUiFlow<Boolean> openDatabase() {
        // Fills the upgrade list before any open, so that an upgrade triggered by
        // getWritableDatabase finds the steps ready.
        setUpVersions();

        if (!databaseExistsAndCurrent()) {
            return new ObservableUiFlow<Boolean>(RxUtils.getObservable(() -> {
                // Opening the database here is what fires onCreate for a missing file or onUpgrade
                // for an older one. Seeding runs only after that, through the helper's
                // connectionSource. For example, with no file at all, onCreate builds the tables
                // and then initializeDatabase seeds version 1.
                if (getWritableDatabase() != null) {
                    initializeDatabase(connectionSource);
                    return true;
                }
                return false;
            }));
        } else {
            // When the file already exists at databaseVersion, no create or upgrade callbacks
            // fire. The flow just opens the database and emits whether that succeeded.
            return new ObservableUiFlow<Boolean>(RxUtils.getObservable(() -> getWritableDatabase() != null));
        }
    }

    /*
     * Whether the database file exists and is at the expected version
     */
    public synchronized boolean databaseExistsAndCurrent() {
        // The stored version is read straight from the SQLite file, opened read-only.
        if (!databaseExists()) {
            return false;
        }
        // Opens a separate read-only connection with no cursor factory, so reading the stored
        // version never triggers the helper's own create or upgrade callbacks.
        final SQLiteDatabase existing = SQLiteDatabase.openDatabase(applicationContext.getDatabasePath(databaseName).getPath(),
                                                                    null,
                                                                    SQLiteDatabase.OPEN_READONLY);
        try {
            // For example, a file stored at version 3 with databaseVersion 4 returns false, and
            // openDatabase takes the initialising path.
            return existing.getVersion() == databaseVersion;
        } finally {
            // Closing happens in finally, so the extra connection is released even if getVersion
            // throws.
            existing.close();
        }
    }

    public synchronized boolean databaseExists() {
        return applicationContext.getDatabasePath(databaseName).exists();
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        // Deletes files listed in the old_db_filenames resource array before any tables are made.
        // The result of each delete is not checked.
        removeOldDBFiles();
        oldDatabaseVersion = database.getVersion();

        try {
            L.d(L.LogType.DATABASE, this, "Creating database tables");

            List<Class> databaseTables = Arrays.asList(Country.class,
                                                       LocalBagTransaction.class,
                                                       LocalWishListTransaction.class);

            for (Class tableClass : databaseTables) {
                // createTableIfNotExists makes this loop harmless when a table is already there.
                TableUtils.createTableIfNotExists(connectionSource, tableClass);
            }
        } catch (SQLException e) {
            L.e(this, e, "Unable to create tables");
            // onCreate cannot throw SQLException, so the failure becomes unchecked and stops the
            // open. The details go only to the log.
            throw new RuntimeException("Database initialisation failed");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // onUpgrade can also be reached when the database is opened without calling openDatabase
        // first, so the list is filled here if it is still empty.
        if (versions == null || versions.isEmpty()) {
            setUpVersions();
        }

        // Each step gets the same oldVersion and newVersion and decides for itself whether to act.
        // For example, a move from 2 to 4 calls the version 2, 3 and 4 steps in that order, each
        // with (2, 4).
        for (UpdateToVersionX versionX : versions) {
            versionX.updateIfNeeded(database,
                                    connectionSource,
                                    oldVersion,
                                    newVersion);
        }
    }

    private void removeOldDBFiles() {
        for (String dbFileName : applicationContext.getResources().getStringArray(R.array.old_db_filenames)) {
            final File dbFilePath = applicationContext.getDatabasePath(dbFileName);
            if (dbFilePath.exists()) {
                dbFilePath.delete();
            }
        }
    }

    public void deleteDatabase() {
        // Only the main database file is removed, and the helper is not closed first.
        final File databasePath = applicationContext.getDatabasePath(databaseName);
        if (databasePath != null) {
            databasePath.delete();
        }
    }

    private synchronized void initializeDatabase(ConnectionSource connectionSource) {
        L.d(L.LogType.DATABASE, this, "Initialising DB to version 1");
        UpdateToVersion1 initialVersion = UpdateToVersion1.getInstance(applicationContext,
                                                                       countryDao.get());
        // The fixed versions 0 and 1 make UpdateToVersion1 behave as a first install, whatever
        // version the file actually holds.
        initialVersion.updateIfNeeded(getWritableDatabase(), connectionSource, 0, 1);
    }

    private synchronized void setUpVersions() {
        L.d(L.LogType.DATABASE, this, "Settings up versions=" + versions);
        // The order here sets the order in which onUpgrade applies the steps: 2, then 3, then 4.
        versions.addAll(Arrays.asList(UpdateToVersion2.newInstance(),
                                      UpdateToVersion3.newInstance(),
                                      UpdateToVersion4.newInstance()));
    }

    /**
     * Writes a copy of the database to a backup folder under external storage, named after
     * databaseName. It only logs a warning when that storage is not writable.
     */
    public void backupDatabaseForDebugging() {
        final File databaseFile = applicationContext.getDatabasePath(databaseName);
        final File sd = Environment.getExternalStorageDirectory();

        if (sd.canWrite()) {
            final File folder = new File(sd + "/backup");

            if (!folder.exists()) {
                // The result of mkdir is not checked. If the folder could not be made, the copy
                // below fails and is reported there.
                folder.mkdir();
            }

            final File backupDB = new File(folder + "/" + databaseName);
            L.d(L.LogType.DATABASE, this, "Backing up database to: " + backupDB.getAbsolutePath());
            copyDatabase(databaseFile, backupDB);
        } else {
            L.w(L.LogType.DATABASE, this, "Could not write to sd card so database was not backed up.");
        }
    }

    private void copyDatabase(File srcFile, File destFile) {
        try {
            final String state = Environment.getExternalStorageState();

            // A mounted, writable volume is required. A read-only mount or a missing volume each
            // throws its own message.
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                if ( srcFile.exists() ) {
                    L.d(L.LogType.DATABASE, this, "Performing Database Copy....");
                    // The nested finally blocks close the destination channel first and then the
                    // source channel, even when the transfer throws.
                    final FileChannel src = new FileInputStream(srcFile).getChannel();
                    try {
                        final FileChannel dst = new FileOutputStream(destFile).getChannel();
                        try {
                            // Asks for the whole source, from position 0 up to its current size.
                            dst.transferFrom(src, 0, src.size());
                        } finally {
                            dst.close();
                        }
                    } finally {
                        src.close();
                    }

                    L.d(L.LogType.DATABASE, this, "Finished database backup to " + destFile.getAbsolutePath());
                } else {
                    throw new RuntimeException(srcFile.getAbsolutePath() + "does not exist cannot copy database.");
                }
            } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                throw new RuntimeException("Cannot Write to " + destFile.getAbsolutePath() + " need a writable external storage");
            } else {
                throw new RuntimeException("Cannot Write to " + destFile.getAbsolutePath() + " need a mounted external storage.");
            }
        } catch (Exception e) {
            L.e(this, e, "Error while copying database: " + e.getMessage());
            throw new RuntimeException(e);
        }
    }
}
