/*
 * Stores and reads menu tracking rows in the SQLite table menu_tracker through Room, as the
 * implementation of TrackerDao. The constructor prepares one insertion adapter and two reusable
 * statements bound to the same RoomDatabase, and every method uses that shared database. Each
 * write runs inside its own transaction that commits only when setTransactionSuccessful is
 * reached. Reads map each column by name into a new MenuUpdateModelTracker. Reusable statements
 * must be released after each call, so that they can be handed out again.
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

import com.renvaren.it.e_detailing.model.dataModel.MenuUpdateModelTracker;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TrackerDao_Impl implements TrackerDao {
  /**
   * Shared by the adapter, both prepared statements and the read query; every method first asserts
   * it is not inside a suspending transaction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MenuUpdateModelTracker> __insertionAdapterOfMenuUpdateModelTracker;

  private final SharedSQLiteStatement __preparedStmtOfUpdateTime;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTracker;

  public TrackerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns a uid of 0 into NULL, so a new object with uid 0 is inserted with a NULL
    // key. Any other uid, for example 5, is bound as is, and OR REPLACE then overwrites a row that
    // conflicts on that key.
    this.__insertionAdapterOfMenuUpdateModelTracker = new EntityInsertionAdapter<MenuUpdateModelTracker>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `menu_tracker` (`uid`,`menu_name`,`menu_id`,`menu_total_item`,`updated_at`,`date_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuUpdateModelTracker value) {
        // The bind indexes 1 to 6 follow the column list in createQuery, so adding a column means
        // changing both in step.
        stmt.bindLong(1, value.getUid());
        // Android's bindString does not accept null, so each nullable string is bound with
        // bindNull and stored as SQL NULL.
        if (value.getMenuName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMenuName());
        }
        stmt.bindLong(3, value.getMenuID());
        stmt.bindLong(4, value.getMenuItemTotal());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUpdatedAt());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDateTime());
        }
      }
    };
    // The statement is compiled once and handed out by acquire, so callers must release it when
    // done.
    this.__preparedStmtOfUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Slot 1 is the new updated_at and slot 2 the menu_id filter, the reverse of the parameter
        // order of updateTime.
        final String _query = "UPDATE menu_tracker SET updated_at=? where menu_id=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTracker = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM menu_tracker";
        return _query;
      }
    };
  }

  @Override
  public void insertMenuData(final List<MenuUpdateModelTracker> menuUpdateModelTracker) {
    __db.assertNotSuspendingTransaction();
    // The whole list is written in one transaction, so a failure on any element leaves none of
    // them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuUpdateModelTracker.insert(menuUpdateModelTracker);
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was not reached because insert threw, endTransaction rolls the
      // transaction back.
      __db.endTransaction();
    }
  }

  @Override
  public void updateTime(final String menuId, final String updated_at) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateTime.acquire();
    int _argIndex = 1;
    // updated_at goes to slot 1 even though it is the second argument; a null value stores NULL. A
    // menuId that matches no row changes nothing and raises no error.
    if (updated_at == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updated_at);
    }
    _argIndex = 2;
    if (menuId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, menuId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the shared statement even when the update throws; without it,
      // later calls could not reuse the statement.
      __preparedStmtOfUpdateTime.release(_stmt);
    }
  }

  @Override
  public void deleteAllTracker() {
    // Removes every row in one statement, with no filter and no bound arguments.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTracker.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTracker.release(_stmt);
    }
  }

  @Override
  public List<MenuUpdateModelTracker> getMenuTracker() {
    final String _sql = "SELECT * FROM menu_tracker";
    // The 0 means the query has no bind arguments; the statement is released in the finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // at this point instead of while rows are read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_name");
      final int _cursorIndexOfMenuID = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_id");
      final int _cursorIndexOfMenuItemTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "menu_total_item");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<MenuUpdateModelTracker> _result = new ArrayList<MenuUpdateModelTracker>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MenuUpdateModelTracker _item = new MenuUpdateModelTracker();
        final int _tmpUid;
        // getInt returns 0 for a NULL column, so numeric fields read as 0 when stored as NULL.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMenuName;
        _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
        _item.setMenuName(_tmpMenuName);
        final int _tmpMenuID;
        _tmpMenuID = _cursor.getInt(_cursorIndexOfMenuID);
        _item.setMenuID(_tmpMenuID);
        final int _tmpMenuItemTotal;
        _tmpMenuItemTotal = _cursor.getInt(_cursorIndexOfMenuItemTotal);
        _item.setMenuItemTotal(_tmpMenuItemTotal);
        final String _tmpUpdatedAt;
        _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
