/*
 * Implements the rates queries with an insertion adapter and a delete statement that are built
 * once and reused. Each write runs in its own transaction. The LiveData list runs its query again
 * whenever the rates table changes, and the row count runs synchronously on the calling thread.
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

import com.dranelix.android.apps.core.database.room.entity.CurrencyRate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class CurrencyRateDao_Impl implements CurrencyRateDao {
  private final RoomDatabase __db;

  /**
   * Binds each CurrencyRate into the INSERT OR REPLACE statement; reused by every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCurrencyRate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CurrencyRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCurrencyRate = new EntityInsertionAdapter<CurrencyRate>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any stored row that conflicts with the new one, such as one with the
        // same key, and writes the new values, so a refresh overwrites old rates instead of
        // skipping them.
        return "INSERT OR REPLACE INTO `rates`(`currencyIso`,`rate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CurrencyRate value) {
        if (value.getCurrencyIso() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrencyIso());
        }
        // rate is a primitive, so it is always bound and never NULL.
        stmt.bindDouble(2, value.getRate());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM rates";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<CurrencyRate> currencyRateList) {
    // One transaction covers the whole list: an exception on any row rolls back every row of the
    // batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCurrencyRate.insert(currencyRateList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquire, execute and release stay in this order; the release in finally returns the shared
    // statement even if the delete fails.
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
  public LiveData<List<CurrencyRate>> loadAllRates() {
    // This query is held for the life of the returned LiveData and reused on each recompute until
    // finalize releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rates", 0);
    return new ComputableLiveData<List<CurrencyRate>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<CurrencyRate> compute() {
        if (_observer == null) {
          // Watches only the rates table, so each insertAll or deleteAll triggers a fresh query
          // while the LiveData is active.
          _observer = new InvalidationTracker.Observer("rates") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCurrencyIso = _cursor.getColumnIndexOrThrow("currencyIso");
          final int _cursorIndexOfRate = _cursor.getColumnIndexOrThrow("rate");
          // The list is sized to the row count up front, and an empty table gives an empty list.
          final List<CurrencyRate> _result = new ArrayList<CurrencyRate>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurrencyRate _item;
            final String _tmpCurrencyIso;
            _tmpCurrencyIso = _cursor.getString(_cursorIndexOfCurrencyIso);
            final float _tmpRate;
            _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
            _item = new CurrencyRate(_tmpCurrencyIso,_tmpRate);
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
    final String _sql = "SELECT count(*) FROM rates";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) returns a single row, 0 for an empty table; the else branch covers only a cursor
      // with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
