package com.daldelix.littlebee.app.model.room;

import androidx.room.b1.h_2;
import androidx.room.j0;
import androidx.room.v;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Generated database implementation for the RoomCeche, PointTimes and DeviceLogger tables. These
 * three table names must stay in step across createInvalidationTracker, createAllTables,
 * dropAllTables, clearAllTables and onValidateSchema.
 */
public final class RoomDatabase_Impl extends RoomDatabase {
  /**
   * Volatile so that the unsynchronized read in demoDao sees a fully built instance published by
   * another thread.
   */
  private volatile RoomDao _roomDao;

  @Override
  public void clearAllTables() {
    // Must not be called on the main thread, because it deletes every row and may run VACUUM.
    super.assertNotMainThread();
    final b.m.a.c_2 _db = super.getOpenHelper().m0();
    try {
      // All three deletes run in one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.s("DELETE FROM `RoomCeche`");
      _db.s("DELETE FROM `PointTimes`");
      _db.s("DELETE FROM `DeviceLogger`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs only after the transaction has ended. The returned cursor is closed at
      // once because only the side effect is wanted.
      _db.o0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.S0()) {
        // VACUUM gives back the space freed by the deletes. It has to come after endTransaction
        // because SQLite rejects VACUUM inside a transaction.
        _db.s("VACUUM");
      }
    }
  }

  @Override
  protected v createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables and no views, so both maps are empty. Only these three tables are
    // tracked for changes.
    return new v(this, _shadowTablesMap, _viewTables, "RoomCeche","PointTimes","DeviceLogger");
  }

  @Override
  protected b.m.a.d_2 createOpenHelper(androidx.room.d_2 configuration) {
    // The first hash passed after this callback must be the same string that createAllTables
    // writes into room_master_table.
    final j0 _openCallback = new j0(configuration, new j0.a(4) {
      @Override
      public void createAllTables(b.m.a.c_2 _db) {
        // apikey is the sole primary key, so there is at most one cached row per apikey.
        _db.s("CREATE TABLE IF NOT EXISTS `RoomCeche` (`apikey` TEXT NOT NULL, `key` INTEGER NOT NULL, `userid` TEXT, `response` TEXT, PRIMARY KEY(`apikey`))");
        // The key is pointName, not id, so two rows with the same id but different names can both
        // exist.
        _db.s("CREATE TABLE IF NOT EXISTS `PointTimes` (`id` INTEGER NOT NULL, `pointName` TEXT NOT NULL, `times` INTEGER NOT NULL, PRIMARY KEY(`pointName`))");
        // Rows are keyed by logtime, so two entries with an equal logtime string cannot both be
        // stored.
        _db.s("CREATE TABLE IF NOT EXISTS `DeviceLogger` (`logtime` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`logtime`))");
        _db.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row in room_master_table.
        _db.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '426e252e5d6b4a1489b75e3de5701bd8')");
      }

      @Override
      public void dropAllTables(b.m.a.c_2 _db) {
        _db.s("DROP TABLE IF EXISTS `RoomCeche`");
        _db.s("DROP TABLE IF EXISTS `PointTimes`");
        _db.s("DROP TABLE IF EXISTS `DeviceLogger`");
        // Callbacks are told about the destructive step only after all three tables have been
        // dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(b.m.a.c_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(b.m.a.c_2 _db) {
        // mDatabase is assigned before the tracker is initialised and before any callback runs, so
        // callbacks see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(b.m.a.c_2 _db) {
        androidx.room.b1.c_2.b(_db);
      }

      @Override
      public void onPostMigrate(b.m.a.c_2 _db) {
      }

      @Override
      protected j0.b_2 onValidateSchema(b.m.a.c_2 _db) {
        // Each entry must agree with its CREATE TABLE statement above. A column changed in one
        // place but not the other makes validation fail on the next open.
        final HashMap<String, h_2.a> _columnsRoomCeche = new HashMap<String, h_2.a>(4);
        _columnsRoomCeche.put("apikey", new h_2.a("apikey", "TEXT", true, 1, null, 1));
        _columnsRoomCeche.put("key", new h_2.a("key", "INTEGER", true, 0, null, 1));
        _columnsRoomCeche.put("userid", new h_2.a("userid", "TEXT", false, 0, null, 1));
        _columnsRoomCeche.put("response", new h_2.a("response", "TEXT", false, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysRoomCeche = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesRoomCeche = new HashSet<h_2.d_2>(0);
        final h_2 _infoRoomCeche = new h_2("RoomCeche", _columnsRoomCeche, _foreignKeysRoomCeche, _indicesRoomCeche);
        final h_2 _existingRoomCeche = h_2.a(_db, "RoomCeche");
        // The first table that differs ends validation with a failing result whose message shows
        // both the expected and the found description.
        if (!_infoRoomCeche.equals(_existingRoomCeche)) {
          return new j0.b_2(false, "RoomCeche(com.daldelix.littlebee.app.model.room.RoomCeche).\n"
                  + " Expected:\n" + _infoRoomCeche + "\n"
                  + " Found:\n" + _existingRoomCeche);
        }
        final HashMap<String, h_2.a> _columnsPointTimes = new HashMap<String, h_2.a>(3);
        _columnsPointTimes.put("id", new h_2.a("id", "INTEGER", true, 0, null, 1));
        _columnsPointTimes.put("pointName", new h_2.a("pointName", "TEXT", true, 1, null, 1));
        _columnsPointTimes.put("times", new h_2.a("times", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysPointTimes = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesPointTimes = new HashSet<h_2.d_2>(0);
        final h_2 _infoPointTimes = new h_2("PointTimes", _columnsPointTimes, _foreignKeysPointTimes, _indicesPointTimes);
        final h_2 _existingPointTimes = h_2.a(_db, "PointTimes");
        if (!_infoPointTimes.equals(_existingPointTimes)) {
          return new j0.b_2(false, "PointTimes(com.daldelix.littlebee.app.model.room.PointTimes).\n"
                  + " Expected:\n" + _infoPointTimes + "\n"
                  + " Found:\n" + _existingPointTimes);
        }
        final HashMap<String, h_2.a> _columnsDeviceLogger = new HashMap<String, h_2.a>(2);
        _columnsDeviceLogger.put("logtime", new h_2.a("logtime", "TEXT", true, 1, null, 1));
        _columnsDeviceLogger.put("data", new h_2.a("data", "TEXT", false, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysDeviceLogger = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesDeviceLogger = new HashSet<h_2.d_2>(0);
        final h_2 _infoDeviceLogger = new h_2("DeviceLogger", _columnsDeviceLogger, _foreignKeysDeviceLogger, _indicesDeviceLogger);
        final h_2 _existingDeviceLogger = h_2.a(_db, "DeviceLogger");
        if (!_infoDeviceLogger.equals(_existingDeviceLogger)) {
          return new j0.b_2(false, "DeviceLogger(com.daldelix.littlebee.app.model.room.DeviceLogger).\n"
                  + " Expected:\n" + _infoDeviceLogger + "\n"
                  + " Found:\n" + _existingDeviceLogger);
        }
        return new j0.b_2(true, null);
      }
    }, "426e252e5d6b4a1489b75e3de5701bd8", "40bdb3035eeb7ea380eb30cbc78e10cd");
    final b.m.a.d_2.b_2 _sqliteConfig = b.m.a.d_2.b_2.a(configuration.b)
        .c(configuration.c)
        .b(_openCallback)
        .a();
    final b.m.a.d_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public RoomDao demoDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check stops two threads from each creating one.
    if (_roomDao != null) {
      return _roomDao;
    } else {
      synchronized(this) {
        if(_roomDao == null) {
          _roomDao = new RoomDao_Impl(this);
        }
        return _roomDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
