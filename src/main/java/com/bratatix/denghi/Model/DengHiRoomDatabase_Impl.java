package com.bratatix.denghi.Model;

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
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DengHiRoomDatabase_Impl extends DengHiRoomDatabase {
  private volatile DengHiInfoDao _dengHiInfoDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `PuppyInfoObject` (`puppyId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `imagePath` TEXT, `birthDay` TEXT, `isMale` INTEGER NOT NULL, `likeThings` TEXT, `character` TEXT)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_PuppyInfoObject_puppyId` ON `PuppyInfoObject` (`puppyId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiaryInfoObject` (`diaryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT, `feeling` INTEGER NOT NULL, `content` TEXT, `imagePath` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b3f1c0a2d9e84e5f8a7c6d1e2f3a4b5c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `PuppyInfoObject`");
        db.execSQL("DROP TABLE IF EXISTS `DiaryInfoObject`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsPuppyInfoObject = new HashMap<String, TableInfo.Column>(7);
        _columnsPuppyInfoObject.put("puppyId", new TableInfo.Column("puppyId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuppyInfoObject.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuppyInfoObject.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuppyInfoObject.put("birthDay", new TableInfo.Column("birthDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuppyInfoObject.put("isMale", new TableInfo.Column("isMale", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuppyInfoObject.put("likeThings", new TableInfo.Column("likeThings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPuppyInfoObject.put("character", new TableInfo.Column("character", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPuppyInfoObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPuppyInfoObject = new HashSet<TableInfo.Index>(1);
        _indicesPuppyInfoObject.add(new TableInfo.Index("index_PuppyInfoObject_puppyId", true, Arrays.asList("puppyId"), Arrays.asList("ASC")));
        final TableInfo _infoPuppyInfoObject = new TableInfo("PuppyInfoObject", _columnsPuppyInfoObject, _foreignKeysPuppyInfoObject, _indicesPuppyInfoObject);
        final TableInfo _existingPuppyInfoObject = TableInfo.read(db, "PuppyInfoObject");
        if (!_infoPuppyInfoObject.equals(_existingPuppyInfoObject)) {
          return new RoomOpenHelper.ValidationResult(false, "PuppyInfoObject(com.bratatix.denghi.Model.PuppyInfoObject).\n"
                  + " Expected:\n" + _infoPuppyInfoObject + "\n"
                  + " Found:\n" + _existingPuppyInfoObject);
        }
        final HashMap<String, TableInfo.Column> _columnsDiaryInfoObject = new HashMap<String, TableInfo.Column>(5);
        _columnsDiaryInfoObject.put("diaryId", new TableInfo.Column("diaryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryInfoObject.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryInfoObject.put("feeling", new TableInfo.Column("feeling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryInfoObject.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryInfoObject.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryInfoObject = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryInfoObject = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryInfoObject = new TableInfo("DiaryInfoObject", _columnsDiaryInfoObject, _foreignKeysDiaryInfoObject, _indicesDiaryInfoObject);
        final TableInfo _existingDiaryInfoObject = TableInfo.read(db, "DiaryInfoObject");
        if (!_infoDiaryInfoObject.equals(_existingDiaryInfoObject)) {
          return new RoomOpenHelper.ValidationResult(false, "DiaryInfoObject(com.bratatix.denghi.Model.DiaryInfoObject).\n"
                  + " Expected:\n" + _infoDiaryInfoObject + "\n"
                  + " Found:\n" + _existingDiaryInfoObject);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b3f1c0a2d9e84e5f8a7c6d1e2f3a4b5c", "5c7e2a9d1f0b4c8e6a3d2f1e0b9c8a7d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PuppyInfoObject","DiaryInfoObject");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PuppyInfoObject`");
      _db.execSQL("DELETE FROM `DiaryInfoObject`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DengHiInfoDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public DengHiInfoDao getDengHiInfoDao() {
    if (_dengHiInfoDao != null) {
      return _dengHiInfoDao;
    } else {
      synchronized(this) {
        if(_dengHiInfoDao == null) {
          _dengHiInfoDao = new DengHiInfoDao_Impl(this);
        }
        return _dengHiInfoDao;
      }
    }
  }
}
