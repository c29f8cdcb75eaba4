/*
 * Stores and reads login user records in the SQLite table user through Room, as the implementation
 * of UserDao. The constructor builds an insertion adapter and two reusable statements on the
 * shared RoomDatabase. Every write runs in its own transaction and commits only if it finishes
 * without an exception. Both reads map the thirteen columns by name into ModelUser objects:
 * getUser returns the first row of a descending Userid query or null, and getAllUser returns every
 * row.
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

import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserDao_Impl implements UserDao {
  /**
   * The one database used by every method here; each method begins by asserting it is not running
   * inside a suspending transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ModelUser> __insertionAdapterOfModelUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePassword;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that conflicts on a key or unique column is deleted and the
    // new row written in its place. nullif(?, 0) makes a uid of 0 a NULL key for a new user, while
    // a uid such as 3 targets that existing key.
    this.__insertionAdapterOfModelUser = new EntityInsertionAdapter<ModelUser>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user` (`uid`,`Userid`,`Password`,`Deviceid`,`Deviceinfo`,`Usertoken`,`Apptoken`,`LoginTime`,`TokenExpDate`,`RoleName`,`EmpName`,`Designation`,`MpGroup`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelUser value) {
        // The indexes 1 to 13 match the order of the column list above; reordering one without the
        // other would write values into the wrong columns.
        stmt.bindLong(1, value.getUid());
        // Android's bindString does not accept null, so every string field is checked first and a
        // null field is stored as SQL NULL.
        if (value.getUserid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserid());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPassword());
        }
        if (value.getDeviceid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceid());
        }
        if (value.getDeviceinfo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceinfo());
        }
        if (value.getUsertoken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUsertoken());
        }
        if (value.getApptoken() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getApptoken());
        }
        if (value.getLoginTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoginTime());
        }
        if (value.getTokenExpDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTokenExpDate());
        }
        if (value.getRoleName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRoleName());
        }
        if (value.getEmpName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEmpName());
        }
        if (value.getDesignation() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDesignation());
        }
        if (value.getMpGroup() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMpGroup());
        }
      }
    };
    // Compiled once and reused through acquire and release; it takes no arguments and empties the
    // whole table.
    this.__preparedStmtOfDeleteAllUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE  FROM user";
        return _query;
      }
    };
    // SQLite matches column names without regard to case, so the lowercase password here refers to
    // the Password column written by the insert.
    this.__preparedStmtOfUpdatePassword = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE user SET password=? where Userid=?";
        return _query;
      }
    };
  }

  @Override
  public void insertUser(final ModelUser user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModelUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllUser() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only after
    // endTransaction, in the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUser.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUser.release(_stmt);
    }
  }

  @Override
  public void updatePassword(final String password, final String userid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePassword.acquire();
    // The order of the arguments matches the SQL: password fills slot 1 and userid slot 2. Either
    // one may be null, which binds SQL NULL.
    int _argIndex = 1;
    if (password == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, password);
    }
    _argIndex = 2;
    if (userid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userid);
    }
    // The update runs in a transaction so that endTransaction commits it only when
    // setTransactionSuccessful was reached.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally makes the prepared statement available again even if
      // executeUpdateDelete throws.
      __preparedStmtOfUpdatePassword.release(_stmt);
    }
  }

  @Override
  public ModelUser getUser() {
    // LIMIT 1 keeps only the first row after sorting by Userid in descending order, so at most one
    // user is read.
    final String _sql = "SELECT * FROM user ORDER BY Userid DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is closed and the query object released in the finally block, whichever way the
    // method exits.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name even when the table is empty, and a column missing
      // from the result throws here.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "Userid");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "Deviceid");
      final int _cursorIndexOfDeviceinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "Deviceinfo");
      final int _cursorIndexOfUsertoken = CursorUtil.getColumnIndexOrThrow(_cursor, "Usertoken");
      final int _cursorIndexOfApptoken = CursorUtil.getColumnIndexOrThrow(_cursor, "Apptoken");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LoginTime");
      final int _cursorIndexOfTokenExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TokenExpDate");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleName");
      final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmpName");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "Designation");
      final int _cursorIndexOfMpGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "MpGroup");
      final ModelUser _result;
      // moveToFirst is false when no row matched, which makes the method return null instead of an
      // empty object.
      if(_cursor.moveToFirst()) {
        _result = new ModelUser();
        final int _tmpUid;
        // getInt gives 0 when uid is NULL, and getString gives null for a NULL text column, so the
        // object mirrors stored NULLs.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _result.setUserid(_tmpUserid);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
        final String _tmpDeviceid;
        _tmpDeviceid = _cursor.getString(_cursorIndexOfDeviceid);
        _result.setDeviceid(_tmpDeviceid);
        final String _tmpDeviceinfo;
        _tmpDeviceinfo = _cursor.getString(_cursorIndexOfDeviceinfo);
        _result.setDeviceinfo(_tmpDeviceinfo);
        final String _tmpUsertoken;
        _tmpUsertoken = _cursor.getString(_cursorIndexOfUsertoken);
        _result.setUsertoken(_tmpUsertoken);
        final String _tmpApptoken;
        _tmpApptoken = _cursor.getString(_cursorIndexOfApptoken);
        _result.setApptoken(_tmpApptoken);
        final String _tmpLoginTime;
        _tmpLoginTime = _cursor.getString(_cursorIndexOfLoginTime);
        _result.setLoginTime(_tmpLoginTime);
        final String _tmpTokenExpDate;
        _tmpTokenExpDate = _cursor.getString(_cursorIndexOfTokenExpDate);
        _result.setTokenExpDate(_tmpTokenExpDate);
        final String _tmpRoleName;
        _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        _result.setRoleName(_tmpRoleName);
        final String _tmpEmpName;
        _tmpEmpName = _cursor.getString(_cursorIndexOfEmpName);
        _result.setEmpName(_tmpEmpName);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _result.setDesignation(_tmpDesignation);
        final String _tmpMpGroup;
        _tmpMpGroup = _cursor.getString(_cursorIndexOfMpGroup);
        _result.setMpGroup(_tmpMpGroup);
      } else {
        // Callers must handle null here, since an empty table produces no user.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModelUser> getAllUser() {
    // The query has no ORDER BY, so rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM user";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved once, so the loop below reads columns by position without another
      // lookup per row.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "Userid");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "Password");
      final int _cursorIndexOfDeviceid = CursorUtil.getColumnIndexOrThrow(_cursor, "Deviceid");
      final int _cursorIndexOfDeviceinfo = CursorUtil.getColumnIndexOrThrow(_cursor, "Deviceinfo");
      final int _cursorIndexOfUsertoken = CursorUtil.getColumnIndexOrThrow(_cursor, "Usertoken");
      final int _cursorIndexOfApptoken = CursorUtil.getColumnIndexOrThrow(_cursor, "Apptoken");
      final int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "LoginTime");
      final int _cursorIndexOfTokenExpDate = CursorUtil.getColumnIndexOrThrow(_cursor, "TokenExpDate");
      final int _cursorIndexOfRoleName = CursorUtil.getColumnIndexOrThrow(_cursor, "RoleName");
      final int _cursorIndexOfEmpName = CursorUtil.getColumnIndexOrThrow(_cursor, "EmpName");
      final int _cursorIndexOfDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "Designation");
      final int _cursorIndexOfMpGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "MpGroup");
      // The capacity comes from the cursor's row count; with no rows the loop never runs and an
      // empty list is returned.
      final List<ModelUser> _result = new ArrayList<ModelUser>(_cursor.getCount());
      // Each row gets a new ModelUser, filled column by column in the same order as in getUser.
      while (_cursor.moveToNext()) {
        final ModelUser _item;
        _item = new ModelUser();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUserid;
        _tmpUserid = _cursor.getString(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpDeviceid;
        _tmpDeviceid = _cursor.getString(_cursorIndexOfDeviceid);
        _item.setDeviceid(_tmpDeviceid);
        final String _tmpDeviceinfo;
        _tmpDeviceinfo = _cursor.getString(_cursorIndexOfDeviceinfo);
        _item.setDeviceinfo(_tmpDeviceinfo);
        final String _tmpUsertoken;
        _tmpUsertoken = _cursor.getString(_cursorIndexOfUsertoken);
        _item.setUsertoken(_tmpUsertoken);
        final String _tmpApptoken;
        _tmpApptoken = _cursor.getString(_cursorIndexOfApptoken);
        _item.setApptoken(_tmpApptoken);
        final String _tmpLoginTime;
        _tmpLoginTime = _cursor.getString(_cursorIndexOfLoginTime);
        _item.setLoginTime(_tmpLoginTime);
        final String _tmpTokenExpDate;
        _tmpTokenExpDate = _cursor.getString(_cursorIndexOfTokenExpDate);
        _item.setTokenExpDate(_tmpTokenExpDate);
        final String _tmpRoleName;
        _tmpRoleName = _cursor.getString(_cursorIndexOfRoleName);
        _item.setRoleName(_tmpRoleName);
        final String _tmpEmpName;
        _tmpEmpName = _cursor.getString(_cursorIndexOfEmpName);
        _item.setEmpName(_tmpEmpName);
        final String _tmpDesignation;
        _tmpDesignation = _cursor.getString(_cursorIndexOfDesignation);
        _item.setDesignation(_tmpDesignation);
        final String _tmpMpGroup;
        _tmpMpGroup = _cursor.getString(_cursorIndexOfMpGroup);
        _item.setMpGroup(_tmpMpGroup);
        _result.add(_item);
      }
      // The list is returned before the finally block runs, and the cursor and query are released
      // after the rows have been copied out.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
