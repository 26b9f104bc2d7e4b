/*
 * Implements the abstract database class for three tables, RoomCeche, PointTimes and DeviceLogger,
 * on top of androidx.room. createOpenHelper wires a RoomOpenHelper delegate that creates, drops
 * and validates those tables and forwards lifecycle events to any registered callbacks.
 * createInvalidationTracker lists the same three tables so observers learn of changes to them.
 * demoDao hands out one lazily built RoomDao_Impl that all callers share, and clearAllTables
 * empties the tables inside one transaction. Table names, column definitions and the identity
 * string must agree across createAllTables, onValidateSchema and the tracker, or opening an
 * existing database file fails validation.
 */
package com.daldelix.littlebee.app.model.room;

import androidx.room.util.TableInfo;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class RoomDatabase_Impl extends RoomDatabase {
  /**
   * Cached DAO, declared volatile so that the unlocked null check in demoDao sees an instance that
   * another thread has fully built and published.
   */
  private volatile RoomDao _roomDao;

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, the checkpoint and the VACUUM
    // below all block on disk I/O.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so no reader sees one table emptied while another
      // still holds rows; if any DELETE throws, setTransactionSuccessful is skipped and
      // endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RoomCeche`");
      _db.execSQL("DELETE FROM `PointTimes`");
      _db.execSQL("DELETE FROM `DeviceLogger`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction has ended, a full WAL checkpoint moves the deletions into the main
      // file so that VACUUM can shrink it; the cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection, for example when clearAllTables runs inside
      // runInTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty and the tracker watches only the
    // three table names passed last.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RoomCeche","PointTimes","DeviceLogger");
  }

  @Override
  protected androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version; RoomOpenHelper compares it with the
    // file's version to choose between onCreate, a migration, or a destructive rebuild through
    // dropAllTables followed by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RoomCeche` (`apikey` TEXT NOT NULL, `key` INTEGER NOT NULL, `userid` TEXT, `response` TEXT, PRIMARY KEY(`apikey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PointTimes` (`id` INTEGER NOT NULL, `pointName` TEXT NOT NULL, `times` INTEGER NOT NULL, PRIMARY KEY(`pointName`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceLogger` (`logtime` TEXT NOT NULL, `data` TEXT, PRIMARY KEY(`logtime`))");
        // room_master_table holds the identity string that RoomOpenHelper checks on every open;
        // the value inserted on the next line must equal the first string argument given to
        // RoomOpenHelper, or every later open rejects the file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '426e252e5d6b4a1489b75e3de5701bd8')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `RoomCeche`");
        _db.execSQL("DROP TABLE IF EXISTS `PointTimes`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceLogger`");
        // mCallbacks is null when no callbacks were added to the builder, hence this check here
        // and in onCreate and onOpen; each callback is told that the old data is gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before the callbacks run, so a
        // query issued from a callback's onOpen already finds an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migration steps run, so that a migration is free to
        // change tables the triggers would otherwise refer to.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase _db) {
        // Each table is described as an expected TableInfo and compared with what TableInfo.read
        // finds in the file. In each Column the third argument marks NOT NULL and the fourth is
        // the position in the primary key, 1 for apikey and 0 for non-key columns.
        final HashMap<String, TableInfo.Column> _columnsRoomCeche = new HashMap<String, TableInfo.Column>(4);
        _columnsRoomCeche.put("apikey", new TableInfo.Column("apikey", "TEXT", true, 1, null, 1));
        _columnsRoomCeche.put("key", new TableInfo.Column("key", "INTEGER", true, 0, null, 1));
        _columnsRoomCeche.put("userid", new TableInfo.Column("userid", "TEXT", false, 0, null, 1));
        _columnsRoomCeche.put("response", new TableInfo.Column("response", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomCeche = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomCeche = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomCeche = new TableInfo("RoomCeche", _columnsRoomCeche, _foreignKeysRoomCeche, _indicesRoomCeche);
        final TableInfo _existingRoomCeche = TableInfo.read(_db, "RoomCeche");
        // The first table that does not match ends validation, and its expected and found layouts
        // go into the message that is reported when the open fails.
        if (!_infoRoomCeche.equals(_existingRoomCeche)) {
          return new RoomOpenHelper.ValidationResult(false, "RoomCeche(com.daldelix.littlebee.app.model.room.RoomCeche).\n"
                  + " Expected:\n" + _infoRoomCeche + "\n"
                  + " Found:\n" + _existingRoomCeche);
        }
        final HashMap<String, TableInfo.Column> _columnsPointTimes = new HashMap<String, TableInfo.Column>(3);
        _columnsPointTimes.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, 1));
        // pointName, not id, is the primary key here, matching PRIMARY KEY(`pointName`) in
        // createAllTables; id is only a required integer column.
        _columnsPointTimes.put("pointName", new TableInfo.Column("pointName", "TEXT", true, 1, null, 1));
        _columnsPointTimes.put("times", new TableInfo.Column("times", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPointTimes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPointTimes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPointTimes = new TableInfo("PointTimes", _columnsPointTimes, _foreignKeysPointTimes, _indicesPointTimes);
        final TableInfo _existingPointTimes = TableInfo.read(_db, "PointTimes");
        if (!_infoPointTimes.equals(_existingPointTimes)) {
          return new RoomOpenHelper.ValidationResult(false, "PointTimes(com.daldelix.littlebee.app.model.room.PointTimes).\n"
                  + " Expected:\n" + _infoPointTimes + "\n"
                  + " Found:\n" + _existingPointTimes);
        }
        final HashMap<String, TableInfo.Column> _columnsDeviceLogger = new HashMap<String, TableInfo.Column>(2);
        _columnsDeviceLogger.put("logtime", new TableInfo.Column("logtime", "TEXT", true, 1, null, 1));
        _columnsDeviceLogger.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceLogger = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceLogger = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceLogger = new TableInfo("DeviceLogger", _columnsDeviceLogger, _foreignKeysDeviceLogger, _indicesDeviceLogger);
        final TableInfo _existingDeviceLogger = TableInfo.read(_db, "DeviceLogger");
        if (!_infoDeviceLogger.equals(_existingDeviceLogger)) {
          return new RoomOpenHelper.ValidationResult(false, "DeviceLogger(com.daldelix.littlebee.app.model.room.DeviceLogger).\n"
                  + " Expected:\n" + _infoDeviceLogger + "\n"
                  + " Found:\n" + _existingDeviceLogger);
        }
        // All three tables matched, so the open goes ahead.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "426e252e5d6b4a1489b75e3de5701bd8", "40bdb3035eeb7ea380eb30cbc78e10cd");
    // The helper factory from the configuration builds the actual SQLite helper; passing
    // _openCallback is what routes creation, upgrades and validation through the delegate above.
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public RoomDao demoDao() {
    // Double-checked locking: the outer check skips the lock once the DAO exists, and the inner
    // check stops two threads that both saw null from each building an instance.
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
    // Maps the DAO class to the converter classes its implementation needs, so the base class can
    // match them against the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RoomDao.class, RoomDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
