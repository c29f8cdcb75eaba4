/*
 * Stores and reads rows of the product table through a Room database, mapping each row to a
 * ModelProductList with seven columns: uid, ProductCode, ProductName, GenericName, PackSize,
 * isDownloaded and needUpdated. The constructor builds one insertion adapter and three reusable
 * write statements. Each write method runs its statement between beginTransaction and
 * endTransaction on the shared database. Each read builds a fresh query, walks the cursor, copies
 * every column into a new model object, then closes the cursor and releases the query in a finally
 * block. One read also checks pwds_doctor so that products linked to a given doctor come first.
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

import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EDao_Impl implements EDao {
  // Database that every statement and query here runs against; its transaction calls bracket each
  // of the four write methods.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and binds one ModelProductList per row; insertAll hands it
  // the whole list in one call.
  private final EntityInsertionAdapter<ModelProductList> __insertionAdapterOfModelProductList;

  // Cached statement for deleting one row by uid. A caller acquires it before binding and releases
  // it after the transaction so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Cached statement that empties the product table, with the same acquire and release pairing.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllProduct;

  // Cached statement that changes isDownloaded for a product code, with the same acquire and
  // release pairing.
  private final SharedSQLiteStatement __preparedStmtOfUpdateProduct;

  // Only wires the adapter and the three statements to __db; no SQL runs until one of the methods
  // below is called.
  public EDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelProductList = new EntityInsertionAdapter<ModelProductList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes a uid of 0 as NULL and any other uid as given. OR REPLACE deletes an
        // existing row that clashes on a unique key and writes the new one, so inserting the same
        // product again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `product` (`uid`,`ProductCode`,`ProductName`,`GenericName`,`PackSize`,`isDownloaded`,`needUpdated`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelProductList value) {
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
        if (value.getGenericName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGenericName());
        }
        if (value.getPackSize() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPackSize());
        }
        stmt.bindLong(6, value.getIsDownloaded());
        stmt.bindLong(7, value.getNeedUpdated());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product where uid=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only isDownloaded, and it changes every row that carries the given ProductCode,
        // not just the first one.
        final String _query = "UPDATE product SET isDownloaded=? where ProductCode=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<ModelProductList> list) {
    // Checks that the call is not made inside a suspending Room transaction before opening a
    // blocking one here.
    __db.assertNotSuspendingTransaction();
    // All rows share one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list, so no part of a failed batch is kept. An empty
    // list just commits an empty transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModelProductList.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String userId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before binding and handed back in the finally block after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAllProduct() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllProduct.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllProduct.release(_stmt);
    }
  }

  @Override
  public void updateProduct(int isDownloaded, String productCode) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProduct.acquire();
    int _argIndex = 1;
    // Placeholder 1 is isDownloaded and placeholder 2 is ProductCode, matching their order in the
    // UPDATE text.
    _stmt.bindLong(_argIndex, isDownloaded);
    _argIndex = 2;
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
      __preparedStmtOfUpdateProduct.release(_stmt);
    }
  }

  @Override
  public List<ModelProductList> getProduct() {
    final String _sql = "SELECT * FROM product ORDER BY isDownloaded DESC ";
    // The 0 is the number of bind arguments; the pooled query is given back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks any of these columns, so a schema mismatch fails here rather than while
      // reading values.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "GenericName");
      final int _cursorIndexOfPackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PackSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfNeedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdated");
      // Sized to the cursor's row count so the list does not have to grow while it is filled.
      final List<ModelProductList> _result = new ArrayList<ModelProductList>(_cursor.getCount());
      // Each row becomes a new ModelProductList filled through its setters.
      while(_cursor.moveToNext()) {
        final ModelProductList _item;
        _item = new ModelProductList();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpGenericName;
        _tmpGenericName = _cursor.getString(_cursorIndexOfGenericName);
        _item.setGenericName(_tmpGenericName);
        final String _tmpPackSize;
        _tmpPackSize = _cursor.getString(_cursorIndexOfPackSize);
        _item.setPackSize(_tmpPackSize);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _item.setIsDownloaded(_tmpIsDownloaded);
        final int _tmpNeedUpdated;
        _tmpNeedUpdated = _cursor.getInt(_cursorIndexOfNeedUpdated);
        _item.setNeedUpdated(_tmpNeedUpdated);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether the mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getCountProduct() {
    final String _sql = "SELECT count() FROM product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count() always yields exactly one row, so the else branch that returns 0 is taken only if
      // the cursor has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModelProductList> getSearchProduct(String productName) {
    // productName in the SQL resolves to the ProductName column because SQLite column names ignore
    // case.
    final String _sql = "SELECT * FROM product where productName like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (productName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "GenericName");
      final int _cursorIndexOfPackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PackSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfNeedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdated");
      final List<ModelProductList> _result = new ArrayList<ModelProductList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelProductList _item;
        _item = new ModelProductList();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpGenericName;
        _tmpGenericName = _cursor.getString(_cursorIndexOfGenericName);
        _item.setGenericName(_tmpGenericName);
        final String _tmpPackSize;
        _tmpPackSize = _cursor.getString(_cursorIndexOfPackSize);
        _item.setPackSize(_tmpPackSize);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _item.setIsDownloaded(_tmpIsDownloaded);
        final int _tmpNeedUpdated;
        _tmpNeedUpdated = _cursor.getInt(_cursorIndexOfNeedUpdated);
        _item.setNeedUpdated(_tmpNeedUpdated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllProductCode() {
    final String _sql = "SELECT ProductCode FROM product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  @Override
  public int getDownloadProduct(String productCode) {
    final String _sql = "SELECT isDownloaded FROM product  where ProductCode=?";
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
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModelProductList> getDownloadProduct() {
    final String _sql = "SELECT * FROM product where isDownloaded=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "GenericName");
      final int _cursorIndexOfPackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PackSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfNeedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdated");
      final List<ModelProductList> _result = new ArrayList<ModelProductList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelProductList _item;
        _item = new ModelProductList();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpGenericName;
        _tmpGenericName = _cursor.getString(_cursorIndexOfGenericName);
        _item.setGenericName(_tmpGenericName);
        final String _tmpPackSize;
        _tmpPackSize = _cursor.getString(_cursorIndexOfPackSize);
        _item.setPackSize(_tmpPackSize);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _item.setIsDownloaded(_tmpIsDownloaded);
        final int _tmpNeedUpdated;
        _tmpNeedUpdated = _cursor.getInt(_cursorIndexOfNeedUpdated);
        _item.setNeedUpdated(_tmpNeedUpdated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getDownloadProductCount() {
    final String _sql = "SELECT count() FROM product where isDownloaded=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModelProductList getProductName(String productCode) {
    final String _sql = "SELECT * FROM product where ProductCode=?";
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
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "GenericName");
      final int _cursorIndexOfPackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PackSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfNeedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdated");
      final ModelProductList _result;
      if(_cursor.moveToFirst()) {
        _result = new ModelProductList();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _result.setProductName(_tmpProductName);
        final String _tmpGenericName;
        _tmpGenericName = _cursor.getString(_cursorIndexOfGenericName);
        _result.setGenericName(_tmpGenericName);
        final String _tmpPackSize;
        _tmpPackSize = _cursor.getString(_cursorIndexOfPackSize);
        _result.setPackSize(_tmpPackSize);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _result.setIsDownloaded(_tmpIsDownloaded);
        final int _tmpNeedUpdated;
        _tmpNeedUpdated = _cursor.getInt(_cursorIndexOfNeedUpdated);
        _result.setNeedUpdated(_tmpNeedUpdated);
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
  public List<ModelProductList> getAllProductPWDS(String doctorCode) {
    final String _sql = "SELECT * from product where isDownloaded=1 ORDER BY ProductCode IN (SELECT product.ProductCode from pwds_doctor INNER JOIN product ON pwds_doctor.ProductCode=product.ProductCode WHERE pwds_doctor.DoctorID =?) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (doctorCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfGenericName = CursorUtil.getColumnIndexOrThrow(_cursor, "GenericName");
      final int _cursorIndexOfPackSize = CursorUtil.getColumnIndexOrThrow(_cursor, "PackSize");
      final int _cursorIndexOfIsDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isDownloaded");
      final int _cursorIndexOfNeedUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "needUpdated");
      final List<ModelProductList> _result = new ArrayList<ModelProductList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelProductList _item;
        _item = new ModelProductList();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpGenericName;
        _tmpGenericName = _cursor.getString(_cursorIndexOfGenericName);
        _item.setGenericName(_tmpGenericName);
        final String _tmpPackSize;
        _tmpPackSize = _cursor.getString(_cursorIndexOfPackSize);
        _item.setPackSize(_tmpPackSize);
        final int _tmpIsDownloaded;
        _tmpIsDownloaded = _cursor.getInt(_cursorIndexOfIsDownloaded);
        _item.setIsDownloaded(_tmpIsDownloaded);
        final int _tmpNeedUpdated;
        _tmpNeedUpdated = _cursor.getInt(_cursorIndexOfNeedUpdated);
        _item.setNeedUpdated(_tmpNeedUpdated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
