/*
 * Concrete database class that creates, validates and opens the two tables behind
 * SMSPrintDatabase, and builds its DAOs lazily. createOpenHelper wires a RoomOpenHelper delegate
 * into the SQLite helper. On a new file the delegate creates both tables plus Room's master table,
 * it can check the on-disk schema against expected column maps, and on open it starts the
 * invalidation tracker that createInvalidationTracker defines over the same two tables.
 * clearAllTables and the DAOs all work through the helper built here, and the DAOs are cached in
 * volatile fields shared across threads.
 */
package com.elmeria.smsprint.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.CallDao;
import app.dao.CallLogDaoImpl;
import app.dao.SmsDao;
import app.dao.SmsModelDao;

public final class SMSPrintDatabase_Impl extends SMSPrintDatabase {
  /**
   * Cached SMS DAO. It is volatile so that the unlocked fast-path read in smsDao sees a fully
   * built object that was published under the lock.
   */
  private volatile SmsDao _smsDao;

  private volatile CallDao _callDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 matches the version in the @Database annotation. RoomOpenHelper compares
    // the two hash strings passed at the end with the one stored in room_master_table to decide
    // whether the file on disk has the expected schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The column types and NOT NULL flags here must agree with the TableInfo map in
        // onValidateSchema, or validation fails when an existing file is opened. Only the
        // autoincrement rowID and the int-typed columns are NOT NULL; TEXT and BLOB columns accept
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_smsmodel` (`rowID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nameBackGround` TEXT, `drawbleBackGround` INTEGER NOT NULL, `imageImport` BLOB, `font` TEXT, `color` INTEGER NOT NULL, `titleColorString` TEXT, `contentColorString` TEXT, `dateSent` TEXT, `contentColor` INTEGER NOT NULL, `id` TEXT, `threadId` TEXT, `smsDate` TEXT, `smsTime` TEXT, `smsName` TEXT, `smsAddress` TEXT, `smsType` TEXT, `smsContent` TEXT, `appName` TEXT, `strBody` TEXT, `messageChatModelList` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_calllogmodel` (`rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `callName` TEXT, `callNumber` TEXT, `callStartTime` TEXT, `callEndTime` TEXT, `callDuration` TEXT, `callType` TEXT, `callDate` TEXT, `nameBackGround` TEXT, `drawbleBackGround` INTEGER NOT NULL, `imageImport` BLOB, `font` TEXT, `contentColorString` TEXT, `titleColorString` TEXT, `color` INTEGER NOT NULL, `contentColor` INTEGER NOT NULL, `callAddress` TEXT, `callInfoModels` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps the master table at a single row, and INSERT OR REPLACE overwrites
        // that row instead of failing when it runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b0533f7e8d80bb99e17fca5abcef47f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping both tables discards every stored row. Registered callbacks are then told
        // through onDestructiveMigration so that they can react.
        _db.execSQL("DROP TABLE IF EXISTS `table_smsmodel`");
        _db.execSQL("DROP TABLE IF EXISTS `table_calllogmodel`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the tracker is initialised and before the user callbacks run,
        // because both may query through it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text sync triggers before a migration runs, so that they do not fire
        // against tables being changed.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of table_smsmodel: 21 columns, rowID as primary-key position
        // 1, no default values, no foreign keys and no indices. It then compares this shape with
        // what TableInfo.read finds in the open file. A column that is present in one and missing
        // from the other, or that differs in type or nullability, makes the result invalid.
        final HashMap<String, TableInfo.Column> _columnsTableSmsmodel = new HashMap<String, TableInfo.Column>(21);
        _columnsTableSmsmodel.put("rowID", new TableInfo.Column("rowID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("nameBackGround", new TableInfo.Column("nameBackGround", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("drawbleBackGround", new TableInfo.Column("drawbleBackGround", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("imageImport", new TableInfo.Column("imageImport", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("font", new TableInfo.Column("font", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("titleColorString", new TableInfo.Column("titleColorString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("contentColorString", new TableInfo.Column("contentColorString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("dateSent", new TableInfo.Column("dateSent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("contentColor", new TableInfo.Column("contentColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("threadId", new TableInfo.Column("threadId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("smsDate", new TableInfo.Column("smsDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("smsTime", new TableInfo.Column("smsTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("smsName", new TableInfo.Column("smsName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("smsAddress", new TableInfo.Column("smsAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("smsType", new TableInfo.Column("smsType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("smsContent", new TableInfo.Column("smsContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("strBody", new TableInfo.Column("strBody", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSmsmodel.put("messageChatModelList", new TableInfo.Column("messageChatModelList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSmsmodel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSmsmodel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSmsmodel = new TableInfo("table_smsmodel", _columnsTableSmsmodel, _foreignKeysTableSmsmodel, _indicesTableSmsmodel);
        final TableInfo _existingTableSmsmodel = TableInfo.read(_db, "table_smsmodel");
        // The early return means table_calllogmodel is checked only after table_smsmodel matches.
        // The message carries both the expected and the found description for diagnosis.
        if (! _infoTableSmsmodel.equals(_existingTableSmsmodel)) {
          return new RoomOpenHelper.ValidationResult(false, "table_smsmodel(com.elmeria.smsprint.models.SmsModel).\n"
                  + " Expected:\n" + _infoTableSmsmodel + "\n"
                  + " Found:\n" + _existingTableSmsmodel);
        }
        // Same check for table_calllogmodel: 19 columns, with rowId as the primary key. It must
        // mirror the second CREATE TABLE statement above.
        final HashMap<String, TableInfo.Column> _columnsTableCalllogmodel = new HashMap<String, TableInfo.Column>(19);
        _columnsTableCalllogmodel.put("rowId", new TableInfo.Column("rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("callName", new TableInfo.Column("callName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("callNumber", new TableInfo.Column("callNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("callStartTime", new TableInfo.Column("callStartTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("callEndTime", new TableInfo.Column("callEndTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("callDuration", new TableInfo.Column("callDuration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("callType", new TableInfo.Column("callType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("callDate", new TableInfo.Column("callDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("nameBackGround", new TableInfo.Column("nameBackGround", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("drawbleBackGround", new TableInfo.Column("drawbleBackGround", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("imageImport", new TableInfo.Column("imageImport", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("font", new TableInfo.Column("font", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("contentColorString", new TableInfo.Column("contentColorString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("titleColorString", new TableInfo.Column("titleColorString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("color", new TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("contentColor", new TableInfo.Column("contentColor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("callAddress", new TableInfo.Column("callAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableCalllogmodel.put("callInfoModels", new TableInfo.Column("callInfoModels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCalllogmodel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCalllogmodel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableCalllogmodel = new TableInfo("table_calllogmodel", _columnsTableCalllogmodel, _foreignKeysTableCalllogmodel, _indicesTableCalllogmodel);
        final TableInfo _existingTableCalllogmodel = TableInfo.read(_db, "table_calllogmodel");
        if (! _infoTableCalllogmodel.equals(_existingTableCalllogmodel)) {
          return new RoomOpenHelper.ValidationResult(false, "table_calllogmodel(com.elmeria.smsprint.models.CallLogModel).\n"
                  + " Expected:\n" + _infoTableCalllogmodel + "\n"
                  + " Found:\n" + _existingTableCalllogmodel);
        }
        // Both tables matched, so the open proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2b0533f7e8d80bb99e17fca5abcef47f", "1d08fd2271c7bc5b8e6a89e0043ade51");
    // The helper takes its file name from the configuration, which the builder in SMSPrintDatabase
    // sets from DATABASE_NAME. The callback makes the create, open and validate steps above run at
    // the right moments.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so change tracking covers only the two table names
    // listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_smsmodel","table_calllogmodel");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or, if a delete
      // throws, neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_smsmodel`");
      _db.execSQL("DELETE FROM `table_calllogmodel`");
      super.setTransactionSuccessful();
    } finally {
      // This runs in finally so that the transaction ends even when a delete throws. The
      // checkpoint flushes the write-ahead log into the main file, and VACUUM then shrinks it.
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation requires. Room can then
    // check that the converters supplied to the builder cover them.
    _typeConvertersMap.put(SmsDao.class, SmsModelDao.getRequiredConverters());
    _typeConvertersMap.put(CallDao.class, CallLogDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are defined, so Room receives an empty list.
    return Arrays.asList();
  }

  @Override
  public SmsDao smsDao() {
    // Double-checked locking. The unlocked read skips synchronization once the DAO exists, and the
    // second check under the lock stops two racing threads from each building one.
    if (_smsDao != null) {
      return _smsDao;
    } else {
      synchronized(this) {
        if(_smsDao == null) {
          _smsDao = new SmsModelDao(this);
        }
        return _smsDao;
      }
    }
  }

  @Override
  public CallDao callDao() {
    // Same lazy, double-checked creation as smsDao, with its own cached field. Both methods lock
    // on this instance, so creating one DAO briefly blocks the other.
    if (_callDao != null) {
      return _callDao;
    } else {
      synchronized(this) {
        if(_callDao == null) {
          _callDao = new CallLogDaoImpl(this);
        }
        return _callDao;
      }
    }
  }
}
