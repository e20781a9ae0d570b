/*
 * Implements the countries queries on a RoomDatabase. One insertion adapter and one shared delete
 * statement are built in the constructor and reused by every call. The two LiveData reads each
 * acquire their query when called and run it again whenever the invalidation tracker reports a
 * change to the countries table. Each write runs in a transaction, so a batch commits or rolls
 * back as a whole. Map and list fields are stored as strings through Converters when written and
 * parsed back on every read.
 */
package com.dranelix.android.apps.core.database.room.dao;

import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import android.database.Cursor;
import androidx.annotation.NonNull;

import com.dranelix.android.apps.core.database.room.converter.Converters;
import com.dranelix.android.apps.core.database.room.entity.Country;
import com.dranelix.android.apps.core.database.room.entity.Language;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class CountryDao_Impl implements CountryDao {
  /**
   * Database that supplies the transactions, queries and invalidation tracker used below; every
   * statement here is bound to it.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed insertion adapter for Country rows, built once and reused by every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCountry;

  /**
   * Reusable compiled DELETE statement; acquire and release must stay paired so that the next
   * deleteAll can take it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a row that breaks a constraint, such as a duplicate key, and keeps the
        // stored row. The eleven placeholders follow this column order, and bind below must match
        // it index for index.
        return "INSERT OR IGNORE INTO `countries`(`countryIso`,`currencyIso`,`customerCarePhone`,`customerCareEmail`,`fashionConsultantPhone`,`personalShopperEmail`,`personalShopperPhone`,`preferredLanguage`,`state`,`languages`,`returnWindow`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        // Nullable String columns bind SQL NULL when the getter returns null and the text
        // otherwise; index 1 is countryIso, the first column in the insert list.
        if (value.getCountryIso() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCountryIso());
        }
        if (value.getCurrencyIso() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrencyIso());
        }
        if (value.getCustomerCarePhone() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCustomerCarePhone());
        }
        if (value.getCustomerCareEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCustomerCareEmail());
        }
        final String _tmp;
        // fashionConsultantPhone holds a map that Converters turns into one string; a null result
        // is stored as NULL.
        _tmp = Converters.fromStringMap(value.getFashionConsultantPhone());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getPersonalShopperEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPersonalShopperEmail());
        }
        if (value.getPersonalShopperPhone() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPersonalShopperPhone());
        }
        if (value.getPreferredLanguage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPreferredLanguage());
        }
        final String _tmp_1;
        // state is stored the same way as the map at index 5, so every read must parse it back
        // with toStringMap.
        _tmp_1 = Converters.fromStringMap(value.getState());
        if (_tmp_1 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_1);
        }
        final String _tmp_2;
        // languages, a list of Language, is flattened into a single string, and reads parse it
        // back with toLanguageList.
        _tmp_2 = Converters.fromLanguageList(value.getLanguages());
        if (_tmp_2 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_2);
        }
        // returnWindow is a primitive with no null case; it is bound as a long and read back with
        // getInt.
        stmt.bindLong(11, value.getReturnWindow());
      }
    };
    // The DELETE for all country rows takes no arguments, so one compiled copy serves every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM countries";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<Country> countries) {
    // If binding or inserting any row throws, setTransactionSuccessful is skipped and
    // endTransaction rolls back the rows already written. An empty list commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountry.insert(countries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction in the
    // finally block, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Country>> loadAllCountries() {
    // Acquired once per call and reused by every compute of the returned LiveData; it is released
    // only in finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM countries", 0);
    return new ComputableLiveData<List<Country>>() {
      // Kept in a field because the tracker holds the observer only weakly; this reference keeps
      // it registered for as long as this ComputableLiveData is reachable.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Country> compute() {
        // Registration happens on the first compute, so each LiveData adds one observer however
        // many times compute runs.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("countries") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // A write to the countries table marks the cached list stale, so ComputableLiveData
              // runs compute again and posts a fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are resolved once per query rather than once per row; a missing
          // column throws IllegalArgumentException instead of reading the wrong field.
          final int _cursorIndexOfCountryIso = _cursor.getColumnIndexOrThrow("countryIso");
          final int _cursorIndexOfCurrencyIso = _cursor.getColumnIndexOrThrow("currencyIso");
          final int _cursorIndexOfCustomerCarePhone = _cursor.getColumnIndexOrThrow("customerCarePhone");
          final int _cursorIndexOfCustomerCareEmail = _cursor.getColumnIndexOrThrow("customerCareEmail");
          final int _cursorIndexOfFashionConsultantPhone = _cursor.getColumnIndexOrThrow("fashionConsultantPhone");
          final int _cursorIndexOfPersonalShopperEmail = _cursor.getColumnIndexOrThrow("personalShopperEmail");
          final int _cursorIndexOfPersonalShopperPhone = _cursor.getColumnIndexOrThrow("personalShopperPhone");
          final int _cursorIndexOfPreferredLanguage = _cursor.getColumnIndexOrThrow("preferredLanguage");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("languages");
          final int _cursorIndexOfReturnWindow = _cursor.getColumnIndexOrThrow("returnWindow");
          // Sized to the row count so the list does not grow while it fills; an empty table yields
          // an empty list, not null.
          final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Country _item;
            final String _tmpCountryIso;
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
            final String _tmpCurrencyIso;
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso);
            final String _tmpCustomerCarePhone;
            _tmpCustomerCarePhone = _cursor.getString(_cursorIndexOfCustomerCarePhone);
            final String _tmpCustomerCareEmail;
            _tmpCustomerCareEmail = _cursor.getString(_cursorIndexOfCustomerCareEmail);
            final Map<String, String> _tmpFashionConsultantPhone;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFashionConsultantPhone);
            _tmpFashionConsultantPhone = Converters.toStringMap(_tmp);
            final String _tmpPersonalShopperEmail;
            _tmpPersonalShopperEmail = _cursor.getString(_cursorIndexOfPersonalShopperEmail);
            final String _tmpPersonalShopperPhone;
            _tmpPersonalShopperPhone = _cursor.getString(_cursorIndexOfPersonalShopperPhone);
            final String _tmpPreferredLanguage;
            _tmpPreferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
            final Map<String, String> _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _tmpState = Converters.toStringMap(_tmp_1);
            final List<Language> _tmpLanguages;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLanguages);
            _tmpLanguages = Converters.toLanguageList(_tmp_2);
            final int _tmpReturnWindow;
            _tmpReturnWindow = _cursor.getInt(_cursorIndexOfReturnWindow);
            // The arguments follow the constructor's parameter order, which matches the insert
            // column order: the two iso codes, the care contacts, the consultant map, the shopper
            // fields, the language, the state map, the languages and the return window.
            _item = new Country(_tmpCountryIso,_tmpCurrencyIso,_tmpCustomerCarePhone,_tmpCustomerCareEmail,_tmpFashionConsultantPhone,_tmpPersonalShopperEmail,_tmpPersonalShopperPhone,_tmpPreferredLanguage,_tmpState,_tmpLanguages,_tmpReturnWindow);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every exit, including an exception from a converter, while the
          // query statement stays open for the next recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when this object is collected; until then every
        // recompute reuses the same statement.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int size() {
    final String _sql = "SELECT count(*) FROM countries";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) yields one row, so the 0 branch covers only a cursor with no rows; a table with
      // three countries returns 3.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the LiveData queries, this statement is used once and returned to the pool as soon
      // as the cursor closes.
      _statement.release();
    }
  }

  @Override
  public LiveData<Country> getCountry(String iso) {
    // Lowercasing both sides makes an argument of "GB" find a row stored as "gb"; LIKE also treats
    // % and _ in the argument as wildcards.
    final String _sql = "SELECT * FROM countries WHERE lower(countryIso) LIKE lower(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here, so every recompute of the returned LiveData reuses this
    // iso. A null iso binds NULL, which LIKE matches against no row, so the result is a null
    // Country.
    if (iso == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iso);
    }
    return new ComputableLiveData<Country>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected Country compute() {
        // The observer is registered once, as in loadAllCountries, so any change to the countries
        // table runs this lookup again.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("countries") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCountryIso = _cursor.getColumnIndexOrThrow("countryIso");
          final int _cursorIndexOfCurrencyIso = _cursor.getColumnIndexOrThrow("currencyIso");
          final int _cursorIndexOfCustomerCarePhone = _cursor.getColumnIndexOrThrow("customerCarePhone");
          final int _cursorIndexOfCustomerCareEmail = _cursor.getColumnIndexOrThrow("customerCareEmail");
          final int _cursorIndexOfFashionConsultantPhone = _cursor.getColumnIndexOrThrow("fashionConsultantPhone");
          final int _cursorIndexOfPersonalShopperEmail = _cursor.getColumnIndexOrThrow("personalShopperEmail");
          final int _cursorIndexOfPersonalShopperPhone = _cursor.getColumnIndexOrThrow("personalShopperPhone");
          final int _cursorIndexOfPreferredLanguage = _cursor.getColumnIndexOrThrow("preferredLanguage");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfLanguages = _cursor.getColumnIndexOrThrow("languages");
          final int _cursorIndexOfReturnWindow = _cursor.getColumnIndexOrThrow("returnWindow");
          final Country _result;
          // Only the first row the cursor returns is used; if several codes match, the others are
          // ignored.
          if(_cursor.moveToFirst()) {
            final String _tmpCountryIso;
            _tmpCountryIso = _cursor.getString(_cursorIndexOfCountryIso);
            final String _tmpCurrencyIso;
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso);
            final String _tmpCustomerCarePhone;
            _tmpCustomerCarePhone = _cursor.getString(_cursorIndexOfCustomerCarePhone);
            final String _tmpCustomerCareEmail;
            _tmpCustomerCareEmail = _cursor.getString(_cursorIndexOfCustomerCareEmail);
            final Map<String, String> _tmpFashionConsultantPhone;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfFashionConsultantPhone);
            _tmpFashionConsultantPhone = Converters.toStringMap(_tmp);
            final String _tmpPersonalShopperEmail;
            _tmpPersonalShopperEmail = _cursor.getString(_cursorIndexOfPersonalShopperEmail);
            final String _tmpPersonalShopperPhone;
            _tmpPersonalShopperPhone = _cursor.getString(_cursorIndexOfPersonalShopperPhone);
            final String _tmpPreferredLanguage;
            _tmpPreferredLanguage = _cursor.getString(_cursorIndexOfPreferredLanguage);
            final Map<String, String> _tmpState;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfState);
            _tmpState = Converters.toStringMap(_tmp_1);
            final List<Language> _tmpLanguages;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfLanguages);
            _tmpLanguages = Converters.toLanguageList(_tmp_2);
            final int _tmpReturnWindow;
            _tmpReturnWindow = _cursor.getInt(_cursorIndexOfReturnWindow);
            _result = new Country(_tmpCountryIso,_tmpCurrencyIso,_tmpCustomerCarePhone,_tmpCustomerCareEmail,_tmpFashionConsultantPhone,_tmpPersonalShopperEmail,_tmpPersonalShopperPhone,_tmpPreferredLanguage,_tmpState,_tmpLanguages,_tmpReturnWindow);
          } else {
            // When no row matches, the LiveData emits null, so observers must handle a null
            // Country.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
