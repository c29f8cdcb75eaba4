/*
 * Implements DoctorDao on Room by mapping rows of the doctor table to ModelDoctorList objects and
 * back. The constructor builds two reusable write statements: an INSERT OR REPLACE adapter that
 * binds a model's twelve fields, and a DELETE that empties the table. Each write runs in its own
 * transaction. Each read takes a pooled RoomSQLiteQuery, binds its argument if any, runs it
 * through DBUtil.query and copies the cursor into models or single values, then closes the cursor
 * and releases the query in a finally block. The only state kept between calls is the database
 * handle and the two cached statements, so the methods need no particular call order.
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

import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;

import java.util.ArrayList;
import java.util.List;

public final class DoctorDao_Impl implements DoctorDao {
  /**
   * Database handle that every method uses for transactions and queries; all other fields are
   * built from it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the binding code, so one compiled statement can be reused for every
   * row of a list passed to insertDoctor.
   */
  private final EntityInsertionAdapter<ModelDoctorList> __insertionAdapterOfModelDoctorList;

  /**
   * Cached delete statement; deleteAllDoctor must acquire it and release it again so it can be
   * reused on later calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllDoctor;

  public DoctorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfModelDoctorList = new EntityInsertionAdapter<ModelDoctorList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL instead of 0, so a model whose uid was never set
        // does not carry the literal 0. OR REPLACE means that when a row breaks a unique or
        // primary-key constraint, the existing row is deleted and the new one is written, and no
        // error is raised.
        return "INSERT OR REPLACE INTO `doctor` (`uid`,`DoctorID`,`DoctorName`,`Email`,`InstituteName`,`Phone`,`ShiftName`,`Specialization`,`Dgree`,`Address`,`Potential`,`MpGroup`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModelDoctorList value) {
        // Bind positions follow the column order in the query above: 1 is uid, through to 12 for
        // MpGroup. Reordering either the columns or the binds without the other would put values
        // in the wrong columns.
        stmt.bindLong(1, value.getUid());
        // Each string field is checked for null first because bindString does not accept null on
        // Android; a null field is stored as SQL NULL.
        if (value.getDoctorID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDoctorID());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoctorName());
        }
        if (value.getDoctorEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoctorEmail());
        }
        if (value.getInstitutionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInstitutionName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getShiftName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getShiftName());
        }
        if (value.getSpecializationName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSpecializationName());
        }
        if (value.getDgreeName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDgreeName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAddress());
        }
        if (value.getPotential() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPotential());
        }
        if (value.getMpGroup() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMpGroup());
        }
      }
    };
    this.__preparedStmtOfDeleteAllDoctor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row at once; there is no WHERE clause, so there is no per-doctor delete
        // here.
        final String _query = "DELETE  FROM doctor";
        return _query;
      }
    };
  }

  @Override
  public void insertDoctor(final List<ModelDoctorList> doctorModel) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list is written in a single transaction. If any row throws, endTransaction runs
    // without setTransactionSuccessful and every row from this call is rolled back. An empty list
    // commits without writing anything.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModelDoctorList.insert(doctorModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllDoctor() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released in the finally block
    // only after endTransaction, so it goes back for reuse on both success and failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllDoctor.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllDoctor.release(_stmt);
    }
  }

  @Override
  public List<ModelDoctorList> getAllDoctor() {
    // There is no ORDER BY, so callers must not rely on the order of the rows.
    final String _sql = "SELECT * FROM doctor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument reads the cursor as returned and does not copy it; null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the table lacks one of these columns, so a schema change surfaces here and not as wrong
      // data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfDoctorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "InstituteName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "ShiftName");
      final int _cursorIndexOfSpecializationName = CursorUtil.getColumnIndexOrThrow(_cursor, "Specialization");
      final int _cursorIndexOfDgreeName = CursorUtil.getColumnIndexOrThrow(_cursor, "Dgree");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfPotential = CursorUtil.getColumnIndexOrThrow(_cursor, "Potential");
      final int _cursorIndexOfMpGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "MpGroup");
      // The list is pre-sized to the row count; an empty table gives an empty list, never null.
      final List<ModelDoctorList> _result = new ArrayList<ModelDoctorList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelDoctorList _item;
        _item = new ModelDoctorList();
        final int _tmpUid;
        // uid is read as an int. A NULL in that column comes back as 0.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDoctorID;
        // getString returns null for NULL columns, so the model's string fields may be null.
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _item.setDoctorID(_tmpDoctorID);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorEmail;
        _tmpDoctorEmail = _cursor.getString(_cursorIndexOfDoctorEmail);
        _item.setDoctorEmail(_tmpDoctorEmail);
        final String _tmpInstitutionName;
        _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
        _item.setInstitutionName(_tmpInstitutionName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpShiftName;
        _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
        _item.setShiftName(_tmpShiftName);
        final String _tmpSpecializationName;
        _tmpSpecializationName = _cursor.getString(_cursorIndexOfSpecializationName);
        _item.setSpecializationName(_tmpSpecializationName);
        final String _tmpDgreeName;
        _tmpDgreeName = _cursor.getString(_cursorIndexOfDgreeName);
        _item.setDgreeName(_tmpDgreeName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpPotential;
        _tmpPotential = _cursor.getString(_cursorIndexOfPotential);
        _item.setPotential(_tmpPotential);
        final String _tmpMpGroup;
        _tmpMpGroup = _cursor.getString(_cursorIndexOfMpGroup);
        _item.setMpGroup(_tmpMpGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released to the pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ModelDoctorList> getSearchDoctor(String key) {
    // key is used as a LIKE pattern, so the caller must supply the wildcards. For example, "%ra%"
    // matches any name containing "ra", while "ra" matches only a name equal to it. In SQLite,
    // LIKE ignores case for ASCII letters.
    final String _sql = "SELECT * FROM doctor where DoctorName like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL, and LIKE NULL is never true, so the result is an empty list.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfDoctorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "InstituteName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "ShiftName");
      final int _cursorIndexOfSpecializationName = CursorUtil.getColumnIndexOrThrow(_cursor, "Specialization");
      final int _cursorIndexOfDgreeName = CursorUtil.getColumnIndexOrThrow(_cursor, "Dgree");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfPotential = CursorUtil.getColumnIndexOrThrow(_cursor, "Potential");
      final int _cursorIndexOfMpGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "MpGroup");
      // The mapping below is the same one getAllDoctor uses. A column added to the model must be
      // read in both places, and in getDoctorDetails too.
      final List<ModelDoctorList> _result = new ArrayList<ModelDoctorList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelDoctorList _item;
        _item = new ModelDoctorList();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpDoctorID;
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _item.setDoctorID(_tmpDoctorID);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorEmail;
        _tmpDoctorEmail = _cursor.getString(_cursorIndexOfDoctorEmail);
        _item.setDoctorEmail(_tmpDoctorEmail);
        final String _tmpInstitutionName;
        _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
        _item.setInstitutionName(_tmpInstitutionName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpShiftName;
        _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
        _item.setShiftName(_tmpShiftName);
        final String _tmpSpecializationName;
        _tmpSpecializationName = _cursor.getString(_cursorIndexOfSpecializationName);
        _item.setSpecializationName(_tmpSpecializationName);
        final String _tmpDgreeName;
        _tmpDgreeName = _cursor.getString(_cursorIndexOfDgreeName);
        _item.setDgreeName(_tmpDgreeName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpPotential;
        _tmpPotential = _cursor.getString(_cursorIndexOfPotential);
        _item.setPotential(_tmpPotential);
        final String _tmpMpGroup;
        _tmpMpGroup = _cursor.getString(_cursorIndexOfMpGroup);
        _item.setMpGroup(_tmpMpGroup);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ModelDoctorList getDoctorDetails(String id) {
    // Equality match on DoctorID. A null id binds NULL, which never equals anything, so the method
    // returns null.
    final String _sql = "SELECT * FROM doctor where DoctorID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfDoctorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "Email");
      final int _cursorIndexOfInstitutionName = CursorUtil.getColumnIndexOrThrow(_cursor, "InstituteName");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "Phone");
      final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "ShiftName");
      final int _cursorIndexOfSpecializationName = CursorUtil.getColumnIndexOrThrow(_cursor, "Specialization");
      final int _cursorIndexOfDgreeName = CursorUtil.getColumnIndexOrThrow(_cursor, "Dgree");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfPotential = CursorUtil.getColumnIndexOrThrow(_cursor, "Potential");
      final int _cursorIndexOfMpGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "MpGroup");
      final ModelDoctorList _result;
      // Only the first row is mapped. If several rows share the DoctorID, the rest are ignored,
      // and no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new ModelDoctorList();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpDoctorID;
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _result.setDoctorID(_tmpDoctorID);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _result.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorEmail;
        _tmpDoctorEmail = _cursor.getString(_cursorIndexOfDoctorEmail);
        _result.setDoctorEmail(_tmpDoctorEmail);
        final String _tmpInstitutionName;
        _tmpInstitutionName = _cursor.getString(_cursorIndexOfInstitutionName);
        _result.setInstitutionName(_tmpInstitutionName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpShiftName;
        _tmpShiftName = _cursor.getString(_cursorIndexOfShiftName);
        _result.setShiftName(_tmpShiftName);
        final String _tmpSpecializationName;
        _tmpSpecializationName = _cursor.getString(_cursorIndexOfSpecializationName);
        _result.setSpecializationName(_tmpSpecializationName);
        final String _tmpDgreeName;
        _tmpDgreeName = _cursor.getString(_cursorIndexOfDgreeName);
        _result.setDgreeName(_tmpDgreeName);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpPotential;
        _tmpPotential = _cursor.getString(_cursorIndexOfPotential);
        _result.setPotential(_tmpPotential);
        final String _tmpMpGroup;
        _tmpMpGroup = _cursor.getString(_cursorIndexOfMpGroup);
        _result.setMpGroup(_tmpMpGroup);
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
  public int getCountDoctor() {
    // count() with no argument counts all rows, like count(*).
    final String _sql = "SELECT count() FROM doctor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always returns one row, so this reads the count directly; the 0 branch
      // only covers a cursor with no rows.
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
  public String getDoctorNameByID(String id) {
    // Only the DoctorName column is selected, so the value sits at cursor index 0.
    final String _sql = "SELECT DoctorName FROM doctor where DoctorID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Returns the first match's name. The result is null both when no row matches and when the
        // stored name is NULL, so callers cannot tell these cases apart.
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
  public String getDoctorEmailByID(String id) {
    // Same lookup as getDoctorNameByID but selects Email; its result is null in the same two
    // cases.
    final String _sql = "SELECT Email FROM doctor where DoctorID=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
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
}
