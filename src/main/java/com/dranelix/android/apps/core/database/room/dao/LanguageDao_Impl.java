/*
 * Carries out the language queries on a Room database: it inserts a batch inside one transaction,
 * replacing any stored row that conflicts, and looks up a single language by ISO code. The lookup
 * lowers both the stored code and the argument before the LIKE match, so "EN" and "en" find the
 * same row. LIKE wildcards in the argument, such as % and _, still act as wildcards.
 */
package com.dranelix.android.apps.core.database.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.dranelix.android.apps.core.database.room.entity.Language;

import java.util.List;

public class LanguageDao_Impl implements LanguageDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE deletes a stored row that conflicts on a unique value and then inserts the
   * new one, so a later batch overwrites earlier values.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLanguage;

  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLanguage = new EntityInsertionAdapter<Language>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `languages`(`languageId`,`iso`,`name`,`languageCountry`,`locale`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Language value) {
        // The id is bound with bindLong, which widens the int without loss, and getLanguageByIso
        // reads it back with getInt.
        stmt.bindLong(1, value.getLanguageId());
        if (value.getIso() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIso());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLanguageCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLanguageCountry());
        }
        if (value.getLocale() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocale());
        }
      }
    };
  }

  @Override
  public void insertAll(List<Language> items) {
    // All rows commit together; if any insert throws, endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLanguage.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Language getLanguageByIso(String iso) {
    final String _sql = "SELECT * FROM languages WHERE lower(iso) LIKE lower(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds SQL NULL; lower(NULL) is NULL and LIKE against NULL matches no row, so the
    // method then returns null.
    if (iso == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, iso);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLanguageId = _cursor.getColumnIndexOrThrow("languageId");
      final int _cursorIndexOfIso = _cursor.getColumnIndexOrThrow("iso");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLanguageCountry = _cursor.getColumnIndexOrThrow("languageCountry");
      final int _cursorIndexOfLocale = _cursor.getColumnIndexOrThrow("locale");
      final Language _result;
      // Only the first row is read; the query has no ORDER BY, so when several rows match, which
      // one comes first is not fixed.
      if(_cursor.moveToFirst()) {
        final int _tmpLanguageId;
        _tmpLanguageId = _cursor.getInt(_cursorIndexOfLanguageId);
        final String _tmpIso;
        _tmpIso = _cursor.getString(_cursorIndexOfIso);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpLanguageCountry;
        _tmpLanguageCountry = _cursor.getString(_cursorIndexOfLanguageCountry);
        final String _tmpLocale;
        _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
        _result = new Language(_tmpLanguageId,_tmpIso,_tmpName,_tmpLanguageCountry,_tmpLocale);
      } else {
        // No matching row gives null, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor and the pooled query object are released on every path, including when a column
      // lookup throws.
      _statement.release();
    }
  }
}
