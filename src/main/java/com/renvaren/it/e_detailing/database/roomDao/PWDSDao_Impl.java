/*
 * Implements the pwds_doctor operations against a Room database, mapping each row to a DetailList
 * with uid, DoctorID, DetailStatus and ProductCode. The insert and the table-wide delete run
 * inside a transaction that commits only when the statement finishes. Each read builds a query per
 * call, copies every cursor row into a new object, and closes the cursor and releases the query in
 * finally. The doctor-to-product links stored here are what EDao_Impl.getAllProductPWDS uses to
 * rank products.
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

import com.renvaren.it.e_detailing.model.dataModel.pwds.DetailList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PWDSDao_Impl implements PWDSDao {
  private final RoomDatabase __db;

  // Binds one DetailList per row into the INSERT OR ABORT statement; insertPWDS passes it the
  // whole list.
  private final EntityInsertionAdapter<DetailList> __insertionAdapterOfDetailList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPWDS;

  public PWDSDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDetailList = new EntityInsertionAdapter<DetailList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a uid of 0 as NULL and any other uid unchanged. With OR ABORT, a row
        // that breaks a constraint throws, unlike the product insert, which replaces the old row.
        return "INSERT OR ABORT INTO `pwds_doctor` (`uid`,`DoctorID`,`DetailStatus`,`ProductCode`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DetailList value) {
        stmt.bindLong(1, value.getUid());
        if (value.getDoctorID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctorID());
        }
        if (value.getDetailStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetailStatus());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPWDS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM pwds_doctor";
        return _query;
      }
    };
  }

  @Override
  public void insertPWDS(List<DetailList> list) {
    __db.assertNotSuspendingTransaction();
    // The whole list shares this transaction, so an aborted row throws past
    // setTransactionSuccessful and endTransaction rolls back the rows already inserted in this
    // call. For example, a list of five with a conflict at the third stores none of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDetailList.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllPWDS() {
    __db.assertNotSuspendingTransaction();
    // The cached statement is acquired before the transaction and released in finally, even if the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPWDS.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPWDS.release(_stmt);
    }
  }

  @Override
  public List<DetailList> getAllPWDS() {
    final String _sql = "SELECT * FROM pwds_doctor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDetailStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "DetailStatus");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final List<DetailList> _result = new ArrayList<DetailList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DetailList _item;
        _item = new DetailList();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDoctorID;
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _item.setDoctorID(_tmpDoctorID);
        final String _tmpDetailStatus;
        _tmpDetailStatus = _cursor.getString(_cursorIndexOfDetailStatus);
        _item.setDetailStatus(_tmpDetailStatus);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getDoctorWiseProduct(String doctorID) {
    final String _sql = "SELECT productCode FROM pwds_doctor where doctorID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only one column is selected, so it is read at index 0.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
