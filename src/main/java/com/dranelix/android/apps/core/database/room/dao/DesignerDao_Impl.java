/*
 * Implements the designer data access on a Room database: a batch insert that skips conflicting
 * rows, a delete of every row, a live list sorted by label, and a row count. Both writes run
 * inside a transaction on the shared database, so a failure part way leaves the table as it was
 * before the call. The live list runs its query again whenever the invalidation tracker reports a
 * change to the designers table, and the inserts and deletes made here are such changes.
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

import com.dranelix.android.apps.core.database.room.entity.Designer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DesignerDao_Impl implements DesignerDao {
  private final RoomDatabase __db;

  /**
   * One INSERT OR IGNORE statement is reused for every entity; a row that would break a uniqueness
   * constraint of the table is skipped and the stored row stays as it was.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDesigner;

  /**
   * Shared statement for clearing the table; each acquire must be paired with a release so the
   * statement can be reused by later calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DesignerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDesigner = new EntityInsertionAdapter<Designer>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `designers`(`id`,`label`,`status`,`urlKeyword`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Designer value) {
        // Placeholders are bound by position in the column order of the query; the nullable
        // strings use bindNull because bindString does not accept null.
        stmt.bindLong(1, value.getId());
        if (value.getLabel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLabel());
        }
        stmt.bindLong(3, value.getStatus());
        if (value.getUrlKeyword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrlKeyword());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM designers";
      }
    };
  }

  @Override
  public void insertAll(List<Designer> designers) {
    // An empty list still opens and commits a transaction; if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row already inserted
    // in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDesigner.insert(designers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the statement is handed back even if the delete throws.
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
  public LiveData<List<Designer>> loadAllDesigners() {
    // COLLATE NOCASE ignores case when sorting, so "apple", "Banana", "cherry" come out in that
    // order rather than "Banana", "apple", "cherry".
    final String _sql = "SELECT * FROM designers ORDER BY label COLLATE NOCASE ASC";
    // This query object is kept for the whole life of the returned LiveData and reused on every
    // recompute, so it is only released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<Designer>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<Designer> compute() {
        // The observer is registered on the first compute and kept in this field because the
        // tracker holds it only weakly; without the reference it could be collected and updates
        // would stop.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("designers") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data as stale so that ComputableLiveData runs compute again and posts a
              // fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfUrlKeyword = _cursor.getColumnIndexOrThrow("urlKeyword");
          // Column positions are looked up by name once per query, so the mapping does not depend
          // on the column order that SELECT * returns.
          final List<Designer> _result = new ArrayList<Designer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Designer _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpLabel;
            _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpUrlKeyword;
            _tmpUrlKeyword = _cursor.getString(_cursorIndexOfUrlKeyword);
            _item = new Designer(_tmpId,_tmpLabel,_tmpStatus,_tmpUrlKeyword);
            _result.add(_item);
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

  @Override
  public int size() {
    final String _sql = "SELECT count(*) FROM designers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) returns one row even for an empty table, so an empty table gives 0 from getInt;
      // the else branch covers a cursor with no rows at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the live query, this query object is acquired on every call and so is released at
      // the end of each call.
      _statement.release();
    }
  }
}
