package com.mc.cpyr.module_phrase.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.mc.cpyr.module_phrase.db.phrase.PhraseDao;
import com.mc.cpyr.module_phrase.db.phrase.PhraseDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/** PhraseDatabase as Room's compiler would write it (none runs in this build): one table, `phrase`. */
public final class PhraseDatabase_Impl extends PhraseDatabase {
  private volatile PhraseDao _phraseDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `phrase` (`category` TEXT NOT NULL, `word` TEXT NOT NULL, `pinyin` TEXT NOT NULL, "
            + "`meaning` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`category`))");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `phrase`");
        if (PhraseDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < PhraseDatabase_Impl.this.mCallbacks.size(); _i++) {
            PhraseDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (PhraseDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < PhraseDatabase_Impl.this.mCallbacks.size(); _i++) {
            PhraseDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        PhraseDatabase_Impl.this.mDatabase = _db;
        PhraseDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (PhraseDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0; _i < PhraseDatabase_Impl.this.mCallbacks.size(); _i++) {
            PhraseDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPhrase = new HashMap<String, TableInfo.Column>(5);
        _columnsPhrase.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        for (String _name : new String[]{"word", "pinyin", "meaning", "text"}) {
          _columnsPhrase.put(_name, new TableInfo.Column(_name, "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        }
        final TableInfo _infoPhrase = new TableInfo("phrase", _columnsPhrase, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingPhrase = TableInfo.read(_db, "phrase");
        if (!_infoPhrase.equals(_existingPhrase)) {
          return new RoomOpenHelper.ValidationResult(false, "phrase(com.mc.cpyr.module_phrase.db.entity.PhraseEntity).\n Expected:\n"
              + _infoPhrase + "\n Found:\n" + _existingPhrase);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5f1c2a7e0d6b4e8f9a3c1b2d4e6f8a01", "9a3c1b2d4e6f8a015f1c2a7e0d6b4e8f");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "phrase");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `phrase`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public PhraseDao phraseDao() {
    if (_phraseDao != null) {
      return _phraseDao;
    }
    synchronized (this) {
      if (_phraseDao == null) {
        _phraseDao = new PhraseDao_Impl(this);
      }
      return _phraseDao;
    }
  }
}
