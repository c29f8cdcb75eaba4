/*
 * Implements DoctorCountDao with the same pattern as ContentDao_Impl: a reusable insertion
 * adapter, one shared DELETE statement, and per-call queries whose cursors map uid, DayNumber and
 * DoctorCount onto Datum objects.
 */
package com.renvaren.it.e_detailing.database.roomDao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renvaren.it.e_detailing.model.dataModel.doctorCount.Datum;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DoctorCountDao_Impl implements DoctorCountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Datum> __insertionAdapterOfDatum;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDoctorCount;

  public DoctorCountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatum = new EntityInsertionAdapter<Datum>(__db) {
      @Override
      public String createQuery() {
        // The table has no unique index other than uid, so OR REPLACE replaces only a row whose
        // non-zero uid matches; rows with uid 0 get new keys, and the same DayNumber can be stored
        // twice.
        return "INSERT OR REPLACE INTO `doctor_count` (`uid`,`DayNumber`,`DoctorCount`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Datum value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDayNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDayNumber());
        }
        if (value.getDoctorCount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoctorCount());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDoctorCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM doctor_count";
        return _query;
      }
    };
  }

  @Override
  public void insertDoctorCount(final List<Datum> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction: if any row fails, none is kept, and an empty
      // list writes nothing.
      __insertionAdapterOfDatum.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDoctorCount() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDoctorCount.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row, but AUTOINCREMENT keeps its counter, so later uids go on growing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDoctorCount.release(_stmt);
    }
  }

  @Override
  public List<Datum> getAllDoctorCount() {
    final String _sql = "SELECT * FROM doctor_count";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DayNumber");
      final int _cursorIndexOfDoctorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorCount");
      // An empty table gives an empty list.
      final List<Datum> _result = new ArrayList<Datum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Datum _item;
        _item = new Datum();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDayNumber;
        _tmpDayNumber = _cursor.getString(_cursorIndexOfDayNumber);
        _item.setDayNumber(_tmpDayNumber);
        final String _tmpDoctorCount;
        _tmpDoctorCount = _cursor.getString(_cursorIndexOfDoctorCount);
        _item.setDoctorCount(_tmpDoctorCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getDoctorDayCount(final String dayNumber) {
    final String _sql = "SELECT DoctorCount FROM doctor_count where DayNumber=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // null binds NULL, which matches no row, so the result is null.
    if (dayNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayNumber);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // With duplicate DayNumber rows only the first row the cursor returns is used, and with no
      // ORDER BY, which row that is is not fixed; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
