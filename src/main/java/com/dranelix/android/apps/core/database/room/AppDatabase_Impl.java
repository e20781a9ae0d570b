/*
 * Supplies the SQLite open helper, the invalidation tracker and the four DAOs for AppDatabase.
 * createOpenHelper wraps a RoomOpenHelper delegate at version 6 that creates or drops the
 * designers, countries, languages and rates tables and checks their shape after a migration. On
 * open, the delegate records the database and starts invalidation tracking before running
 * registered callbacks. The helper itself comes from the configuration's factory. DAO accessors
 * each build one instance lazily under this object's lock, and clearAllTables empties all four
 * tables in one transaction before checkpointing and vacuuming.
 */
package com.dranelix.android.apps.core.database.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import com.dranelix.android.apps.core.database.room.dao.CountryDao;
import com.dranelix.android.apps.core.database.room.dao.CountryDao_Impl;
import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao;
import com.dranelix.android.apps.core.database.room.dao.CurrencyRateDao_Impl;
import com.dranelix.android.apps.core.database.room.dao.DesignerDao;
import com.dranelix.android.apps.core.database.room.dao.DesignerDao_Impl;
import com.dranelix.android.apps.core.database.room.dao.LanguageDao;
import com.dranelix.android.apps.core.database.room.dao.LanguageDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is volatile so the unlocked null check in its accessor sees an instance fully
   * published by another thread; it stays null until first requested.
   */
  private volatile DesignerDao _designerDao;

  private volatile CountryDao _countryDao;

  private volatile CurrencyRateDao _currencyRateDao;

  private volatile LanguageDao _languageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 6 must match the @Database version on AppDatabase. The identity string
    // passed after the delegate is the same literal written into room_master_table in
    // createAllTables, and the two must stay identical.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with what validateMigration expects for
        // the same table, or a migrated database fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `designers` (`id` INTEGER NOT NULL, `label` TEXT NOT NULL, `status` INTEGER NOT NULL, `urlKeyword` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countries` (`countryIso` TEXT NOT NULL, `currencyIso` TEXT NOT NULL, `customerCarePhone` TEXT, `customerCareEmail` TEXT, `fashionConsultantPhone` TEXT, `personalShopperEmail` TEXT, `personalShopperPhone` TEXT, `preferredLanguage` TEXT NOT NULL, `state` TEXT, `languages` TEXT, `returnWindow` INTEGER NOT NULL, PRIMARY KEY(`countryIso`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `languages` (`languageId` INTEGER NOT NULL, `iso` TEXT NOT NULL, `name` TEXT NOT NULL, `languageCountry` TEXT NOT NULL, `locale` TEXT NOT NULL, PRIMARY KEY(`languageId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rates` (`currencyIso` TEXT NOT NULL, `rate` REAL NOT NULL, PRIMARY KEY(`currencyIso`))");
        // Row id 42 holds the identity string; INSERT OR REPLACE keeps that single row even if
        // table creation runs again on an existing file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8f35b1afd14893908247a937cee18e1a\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the four entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `designers`");
        _db.execSQL("DROP TABLE IF EXISTS `countries`");
        _db.execSQL("DROP TABLE IF EXISTS `languages`");
        _db.execSQL("DROP TABLE IF EXISTS `rates`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when none were registered; otherwise each callback gets onCreate in
        // list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database on the base class, then sets up invalidation tracking on it
        // before user callbacks run, so callbacks already see an open, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // For each table, builds the expected TableInfo and compares it with what TableInfo.read
        // finds in the file; the first mismatch throws IllegalStateException showing both. The
        // last Column argument is the column's position in the primary key: 1 for the key column,
        // 0 otherwise. Map capacity equals the column count.
        final HashMap<String, TableInfo.Column> _columnsDesigners = new HashMap<String, TableInfo.Column>(4);
        _columnsDesigners.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDesigners.put("label", new TableInfo.Column("label", "TEXT", true, 0));
        _columnsDesigners.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDesigners.put("urlKeyword", new TableInfo.Column("urlKeyword", "TEXT", true, 0));
        // The expected table declares no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDesigners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDesigners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDesigners = new TableInfo("designers", _columnsDesigners, _foreignKeysDesigners, _indicesDesigners);
        final TableInfo _existingDesigners = TableInfo.read(_db, "designers");
        if (! _infoDesigners.equals(_existingDesigners)) {
          throw new IllegalStateException("Migration didn't properly handle designers(com.dranelix.android.apps.core.database.room.entity.Designer).\n"
                  + " Expected:\n" + _infoDesigners + "\n"
                  + " Found:\n" + _existingDesigners);
        }
        // In countries, only countryIso, currencyIso, preferredLanguage and returnWindow are NOT
        // NULL; the other seven TEXT columns accept null, eleven columns in all.
        final HashMap<String, TableInfo.Column> _columnsCountries = new HashMap<String, TableInfo.Column>(11);
        _columnsCountries.put("countryIso", new TableInfo.Column("countryIso", "TEXT", true, 1));
        _columnsCountries.put("currencyIso", new TableInfo.Column("currencyIso", "TEXT", true, 0));
        _columnsCountries.put("customerCarePhone", new TableInfo.Column("customerCarePhone", "TEXT", false, 0));
        _columnsCountries.put("customerCareEmail", new TableInfo.Column("customerCareEmail", "TEXT", false, 0));
        _columnsCountries.put("fashionConsultantPhone", new TableInfo.Column("fashionConsultantPhone", "TEXT", false, 0));
        _columnsCountries.put("personalShopperEmail", new TableInfo.Column("personalShopperEmail", "TEXT", false, 0));
        _columnsCountries.put("personalShopperPhone", new TableInfo.Column("personalShopperPhone", "TEXT", false, 0));
        _columnsCountries.put("preferredLanguage", new TableInfo.Column("preferredLanguage", "TEXT", true, 0));
        _columnsCountries.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsCountries.put("languages", new TableInfo.Column("languages", "TEXT", false, 0));
        _columnsCountries.put("returnWindow", new TableInfo.Column("returnWindow", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountries = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountries = new TableInfo("countries", _columnsCountries, _foreignKeysCountries, _indicesCountries);
        final TableInfo _existingCountries = TableInfo.read(_db, "countries");
        if (! _infoCountries.equals(_existingCountries)) {
          throw new IllegalStateException("Migration didn't properly handle countries(com.dranelix.android.apps.core.database.room.entity.Country).\n"
                  + " Expected:\n" + _infoCountries + "\n"
                  + " Found:\n" + _existingCountries);
        }
        final HashMap<String, TableInfo.Column> _columnsLanguages = new HashMap<String, TableInfo.Column>(5);
        _columnsLanguages.put("languageId", new TableInfo.Column("languageId", "INTEGER", true, 1));
        _columnsLanguages.put("iso", new TableInfo.Column("iso", "TEXT", true, 0));
        _columnsLanguages.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsLanguages.put("languageCountry", new TableInfo.Column("languageCountry", "TEXT", true, 0));
        _columnsLanguages.put("locale", new TableInfo.Column("locale", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguages = new TableInfo("languages", _columnsLanguages, _foreignKeysLanguages, _indicesLanguages);
        final TableInfo _existingLanguages = TableInfo.read(_db, "languages");
        if (! _infoLanguages.equals(_existingLanguages)) {
          throw new IllegalStateException("Migration didn't properly handle languages(com.dranelix.android.apps.core.database.room.entity.Language).\n"
                  + " Expected:\n" + _infoLanguages + "\n"
                  + " Found:\n" + _existingLanguages);
        }
        final HashMap<String, TableInfo.Column> _columnsRates = new HashMap<String, TableInfo.Column>(2);
        _columnsRates.put("currencyIso", new TableInfo.Column("currencyIso", "TEXT", true, 1));
        // rate is REAL, so each currency ISO key maps to a floating-point value.
        _columnsRates.put("rate", new TableInfo.Column("rate", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRates = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRates = new TableInfo("rates", _columnsRates, _foreignKeysRates, _indicesRates);
        final TableInfo _existingRates = TableInfo.read(_db, "rates");
        if (! _infoRates.equals(_existingRates)) {
          throw new IllegalStateException("Migration didn't properly handle rates(com.dranelix.android.apps.core.database.room.entity.CurrencyRate).\n"
                  + " Expected:\n" + _infoRates + "\n"
                  + " Found:\n" + _existingRates);
        }
      }
    }, "8f35b1afd14893908247a937cee18e1a");
    // The helper is configured from the configuration's context and name, with the RoomOpenHelper
    // above as its callback, and is then created by the configuration's factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Changes to the tables named here are what the tracker reports to observers; a new entity
    // table needs its name added too.
    return new InvalidationTracker(this, "designers","countries","languages","rates");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM run synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction: if any throws, setTransactionSuccessful is skipped
      // and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `designers`");
      _db.execSQL("DELETE FROM `countries`");
      _db.execSQL("DELETE FROM `languages`");
      _db.execSQL("DELETE FROM `rates`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failure. A full WAL checkpoint moves logged changes into the
      // main file. VACUUM, which SQLite rejects inside a transaction, runs only when no outer
      // transaction is still open, for example not when clearAllTables was called within the
      // caller's own transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!super.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DesignerDao designerDao() {
    // Fast path reads the volatile field without locking; the synchronized block re-checks so two
    // threads racing on the first call still end up sharing one DesignerDao_Impl.
    if (_designerDao != null) {
      return _designerDao;
    } else {
      synchronized(this) {
        if(_designerDao == null) {
          _designerDao = new DesignerDao_Impl(this);
        }
        return _designerDao;
      }
    }
  }

  @Override
  public CountryDao countryDao() {
    // Same lazy, double-checked creation as designerDao, locking on this database object.
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  @Override
  public CurrencyRateDao currencyRateDao() {
    // Same lazy, double-checked creation; one CurrencyRateDao_Impl per database instance.
    if (_currencyRateDao != null) {
      return _currencyRateDao;
    } else {
      synchronized(this) {
        if(_currencyRateDao == null) {
          _currencyRateDao = new CurrencyRateDao_Impl(this);
        }
        return _currencyRateDao;
      }
    }
  }

  @Override
  public LanguageDao languageDao() {
    // Same lazy, double-checked creation; one LanguageDao_Impl per database instance.
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }
}
