/*
 * Implements PopupDao on top of Room. The constructor builds an insertion adapter, a deletion
 * adapter and a shared delete-all statement once. Each suspend method passes a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the given Continuation with the result. Writes
 * run inside an explicit transaction that commits only if setTransactionSuccessful is reached, so
 * an exception leaves the rows unchanged. The two reads acquire a pooled RoomSQLiteQuery, map each
 * cursor row to a PopupRecord and return the query to the pool when done.
 */
package com.tz.gg.popup.entity;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import static app.security.decrypt.ByteDecoder.decode;
import static app.security.decrypt.StringDecryptor.decrypt2;

public final class PopupDaoImpl implements PopupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PopupRecord> __insertionAdapterOfPopupRecord;

  private final EntityDeletionOrUpdateAdapter<PopupRecord> __deletionAdapterOfPopupRecord;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PopupDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Bind positions follow the parameter order of the statement from createQuery: 1 is the tag, 2
    // the timestamp and 3 the count, so reordering them here without changing that statement would
    // store values in the wrong columns.
    this.__insertionAdapterOfPopupRecord = new EntityInsertionAdapter<PopupRecord>(__db) {
      @Override
      public String createQuery() {
        return decode(new byte[]{}, 38);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PopupRecord value) {
        // The tag is a boxed Integer that may be null, so it is bound as SQL NULL; unboxing it
        // would throw NullPointerException.
        if (value.getTag() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getTag());
        }
        statement.bindLong(2, value.getTimestamp());
        statement.bindLong(3, value.getCount());
      }
    };
    // The deletion statement receives only the tag, at position 1, so rows are matched by tag
    // alone, and the timestamp and count of the passed records play no part.
    this.__deletionAdapterOfPopupRecord = new EntityDeletionOrUpdateAdapter<PopupRecord>(__db) {
      @Override
      public String createQuery() {
        return decrypt2(new byte[]{}, 73);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, PopupRecord value) {
        if (value.getTag() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, value.getTag());
        }
      }
    };
    // A SharedSQLiteStatement compiles its query once and lends the same statement out through
    // acquire, so every acquire in deleteAll must be paired with a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = decrypt2(new byte[]{}, 183);
        return decode(new byte[]{}, 176);
      }
    };
  }

  @Override
  public Object insert(final PopupRecord[] items, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPopupRecord.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final PopupRecord[] items, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPopupRecord.handleMultiple(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // in finally, so it returns to the shared slot even when executeUpdateDelete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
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

  @Override
  public Object getAll(Continuation<? super List<PopupRecord>> $completion) {
    decrypt2(new byte[]{}, 191);
    final String _sql = decrypt2(new byte[]{}, 205);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PopupRecord>>() {
      @Override
      public List<PopupRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up by name once, before the loop, and getColumnIndexOrThrow
          // throws IllegalArgumentException if the result lacks a column, so a schema mismatch
          // fails instead of reading wrong data.
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, decrypt2(new byte[]{}, 42));
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, decrypt2(new byte[]{}, 29));
          final int _cursorIndexOfTimesShow = CursorUtil.getColumnIndexOrThrow(_cursor, decode(new byte[]{}, 46));
          // The list is presized to the row count, and an empty result gives an empty list, never
          // null.
          final List<PopupRecord> _result = new ArrayList<PopupRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PopupRecord _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpTimesShow;
            _tmpTimesShow = _cursor.getInt(_cursorIndexOfTimesShow);
            // Timestamp and times-shown go through the constructor, while the nullable tag is
            // applied afterwards with setTag.
            _item = new PopupRecord(_tmpTimestamp,_tmpTimesShow);
            final Integer _tmpTag;
            // A NULL tag column becomes a null Integer rather than the 0 that getInt would return.
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getInt(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally returns the pooled
          // RoomSQLiteQuery even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAfter(final long timestamp, Continuation<? super List<PopupRecord>> $completion) {
    decrypt2(new byte[]{}, 27);
    final String _sql = decode(new byte[]{}, 84);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, timestamp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PopupRecord>>() {
      @Override
      public List<PopupRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, decode(new byte[]{}, 6));
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, decrypt2(new byte[]{}, 102));
          final int _cursorIndexOfTimesShow = CursorUtil.getColumnIndexOrThrow(_cursor, decrypt2(new byte[]{}, 103));
          final List<PopupRecord> _result = new ArrayList<PopupRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PopupRecord _item;
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final int _tmpTimesShow;
            _tmpTimesShow = _cursor.getInt(_cursorIndexOfTimesShow);
            _item = new PopupRecord(_tmpTimestamp,_tmpTimesShow);
            final Integer _tmpTag;
            if (_cursor.isNull(_cursorIndexOfTag)) {
              _tmpTag = null;
            } else {
              _tmpTag = _cursor.getInt(_cursorIndexOfTag);
            }
            _item.setTag(_tmpTag);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because no type converter classes are used; every column is bound and
   * read as a plain long or int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
