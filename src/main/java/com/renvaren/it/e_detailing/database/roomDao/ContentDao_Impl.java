/*
 * Implements ContentDao on top of RoomDatabase. The insert binds a ModelContent's eight fields
 * into an INSERT OR REPLACE statement, the delete reuses one shared prepared statement, and each
 * read builds a RoomSQLiteQuery, runs it through DBUtil and maps the cursor. Writes run inside a
 * transaction that commits only when setTransactionSuccessful is reached. Reads release their
 * cursor and statement in finally blocks, so both are given back even when mapping throws.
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

import com.renvaren.it.e_detailing.model.dataModel.modelContent.ModelContent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContentDao_Impl implements ContentDao {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert; its statement text and bind order must match
  // the content table's columns.
  private final EntityInsertionAdapter<ModelContent> __insertionAdapterOfModelContent;

  // Shared statement pool for deletePage: acquire hands out the compiled statement and release
  // returns it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePage;

  public ContentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelContent = new EntityInsertionAdapter<ModelContent>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so such a row gets an autoincremented key,
        // while a non-zero uid replaces the row with that key; OR REPLACE also fires on the unique
        // ProductCode index, so inserting content for a code that already exists swaps the old row
        // out.
        return "INSERT OR REPLACE INTO `content` (`uid`,`ProductCode`,`ProductName`,`HtmlContent`,`ContentVersion`,`PageCount`,`URL`,`URLPdf`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelContent value) {
        // Bind indexes are 1-based and follow the column list above; each unset string binds NULL
        // rather than an empty string.
        stmt.bindLong(1, value.getUid());
        if (value.getProductCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductCode());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProductName());
        }
        if (value.getProductContent() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProductContent());
        }
        if (value.getContentVersion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContentVersion());
        }
        if (value.getPageCount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPageCount());
        }
        if (value.getURL() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getURL());
        }
        if (value.getURL_PDF() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getURL_PDF());
        }
      }
    };
    this.__preparedStmtOfDeletePage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM content where ProductCode=?";
        return _query;
      }
    };
  }

  @Override
  public void insertContent(final ModelContent modelContent) {
    // Room's guard against running this blocking method inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfModelContent.insert(modelContent);
      // Without this call endTransaction rolls back, so an exception from insert leaves the table
      // unchanged.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePage(final String productCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePage.acquire();
    int _argIndex = 1;
    // A null code binds NULL, and ProductCode = NULL matches no row in SQL, so deletePage(null)
    // deletes nothing.
    if (productCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, productCode);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is not handed to another
      // caller while in use.
      __preparedStmtOfDeletePage.release(_stmt);
    }
  }

  @Override
  public String getPage(final String productCode) {
    final String _sql = "SELECT PageCount FROM content where ProductCode=?";
    // The second argument is the number of bind arguments, here one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    __db.assertNotSuspendingTransaction();
    // false skips copying the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // Only the first matching row is read; ProductCode is unique, so there is at most one, and
      // when none matches the result is null.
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

  @Override
  public String getPDFContent(final String productCode) {
    final String _sql = "SELECT URLPdf FROM content where ProductCode=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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

  @Override
  public List<ModelContent> getAllContent() {
    final String _sql = "SELECT * FROM content";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before the loop; a missing column throws
      // IllegalArgumentException instead of reading the wrong one.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductContent = CursorUtil.getColumnIndexOrThrow(_cursor, "HtmlContent");
      final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "ContentVersion");
      final int _cursorIndexOfPageCount = CursorUtil.getColumnIndexOrThrow(_cursor, "PageCount");
      final int _cursorIndexOfURL = CursorUtil.getColumnIndexOrThrow(_cursor, "URL");
      final int _cursorIndexOfURLPDF = CursorUtil.getColumnIndexOrThrow(_cursor, "URLPdf");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<ModelContent> _result = new ArrayList<ModelContent>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelContent _item;
        _item = new ModelContent();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpProductContent;
        // The HtmlContent column maps to the productContent property.
        _tmpProductContent = _cursor.getString(_cursorIndexOfProductContent);
        _item.setProductContent(_tmpProductContent);
        final String _tmpContentVersion;
        _tmpContentVersion = _cursor.getString(_cursorIndexOfContentVersion);
        _item.setContentVersion(_tmpContentVersion);
        final String _tmpPageCount;
        _tmpPageCount = _cursor.getString(_cursorIndexOfPageCount);
        _item.setPageCount(_tmpPageCount);
        final String _tmpURL;
        _tmpURL = _cursor.getString(_cursorIndexOfURL);
        _item.setURL(_tmpURL);
        final String _tmpURL_PDF;
        _tmpURL_PDF = _cursor.getString(_cursorIndexOfURLPDF);
        _item.setURL_PDF(_tmpURL_PDF);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
