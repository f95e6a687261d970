/*
 * Room database implementation for one table whose expected shape is three columns, the first
 * being the primary key. createOpenHelper wraps a RoomOpenHelper delegate that creates, drops,
 * migrates and validates that table at schema version 2. The delegate shares mCallbacks and
 * mDatabase with the base class; onOpen must set mDatabase before the invalidation tracker starts.
 * clearAllTables empties the table inside a transaction, and sceneDao hands out a single lazily
 * built PopupDaoImpl bound to this database.
 */
package com.tz.gg.popup.entity;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.security.decrypt.ByteDecoder;
import app.security.decrypt.StringDecryptor;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ScenesBatteryDatabase_Impl extends ScenesBatteryDatabase {
  /**
   * Volatile so that the unlocked read in sceneDao sees a fully built instance written by another
   * thread.
   */
  private volatile PopupDao daoInstance;

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Reports the type converter classes that PopupDaoImpl says it requires, keyed by the DAO
    // interface.
    _typeConvertersMap.put(PopupDao.class, PopupDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 passed here is the schema version this helper creates and validates against.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Three statements run in this order when a fresh database is created.
        _db.execSQL(StringDecryptor.decrypt2(new byte[]{}, 9));
        _db.execSQL(ByteDecoder.decode(new byte[]{}, 252));
        _db.execSQL(StringDecryptor.decrypt2(new byte[]{}, 197));
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // The table is dropped before registered callbacks hear of the destructive migration.
        _db.execSQL(ByteDecoder.decode(new byte[]{}, 222));
        // mCallbacks is null when no callbacks were registered, so each loop guards against it.
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          final int _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          final int _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // Stored before the invalidation tracker is set up, so later work uses this open handle.
        ScenesBatteryDatabase_Impl.this.mDatabase = _db;
        ScenesBatteryDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (ScenesBatteryDatabase_Impl.this.mCallbacks != null) {
          final int _size = ScenesBatteryDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ScenesBatteryDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before migration steps run.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsScenesBattery = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are name, type, notNull, primary key position, default value and
        // origin; this column allows null and sits at key position 1, while the next two are
        // not-null and not part of the key.
        _columnsScenesBattery.put(ByteDecoder.decode(new byte[]{}, 15), new TableInfo.Column(ByteDecoder.decode(new byte[]{}, 120), StringDecryptor.decrypt2(new byte[]{}, 165), false, 1, null, 1));
        _columnsScenesBattery.put(StringDecryptor.decrypt2(new byte[]{}, 145), new TableInfo.Column(ByteDecoder.decode(new byte[]{}, 236), StringDecryptor.decrypt2(new byte[]{}, 43), true, 0, null, 1));
        _columnsScenesBattery.put(StringDecryptor.decrypt2(new byte[]{}, 211), new TableInfo.Column(ByteDecoder.decode(new byte[]{}, 71), ByteDecoder.decode(new byte[]{}, 55), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScenesBattery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScenesBattery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScenesBattery = new TableInfo(ByteDecoder.decode(new byte[]{}, 72), _columnsScenesBattery, _foreignKeysScenesBattery, _indicesScenesBattery);
        final TableInfo _existingScenesBattery = TableInfo.read(_db, StringDecryptor.decrypt2(new byte[]{}, 131));
        // The expected TableInfo is compared with the one TableInfo.read builds from the live
        // database; on mismatch, the message joins both descriptions so the difference can be
        // seen.
        if (!_infoScenesBattery.equals(_existingScenesBattery)) {
          return new RoomOpenHelper.ValidationResult(false, StringDecryptor.decrypt2(new byte[]{}, 33) + _infoScenesBattery + StringDecryptor.decrypt2(new byte[]{}, 184) + _existingScenesBattery);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, ByteDecoder.decode(new byte[]{}, 193), StringDecryptor.decrypt2(new byte[]{}, 19));
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _helper = _sqliteConfigBuilder.build();
    // The factory from the configuration builds the actual SQLite helper around the callback.
    return config.sqliteOpenHelperFactory.create(_helper);
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete below blocks.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If execSQL throws, setTransactionSuccessful is skipped and endTransaction in the finally
      // block rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + ByteDecoder.decode(new byte[]{}, 72) + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views are mapped; the last argument names the one table the tracker
    // watches.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, ByteDecoder.decode(new byte[]{}, 208));
  }

  @Override
  public PopupDao sceneDao() {
    // Fast path with no lock; the synchronized re-check below makes sure only one PopupDaoImpl is
    // ever built.
    if (daoInstance != null) {
      return daoInstance;
    } else {
      synchronized(this) {
        if(daoInstance == null) {
          daoInstance = new PopupDaoImpl(this);
        }
        return daoInstance;
      }
    }
  }
}
