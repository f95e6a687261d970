package com.mc.cpyr.module_phrase.db.phrase;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.mc.cpyr.module_phrase.db.entity.PhraseEntity;

import java.util.ArrayList;
import java.util.List;

/** PhraseDao as Room's compiler would write it (none runs in this build). */
public final class PhraseDao_Impl implements PhraseDao {
  private final RoomDatabase __db;

  public PhraseDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<String> queryDefault(String word, int n) {
    return others("word", word, n);
  }

  @Override
  public List<String> queryMode1(String word, int n) {
    return others("pinyin", word, n);
  }

  @Override
  public List<String> queryMode2(String word, int n) {
    return others("meaning", word, n);
  }

  @Override
  public List<String> queryMode3(String word, int n) {
    return others("text", word, n);
  }

  @Override
  public PhraseEntity getStats() {
    return first(RoomSQLiteQuery.acquire("SELECT * FROM `phrase` ORDER BY RANDOM() LIMIT 1", 0));
  }

  @Override
  public PhraseEntity findDefault(String word, String excludePhrase) {
    return crossing("word", word, excludePhrase);
  }

  @Override
  public PhraseEntity findMode1(String word, String excludePhrase) {
    return crossing("pinyin", word, excludePhrase);
  }

  @Override
  public PhraseEntity findMode2(String word, String excludePhrase) {
    return crossing("meaning", word, excludePhrase);
  }

  @Override
  public PhraseEntity findMode3(String word, String excludePhrase) {
    return crossing("text", word, excludePhrase);
  }

  private List<String> others(String column, String word, int n) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT `" + column + "` FROM `phrase` WHERE `" + column
        + "` != ? GROUP BY `" + column + "` ORDER BY RANDOM() LIMIT ?", 2);
    _statement.bindString(1, word);
    _statement.bindLong(2, n);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(_cursor.getString(0));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  private PhraseEntity crossing(String column, String word, String excludePhrase) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `phrase` WHERE `" + column
        + "` = ? AND `category` != ? ORDER BY RANDOM() LIMIT 1", 2);
    _statement.bindString(1, word);
    _statement.bindString(2, excludePhrase);
    return first(_statement);
  }

  private PhraseEntity first(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new PhraseEntity(
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "category")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "word")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "pinyin")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "meaning")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "text")));
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
