/*
 * Implements UrlSchemeDao on Room for the urlSchemes table, with suspend-style read-all, bulk
 * insert and delete-all. The constructor prepares an insertion adapter and a reusable DELETE
 * statement against the shared RoomDatabase. Each DAO method wraps its work in a Callable that
 * CoroutinesRoom.execute runs before completing the given Continuation. Promotion and
 * capture-group values pass through Converters as strings in both directions, so the stored text
 * is whatever those converters produce. Both writes run inside explicit transactions that commit
 * only if setTransactionSuccessful is reached.
 */
package com.dranelix.persistence.database.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dranelix.core.utils.Promotion;
import com.dranelix.persistence.database.room.converter.Converters;
import com.dranelix.persistence.database.room.entity.UrlScheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UrlSchemeDao_Impl implements UrlSchemeDao {

    /**
     * Database used by every query and transaction in this DAO.
     */
    private final RoomDatabase __db;

    /**
     * Binds one UrlScheme to the INSERT OR REPLACE statement and is reused for all inserts.
     */
    private final EntityInsertionAdapter<UrlScheme> __insertionAdapterOfUrlScheme;

    /**
     * Prepared DELETE that is reused across calls; each use must acquire it and then release it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public UrlSchemeDao_Impl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfUrlScheme = new EntityInsertionAdapter<UrlScheme>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) writes NULL when the id is 0, so a new UrlScheme with id 0 gets a
                // key from the table. Any other id is written as it is, and OR REPLACE overwrites
                // an existing row with that id instead of failing.
                return "INSERT OR REPLACE INTO `urlSchemes` (`id`,`promotion`,`type`,`regex`,`groups`,`construct`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, UrlScheme value) {
                // Indexes 1 to 6 follow the column order in createQuery. The id is bound directly
                // with no null check.
                statement.bindLong(1, value.getId());
                // Promotion is stored as the string Converters returns; a null result binds SQL
                // NULL.
                final String _tmp = Converters.fromPromotion(value.getPromotion());
                if (_tmp == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, _tmp);
                }
                if (value.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getType());
                }
                if (value.getRegex() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getRegex());
                }
                // Flattens the capture-group list into one text column; reading it back relies on
                // Converters.toCaptureGroup accepting this format.
                final String _tmp_1 = Converters.fromCaptureGroup(value.getGroups());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                if (value.getConstruct() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getConstruct());
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM urlSchemes";
                return _query;
            }
        };
    }

    @Override
    public Object loadAllSchemes(final Continuation<? super List<UrlScheme>> $completion) {
        // No WHERE or ORDER BY, so every row is returned in whatever order SQLite yields.
        final String _sql = "SELECT * FROM urlSchemes";
        // Zero bind arguments. The query object comes from a pool and goes back through release()
        // in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets Room cancel the query when the calling coroutine is cancelled.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false: the read runs outside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UrlScheme>>() {
            @Override
            public List<UrlScheme> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are looked up by name once, before the loop; a missing column
                    // throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfPromotion = CursorUtil.getColumnIndexOrThrow(_cursor, "promotion");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfRegex = CursorUtil.getColumnIndexOrThrow(_cursor, "regex");
                    final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
                    final int _cursorIndexOfConstruct = CursorUtil.getColumnIndexOrThrow(_cursor, "construct");
                    // Sized to the row count, so an empty table gives an empty list, never null.
                    final List<UrlScheme> _result = new ArrayList<UrlScheme>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final UrlScheme _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Promotion _tmpPromotion;
                        final String _tmp;
                        // A NULL column becomes a null string, and that null is passed on to
                        // Converters.toPromotion.
                        if (_cursor.isNull(_cursorIndexOfPromotion)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfPromotion);
                        }
                        _tmpPromotion = Converters.toPromotion(_tmp);
                        final String _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getString(_cursorIndexOfType);
                        }
                        final String _tmpRegex;
                        if (_cursor.isNull(_cursorIndexOfRegex)) {
                            _tmpRegex = null;
                        } else {
                            _tmpRegex = _cursor.getString(_cursorIndexOfRegex);
                        }
                        final ArrayList<UrlScheme.CaptureGroup> _tmpGroups;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfGroups)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfGroups);
                        }
                        // Gets null when the groups column is NULL; the converter decides what
                        // that maps to.
                        _tmpGroups = Converters.toCaptureGroup(_tmp_1);
                        final String _tmpConstruct;
                        if (_cursor.isNull(_cursorIndexOfConstruct)) {
                            _tmpConstruct = null;
                        } else {
                            _tmpConstruct = _cursor.getString(_cursorIndexOfConstruct);
                        }
                        // Constructor arguments follow the column order: id, promotion, type,
                        // regex, groups, construct.
                        _item = new UrlScheme(_tmpId,_tmpPromotion,_tmpType,_tmpRegex,_tmpGroups,_tmpConstruct);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even if mapping a row throws, closing the cursor and returning the
                    // query to its pool.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertAll(final List<UrlScheme> urlSchemes,
            final Continuation<? super Unit> $completion) {
        // true marks this as a write that CoroutinesRoom runs as a transaction.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // One transaction covers the whole list, so if any row fails to bind or insert,
                // none of the list is kept.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfUrlScheme.insert(urlSchemes);
                    // Without this call, endTransaction rolls back every insert in the list.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired before the transaction and released in finally after it ends, so the
                // shared statement is free for the next deleteAll even if execution throws.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // Removes every row; running it on an empty table is not an error.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Returns an empty list because this DAO calls Converters through static methods and needs no
     * converter instances passed in.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
