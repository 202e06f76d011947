/*
 * Implements DengHiInfoDao on a RoomDatabase for puppy and diary rows. Each write runs in its own
 * transaction, using insert, delete and shared-statement helpers that the constructor builds once
 * and every call reuses. Each read binds its arguments once and returns LiveData from the
 * invalidation tracker, which re-runs the query whenever the named table changes and maps cursor
 * rows onto new model objects.
 */
package com.bratatix.denghi.Model;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class DengHiInfoDao_Impl implements DengHiInfoDao {
  /**
   * Owns the connection, transactions and invalidation tracker that every method here goes
   * through.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PuppyInfoObject> __insertionAdapterOfPuppyInfoObject;

  private final EntityInsertionAdapter<DiaryInfoObject> __insertionAdapterOfDiaryInfoObject;

  private final EntityDeletionOrUpdateAdapter<PuppyInfoObject> __deletionAdapterOfPuppyInfoObject;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDiary;

  public DengHiInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an id of 0 into NULL so the database generates the key, while OR REPLACE
    // makes a nonzero id overwrite the stored row. For example, puppyId 0 inserts a new row, and
    // puppyId 7 replaces row 7 if it exists.
    this.__insertionAdapterOfPuppyInfoObject = new EntityInsertionAdapter<PuppyInfoObject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PuppyInfoObject` (`puppyId`,`name`,`imagePath`,`birthDay`,`isMale`,`likeThings`,`character`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds parameters 1 to 7 in the order of the INSERT column list. A null string field binds
      // NULL, and isMale is stored as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, PuppyInfoObject value) {
        stmt.bindLong(1, value.getPuppyId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImagePath());
        }
        if (value.getBirthDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBirthDay());
        }
        final int _tmp;
        _tmp = value.isMale() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getLikeThings() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLikeThings());
        }
        if (value.getCharacter() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCharacter());
        }
      }
    };
    // Same nullif and OR REPLACE rules, keyed on diaryId. feeling binds as a plain integer, so
    // that column never receives NULL from here.
    this.__insertionAdapterOfDiaryInfoObject = new EntityInsertionAdapter<DiaryInfoObject>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DiaryInfoObject` (`diaryId`,`date`,`feeling`,`content`,`imagePath`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DiaryInfoObject value) {
        stmt.bindLong(1, value.getDiaryId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getFeeling());
        if (value.getContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContent());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImagePath());
        }
      }
    };
    // Deletes by key alone: only puppyId is bound, so the other fields of the passed object have
    // no effect on which row is removed.
    this.__deletionAdapterOfPuppyInfoObject = new EntityDeletionOrUpdateAdapter<PuppyInfoObject>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PuppyInfoObject` WHERE `puppyId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PuppyInfoObject value) {
        stmt.bindLong(1, value.getPuppyId());
      }
    };
    // One compiled DELETE is shared between calls, so deleteDiary acquires it per call and must
    // release it afterwards.
    this.__preparedStmtOfDeleteDiary = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DiaryInfoObject  WHERE diaryId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPuppyInfo(final PuppyInfoObject puppyInfoObject) {
    // Room rejects this blocking call when it is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPuppyInfoObject.insert(puppyInfoObject);
      // If insert throws, this is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDiary(final DiaryInfoObject diaryInfoObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDiaryInfoObject.insert(diaryInfoObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePuppyInfo(final PuppyInfoObject puppyInfoObject) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows is dropped, so deleting a puppy that is not stored completes
      // silently.
      __deletionAdapterOfPuppyInfoObject.handle(puppyInfoObject);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteDiary(final int mDiaryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction begins, and the finally block releases it even
    // when execute throws. An id with no matching row changes nothing.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDiary.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, mDiaryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDiary.release(_stmt);
    }
  }

  @Override
  public LiveData<PuppyInfoObject> getPuppyInfo(final int mPuppyId) {
    final String _sql = "SELECT * FROM PuppyInfoObject WHERE puppyId = ?";
    // Acquired from Room's pool with one argument slot and bound only once, so every re-run of the
    // LiveData query uses the same puppyId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mPuppyId);
    // Any write to PuppyInfoObject invalidates this LiveData, and call() runs again on Room's
    // query executor. The false argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PuppyInfoObject"}, false, new Callable<PuppyInfoObject>() {
      @Override
      public PuppyInfoObject call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved by name, and a missing column throws.
          final int _cursorIndexOfPuppyId = CursorUtil.getColumnIndexOrThrow(_cursor, "puppyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfBirthDay = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDay");
          final int _cursorIndexOfIsMale = CursorUtil.getColumnIndexOrThrow(_cursor, "isMale");
          final int _cursorIndexOfLikeThings = CursorUtil.getColumnIndexOrThrow(_cursor, "likeThings");
          final int _cursorIndexOfCharacter = CursorUtil.getColumnIndexOrThrow(_cursor, "character");
          final PuppyInfoObject _result;
          // Only the first row is read, and no match emits null to observers.
          if(_cursor.moveToFirst()) {
            _result = new PuppyInfoObject();
            _result.setPuppyId(_cursor.getInt(_cursorIndexOfPuppyId));
            _result.setName(_cursor.getString(_cursorIndexOfName));
            _result.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
            _result.setBirthDay(_cursor.getString(_cursorIndexOfBirthDay));
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMale);
            // Any nonzero stored value reads as true, which reverses the 1/0 binding used on
            // insert.
            _result.setMale(_tmp != 0);
            _result.setLikeThings(_cursor.getString(_cursorIndexOfLikeThings));
            _result.setCharacter(_cursor.getString(_cursorIndexOfCharacter));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage collected, so the release happens
      // whenever the collector runs.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<DiaryInfoObject> getDiaryFromId(final int mDiaryId) {
    final String _sql = "SELECT * FROM DiaryInfoObject WHERE diaryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mDiaryId);
    // Re-runs on any change to DiaryInfoObject and emits the single matching diary, or null when
    // there is none.
    return __db.getInvalidationTracker().createLiveData(new String[]{"DiaryInfoObject"}, false, new Callable<DiaryInfoObject>() {
      @Override
      public DiaryInfoObject call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final DiaryInfoObject _result;
          if(_cursor.moveToFirst()) {
            _result = new DiaryInfoObject();
            _result.setDiaryId(_cursor.getInt(_cursorIndexOfDiaryId));
            _result.setDate(_cursor.getString(_cursorIndexOfDate));
            _result.setFeeling(_cursor.getInt(_cursorIndexOfFeeling));
            _result.setContent(_cursor.getString(_cursorIndexOfContent));
            _result.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
          } else {
            _result = null;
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
    });
  }

  @Override
  public LiveData<List<DiaryInfoObject>> getDiaryList(final String inputStrYear,
      final String inputStrMonth) {
    // date is treated as text whose first four characters are the year and next two the month, and
    // each argument need only appear somewhere in its slice. For example, date 20230415 yields
    // 2023 and 04, so year 2023 with month 04 or just 4 both match. Rows come newest first by the
    // text order of date.
    final String _sql = "SELECT * FROM DiaryInfoObject WHERE substr(date , 1,4) LIKE '%' || ? || '%' AND substr(date , 5,2) LIKE '%' || ? || '%' ORDER BY date DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument makes '%' || NULL || '%' NULL, and LIKE NULL is never true, so the query
    // returns no rows.
    if (inputStrYear == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inputStrYear);
    }
    _argIndex = 2;
    if (inputStrMonth == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, inputStrMonth);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"DiaryInfoObject"}, false, new Callable<List<DiaryInfoObject>>() {
      @Override
      public List<DiaryInfoObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          // Sized to the row count; no matching rows gives an empty list, not null.
          final List<DiaryInfoObject> _result = new ArrayList<DiaryInfoObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiaryInfoObject _item;
            _item = new DiaryInfoObject();
            _item.setDiaryId(_cursor.getInt(_cursorIndexOfDiaryId));
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setFeeling(_cursor.getInt(_cursorIndexOfFeeling));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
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
    });
  }

  @Override
  public LiveData<List<DiaryInfoObject>> getAllDiaryList() {
    // With no ORDER BY, row order is whatever SQLite returns, and no argument slots are needed.
    final String _sql = "SELECT * FROM DiaryInfoObject";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"DiaryInfoObject"}, false, new Callable<List<DiaryInfoObject>>() {
      @Override
      public List<DiaryInfoObject> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfDiaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "diaryId");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfFeeling = CursorUtil.getColumnIndexOrThrow(_cursor, "feeling");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final List<DiaryInfoObject> _result = new ArrayList<DiaryInfoObject>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DiaryInfoObject _item;
            _item = new DiaryInfoObject();
            _item.setDiaryId(_cursor.getInt(_cursorIndexOfDiaryId));
            _item.setDate(_cursor.getString(_cursorIndexOfDate));
            _item.setFeeling(_cursor.getInt(_cursorIndexOfFeeling));
            _item.setContent(_cursor.getString(_cursorIndexOfContent));
            _item.setImagePath(_cursor.getString(_cursorIndexOfImagePath));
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
    });
  }
}
