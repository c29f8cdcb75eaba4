/*
 * Stores and reads visit-report rows in the SQLite table `report` through Room, converting each
 * row to and from a ModelReport. Write methods (insert, update, deletes) bind their arguments to a
 * prepared statement and run it inside a database transaction on the shared RoomDatabase. Read
 * methods acquire a pooled RoomSQLiteQuery, bind filter values, and run it through DBUtil.query.
 * Row-returning reads resolve every column index by name and copy each column into a new
 * ModelReport, while count reads return the first column of the single aggregate row. Every method
 * checks that it is not running inside a suspending transaction, and each read closes its cursor
 * and releases its query in a finally block so the pooled objects are returned even when a read
 * throws.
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

import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ReportDao on top of the RoomDatabase passed to the constructor. One instance keeps
 * one insertion adapter and four reusable write statements for its whole lifetime, all bound to
 * the same database. Every method runs synchronously on the calling thread and returns only after
 * SQLite has finished the work, so callers decide which thread they use. Reads and writes touch
 * only the `report` table. No method caches rows between calls, so each read reflects the table as
 * it is at that moment.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReportDao_Impl implements ReportDao {
  // Database handle shared by every method. The code uses it to open, commit and end transactions
  // and to run queries. The constructor also passes it to the insertion adapter and to each
  // statement holder, so all of them compile and execute against this same database.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement and the binder that copies a ModelReport into its 36
  // placeholders. The adapter reuses one compiled statement for insertReport and for each element
  // of insertAllReport, rebinding it for every row.
  private final EntityInsertionAdapter<ModelReport> __insertionAdapterOfModelReport;

  // Reusable statement that deletes the rows whose uid matches one bound value. deleteReport
  // acquires it, binds the value, runs it inside a transaction and then releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReport;

  // Reusable statement with no placeholders that empties the whole table. deleteAllReport acquires
  // it, runs it inside a transaction and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReport;

  // Reusable statement that sets isPush on the rows matching a uniqueId. Its first placeholder is
  // the new isPush value and its second is the uniqueId, and updateReport binds them in that
  // order.
  private final SharedSQLiteStatement __preparedStmtOfUpdateReport;

  // Reusable statement that deletes by uniqueId rather than by uid. deleteReportDB acquires it,
  // binds the uniqueId, runs it inside a transaction and releases it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteReportDB;

  // Only stores the database and builds the five statement holders. None of their SQL is compiled
  // here: Room calls each createQuery when a statement is first needed, so a typo in a query
  // string shows up on first use and not at construction.
  public ReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the INSERT text in createQuery and the per-row
    // binding in bind. EntityInsertionAdapter drives both from its insert methods.
    this.__insertionAdapterOfModelReport = new EntityInsertionAdapter<ModelReport>(__db) {
      @Override
      public String createQuery() {
        // The column list and the VALUES list both hold 36 entries, and position n in one must
        // line up with bind index n in the binder below. Adding, removing or reordering a column
        // therefore means changing all three together. The first value goes through nullif(?, 0),
        // so a uid of 0 is written as NULL while a uid of 7 is written as 7. Under OR IGNORE,
        // SQLite skips a row that would break a table constraint instead of raising an error.
        return "INSERT OR IGNORE INTO `report` (`uid`,`uniqueId`,`DoctorID`,`DoctorCount`,`DoctorName`,`DoctorEmail`,`ProductName`,`ProductCode`,`Feedback`,`Location`,`TrackingTime`,`DayNumber`,`MonthNumber`,`Year`,`isPush`,`MPORate`,`AnSl`,`Latitude`,`Longitude`,`Address`,`TrackingDateTime`,`Comments`,`IsDocAllow`,`ScientificContent`,`QualityProduct`,`AvailabilityProduct`,`Price`,`Presentation`,`Status`,`Overall`,`RxLevel`,`PromotionTime`,`ProductRate`,`email`,`JsonString`,`SendEmail`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one ModelReport into the insert statement, one getter per placeholder, in the
      // column order of the query above. Indices run from 1 (uid) to 36 (SendEmail). A wrong index
      // would not fail; it would silently write a value into the neighbouring column.
      @Override
      public void bind(SupportSQLiteStatement stmt, ModelReport value) {
        // uid is an int, so it is bound as a long with no null check. A default 0 becomes NULL
        // through the nullif in the query, which is what lets a new, unsaved ModelReport be
        // inserted without choosing an id.
        stmt.bindLong(1, value.getUid());
        // Every nullable String field uses this same branch: a null getter result is bound as SQL
        // NULL and anything else is bound as text. The null check matters because the Android
        // SQLite bindString rejects a null value with an IllegalArgumentException.
        if (value.getUniqueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUniqueId());
        }
        if (value.getDoctorID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDoctorID());
        }
        if (value.getDoctorCount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDoctorCount());
        }
        if (value.getDoctorName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDoctorName());
        }
        if (value.getDoctorEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDoctorEmail());
        }
        if (value.getProductName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getProductName());
        }
        if (value.getProductCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductCode());
        }
        if (value.getFeedback() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFeedback());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getLocation());
        }
        if (value.getTrackingTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTrackingTime());
        }
        if (value.getDayNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDayNumber());
        }
        if (value.getMonthNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMonthNumber());
        }
        if (value.getYear() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getYear());
        }
        // isPush is a primitive int, so it cannot be null and is bound directly as a long at index
        // 15. That places it between the Year and MPORate columns.
        stmt.bindLong(15, value.getIsPush());
        if (value.getMPORate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMPORate());
        }
        if (value.getAnSl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAnSl());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLongitude());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAddress());
        }
        if (value.getTrackingDateTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getTrackingDateTime());
        }
        if (value.getComments() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getComments());
        }
        if (value.getIsDocAllow() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getIsDocAllow());
        }
        if (value.getScientificContent() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getScientificContent());
        }
        if (value.getQualityProduct() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getQualityProduct());
        }
        if (value.getAvailabilityProduct() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAvailabilityProduct());
        }
        if (value.getPrice() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPrice());
        }
        if (value.getPresentation() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPresentation());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStatus());
        }
        if (value.getOverall() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOverall());
        }
        if (value.getRxLevel() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getRxLevel());
        }
        if (value.getPromotionTime() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPromotionTime());
        }
        if (value.getProductRate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getProductRate());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEmail());
        }
        if (value.getJsonString() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getJsonString());
        }
        // SQLite has no boolean type, so the boolean SendEmail flag is stored as 1 for true and 0
        // for false at the last index, 36. The readers below turn any nonzero value back into
        // true.
        final int _tmp;
        _tmp = value.isSendEmail() ? 1 : 0;
        stmt.bindLong(36, _tmp);
      }
    };
    // Statement holder for deleteReport. It has a single placeholder, which that method fills with
    // the uid it is given.
    this.__preparedStmtOfDeleteReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is written in lower case, unquoted, which SQLite treats the same as the
        // quoted `report` used by the insert.
        final String _query = "DELETE FROM report where uid=?";
        return _query;
      }
    };
    // Statement holder for deleteAllReport. It has no placeholders because the DELETE has no WHERE
    // clause and removes every row.
    this.__preparedStmtOfDeleteAllReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report";
        return _query;
      }
    };
    // Statement holder for updateReport. Only the isPush column is rewritten; every other column
    // of the matching rows stays as it was.
    this.__preparedStmtOfUpdateReport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row that shares the given uniqueId is updated, not just one. For example, if three
        // rows carry the same uniqueId, all three receive the new isPush value.
        final String _query = "UPDATE report SET isPush=? where uniqueId=?";
        return _query;
      }
    };
    // Statement holder for deleteReportDB. It differs from the deleteReport statement only in
    // filtering on uniqueId instead of uid.
    this.__preparedStmtOfDeleteReportDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM report where uniqueId=?";
        return _query;
      }
    };
  }

  // Inserts a single report through the adapter. If a constraint conflict occurs, OR IGNORE leaves
  // the table unchanged and the method returns normally, so the caller gets no signal that nothing
  // was written.
  @Override
  public void insertReport(ModelReport modelReport) {
    // Fails fast if the call comes from inside a Room suspending (coroutine) transaction, where
    // this blocking, non-suspending path must not be used.
    __db.assertNotSuspendingTransaction();
    // The begin, setTransactionSuccessful and endTransaction sequence commits only when insert
    // returns normally. If insert throws, endTransaction runs in the finally block without the
    // success mark, and the transaction is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfModelReport.insert(modelReport);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list under one transaction, so an exception on any element rolls back every
  // row written before it. Rows skipped by OR IGNORE do not throw and do not stop the remaining
  // rows. An empty list opens and commits a transaction that writes nothing.
  @Override
  public void insertAllReport(List<ModelReport> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter rebinds and re-executes its single compiled statement once per list element,
      // in list order.
      __insertionAdapterOfModelReport.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the rows whose uid equals the given value. The uid arrives as a String and is bound as
  // text, and the method returns nothing, so callers cannot tell how many rows were removed.
  @Override
  public void deleteReport(String uid) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement when no other caller holds it; the matching
    // release in the finally block returns it for reuse. Skipping the release would leave the
    // cached statement marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReport.acquire();
    int _argIndex = 1;
    // A null uid is bound as SQL NULL. Because `uid = NULL` is never true in SQL,
    // deleteReport(null) deletes no rows rather than throwing.
    if (uid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uid);
    }
    // The parameter is bound before the transaction starts. Only the execution itself is inside
    // the transaction, so binding cannot leave a transaction open.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, but that count is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after endTransaction. It is released whether the delete
      // succeeded, failed or was rolled back.
      __preparedStmtOfDeleteReport.release(_stmt);
    }
  }

  // Removes every row of the table in one transaction. Nothing needs binding, and an empty table
  // is not an error.
  @Override
  public void deleteAllReport() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReport.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllReport.release(_stmt);
    }
  }

  // Sets isPush to the given value on every row whose uniqueId matches. For example,
  // updateReport(1, "R1") changes isPush to 1 on all rows with uniqueId "R1". It leaves the table
  // untouched when no row matches or when uniqueId is null.
  @Override
  public void updateReport(int isPush, String uniqueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateReport.acquire();
    int _argIndex = 1;
    // Index 1 holds the new isPush value and index 2 the uniqueId, matching the order of the two
    // placeholders in the UPDATE text. Swapping them would compare uniqueId against the isPush
    // number.
    _stmt.bindLong(_argIndex, isPush);
    _argIndex = 2;
    // A null uniqueId is bound as NULL, and `uniqueId = NULL` matches no row, so the update
    // changes nothing.
    if (uniqueId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateReport.release(_stmt);
    }
  }

  // Deletes by uniqueId, so every row sharing that value is removed together. A null uniqueId
  // removes nothing, for the same reason as in deleteReport.
  @Override
  public void deleteReportDB(String uniqueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteReportDB.acquire();
    int _argIndex = 1;
    if (uniqueId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uniqueId);
    }
    __db.beginTransaction();
    try {
      // As with the other writes, the affected-row count from executeUpdateDelete is ignored and
      // the method returns void.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteReportDB.release(_stmt);
    }
  }

  // Returns every row of the table as a new list of ModelReport objects. Rows come in whatever
  // order SQLite yields them, since the query has no ORDER BY. An empty table gives an empty list,
  // never null.
  @Override
  public List<ModelReport> getReport() {
    final String _sql = "SELECT * FROM report";
    // Takes a pooled query object sized for zero arguments. The count passed to acquire must match
    // the number of placeholders in the SQL, and the finally block returns the object to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copying (false) and no cancellation signal (null), so the
    // returned cursor reads directly from the database result.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column position is resolved by name once, before the loop, and reused for each row.
      // If the table lacks any of these columns, getColumnIndexOrThrow throws before a single row
      // is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDoctorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorCount");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfDoctorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorEmail");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "Feedback");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingTime");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DayNumber");
      final int _cursorIndexOfMonthNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MonthNumber");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfMPORate = CursorUtil.getColumnIndexOrThrow(_cursor, "MPORate");
      final int _cursorIndexOfAnSl = CursorUtil.getColumnIndexOrThrow(_cursor, "AnSl");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfTrackingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingDateTime");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfIsDocAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDocAllow");
      final int _cursorIndexOfScientificContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ScientificContent");
      final int _cursorIndexOfQualityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "QualityProduct");
      final int _cursorIndexOfAvailabilityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "AvailabilityProduct");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "Presentation");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "Overall");
      final int _cursorIndexOfRxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "RxLevel");
      final int _cursorIndexOfPromotionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PromotionTime");
      final int _cursorIndexOfProductRate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductRate");
      // The lookup names must match the table's column names exactly as listed in the insert; note
      // that the email column is the only lower-case one besides uid, uniqueId and isPush.
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "JsonString");
      final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "SendEmail");
      // The list is created with capacity equal to the cursor's row count, so adding each row
      // never grows the backing array.
      final List<ModelReport> _result = new ArrayList<ModelReport>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and tests. With zero
      // rows the loop body never runs and the empty list is returned.
      while(_cursor.moveToNext()) {
        final ModelReport _item;
        _item = new ModelReport();
        final int _tmpUid;
        // uid is read with getInt into the int field, mirroring the bindLong used when the row was
        // written.
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUniqueId;
        // For every String column, getString returns null when the stored value is SQL NULL. A
        // field inserted as null therefore comes back as null.
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpDoctorID;
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _item.setDoctorID(_tmpDoctorID);
        final String _tmpDoctorCount;
        _tmpDoctorCount = _cursor.getString(_cursorIndexOfDoctorCount);
        _item.setDoctorCount(_tmpDoctorCount);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorEmail;
        _tmpDoctorEmail = _cursor.getString(_cursorIndexOfDoctorEmail);
        _item.setDoctorEmail(_tmpDoctorEmail);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpFeedback;
        _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
        _item.setFeedback(_tmpFeedback);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpTrackingTime;
        _tmpTrackingTime = _cursor.getString(_cursorIndexOfTrackingTime);
        _item.setTrackingTime(_tmpTrackingTime);
        final String _tmpDayNumber;
        _tmpDayNumber = _cursor.getString(_cursorIndexOfDayNumber);
        _item.setDayNumber(_tmpDayNumber);
        final String _tmpMonthNumber;
        _tmpMonthNumber = _cursor.getString(_cursorIndexOfMonthNumber);
        _item.setMonthNumber(_tmpMonthNumber);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpIsPush;
        // isPush comes back as an int, unchanged from the value bound at insert or by
        // updateReport.
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        _item.setIsPush(_tmpIsPush);
        final String _tmpMPORate;
        _tmpMPORate = _cursor.getString(_cursorIndexOfMPORate);
        _item.setMPORate(_tmpMPORate);
        final String _tmpAnSl;
        _tmpAnSl = _cursor.getString(_cursorIndexOfAnSl);
        _item.setAnSl(_tmpAnSl);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpTrackingDateTime;
        _tmpTrackingDateTime = _cursor.getString(_cursorIndexOfTrackingDateTime);
        _item.setTrackingDateTime(_tmpTrackingDateTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIsDocAllow;
        _tmpIsDocAllow = _cursor.getString(_cursorIndexOfIsDocAllow);
        _item.setIsDocAllow(_tmpIsDocAllow);
        final String _tmpScientificContent;
        _tmpScientificContent = _cursor.getString(_cursorIndexOfScientificContent);
        _item.setScientificContent(_tmpScientificContent);
        final String _tmpQualityProduct;
        _tmpQualityProduct = _cursor.getString(_cursorIndexOfQualityProduct);
        _item.setQualityProduct(_tmpQualityProduct);
        final String _tmpAvailabilityProduct;
        _tmpAvailabilityProduct = _cursor.getString(_cursorIndexOfAvailabilityProduct);
        _item.setAvailabilityProduct(_tmpAvailabilityProduct);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpPresentation;
        _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
        _item.setPresentation(_tmpPresentation);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpOverall;
        _tmpOverall = _cursor.getString(_cursorIndexOfOverall);
        _item.setOverall(_tmpOverall);
        final String _tmpRxLevel;
        _tmpRxLevel = _cursor.getString(_cursorIndexOfRxLevel);
        _item.setRxLevel(_tmpRxLevel);
        final String _tmpPromotionTime;
        _tmpPromotionTime = _cursor.getString(_cursorIndexOfPromotionTime);
        _item.setPromotionTime(_tmpPromotionTime);
        final String _tmpProductRate;
        _tmpProductRate = _cursor.getString(_cursorIndexOfProductRate);
        _item.setProductRate(_tmpProductRate);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpJsonString;
        _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        _item.setJsonString(_tmpJsonString);
        final boolean _tmpSendEmail;
        final int _tmp;
        // SendEmail is read as an integer and turned into a boolean by comparing with zero. A
        // stored 1 gives true and 0 gives false, and any other nonzero value such as 2 would also
        // give true.
        _tmp = _cursor.getInt(_cursorIndexOfSendEmail);
        _tmpSendEmail = _tmp != 0;
        _item.setSendEmail(_tmpSendEmail);
        // Each row becomes a fresh ModelReport; no object is shared between list entries or
        // between calls.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query both happen in finally, so an exception while
      // mapping a row still frees the cursor and returns the pooled query object.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the number of rows in the table.
  @Override
  public int getCountReport() {
    // count() with no argument counts every row, the same as count(*), including rows in which
    // every value is NULL.
    final String _sql = "SELECT count() FROM report";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query without GROUP BY always yields exactly one row, so the else branch
      // returning 0 is a fallback. An empty table reaches the first branch with a count of 0.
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

  // Returns the rows whose doctor name matches a LIKE pattern, mapped exactly as in getReport. The
  // parameter is used as the pattern itself, so callers control the wildcards.
  @Override
  public List<ModelReport> getSearchReport(String doctorName) {
    // No % or _ is added around the bound value. A call with "Ali%" matches names that start with
    // Ali, while a call with "Ali" matches only names equal to Ali. SQLite's LIKE ignores case for
    // ASCII letters. The unquoted doctorName refers to the DoctorName column, since SQLite
    // identifiers are case-insensitive.
    final String _sql = "SELECT * FROM report where doctorName like ?";
    // Sized for the single LIKE placeholder; binding index 1 below fills it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern is bound as NULL. `LIKE NULL` is never true, so the call returns an empty
    // list.
    if (doctorName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column resolution and per-row copying from here on follow the same name-based mapping as
      // getReport, including the null-for-NULL strings and the nonzero-means-true SendEmail.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDoctorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorCount");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfDoctorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorEmail");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "Feedback");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingTime");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DayNumber");
      final int _cursorIndexOfMonthNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MonthNumber");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfMPORate = CursorUtil.getColumnIndexOrThrow(_cursor, "MPORate");
      final int _cursorIndexOfAnSl = CursorUtil.getColumnIndexOrThrow(_cursor, "AnSl");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfTrackingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingDateTime");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfIsDocAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDocAllow");
      final int _cursorIndexOfScientificContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ScientificContent");
      final int _cursorIndexOfQualityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "QualityProduct");
      final int _cursorIndexOfAvailabilityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "AvailabilityProduct");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "Presentation");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "Overall");
      final int _cursorIndexOfRxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "RxLevel");
      final int _cursorIndexOfPromotionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PromotionTime");
      final int _cursorIndexOfProductRate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductRate");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "JsonString");
      final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "SendEmail");
      // Capacity again comes from the cursor count, which here is the number of rows that matched
      // the pattern.
      final List<ModelReport> _result = new ArrayList<ModelReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelReport _item;
        _item = new ModelReport();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpDoctorID;
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _item.setDoctorID(_tmpDoctorID);
        final String _tmpDoctorCount;
        _tmpDoctorCount = _cursor.getString(_cursorIndexOfDoctorCount);
        _item.setDoctorCount(_tmpDoctorCount);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorEmail;
        _tmpDoctorEmail = _cursor.getString(_cursorIndexOfDoctorEmail);
        _item.setDoctorEmail(_tmpDoctorEmail);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpFeedback;
        _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
        _item.setFeedback(_tmpFeedback);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpTrackingTime;
        _tmpTrackingTime = _cursor.getString(_cursorIndexOfTrackingTime);
        _item.setTrackingTime(_tmpTrackingTime);
        final String _tmpDayNumber;
        _tmpDayNumber = _cursor.getString(_cursorIndexOfDayNumber);
        _item.setDayNumber(_tmpDayNumber);
        final String _tmpMonthNumber;
        _tmpMonthNumber = _cursor.getString(_cursorIndexOfMonthNumber);
        _item.setMonthNumber(_tmpMonthNumber);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        _item.setIsPush(_tmpIsPush);
        final String _tmpMPORate;
        _tmpMPORate = _cursor.getString(_cursorIndexOfMPORate);
        _item.setMPORate(_tmpMPORate);
        final String _tmpAnSl;
        _tmpAnSl = _cursor.getString(_cursorIndexOfAnSl);
        _item.setAnSl(_tmpAnSl);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpTrackingDateTime;
        _tmpTrackingDateTime = _cursor.getString(_cursorIndexOfTrackingDateTime);
        _item.setTrackingDateTime(_tmpTrackingDateTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIsDocAllow;
        _tmpIsDocAllow = _cursor.getString(_cursorIndexOfIsDocAllow);
        _item.setIsDocAllow(_tmpIsDocAllow);
        final String _tmpScientificContent;
        _tmpScientificContent = _cursor.getString(_cursorIndexOfScientificContent);
        _item.setScientificContent(_tmpScientificContent);
        final String _tmpQualityProduct;
        _tmpQualityProduct = _cursor.getString(_cursorIndexOfQualityProduct);
        _item.setQualityProduct(_tmpQualityProduct);
        final String _tmpAvailabilityProduct;
        _tmpAvailabilityProduct = _cursor.getString(_cursorIndexOfAvailabilityProduct);
        _item.setAvailabilityProduct(_tmpAvailabilityProduct);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpPresentation;
        _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
        _item.setPresentation(_tmpPresentation);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpOverall;
        _tmpOverall = _cursor.getString(_cursorIndexOfOverall);
        _item.setOverall(_tmpOverall);
        final String _tmpRxLevel;
        _tmpRxLevel = _cursor.getString(_cursorIndexOfRxLevel);
        _item.setRxLevel(_tmpRxLevel);
        final String _tmpPromotionTime;
        _tmpPromotionTime = _cursor.getString(_cursorIndexOfPromotionTime);
        _item.setPromotionTime(_tmpPromotionTime);
        final String _tmpProductRate;
        _tmpProductRate = _cursor.getString(_cursorIndexOfProductRate);
        _item.setProductRate(_tmpProductRate);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpJsonString;
        _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        _item.setJsonString(_tmpJsonString);
        final boolean _tmpSendEmail;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSendEmail);
        _tmpSendEmail = _tmp != 0;
        _item.setSendEmail(_tmpSendEmail);
        _result.add(_item);
      }
      // The returned list is empty, never null, when nothing matches.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose isPush equals the argument. The same mapping as getReport produces the
  // ModelReport objects.
  @Override
  public List<ModelReport> getSubmittedReport(int isPush) {
    final String _sql = "SELECT * FROM report where isPush=?";
    // One placeholder, filled with the isPush value bound as a long below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // isPush is a primitive and needs no null check; it is bound as an integer, which compares
    // directly with the integers written by the insert.
    _statement.bindLong(_argIndex, isPush);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups and row mapping as getReport. Only the WHERE clause differs.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDoctorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorCount");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfDoctorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorEmail");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "Feedback");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingTime");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DayNumber");
      final int _cursorIndexOfMonthNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MonthNumber");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfMPORate = CursorUtil.getColumnIndexOrThrow(_cursor, "MPORate");
      final int _cursorIndexOfAnSl = CursorUtil.getColumnIndexOrThrow(_cursor, "AnSl");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfTrackingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingDateTime");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfIsDocAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDocAllow");
      final int _cursorIndexOfScientificContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ScientificContent");
      final int _cursorIndexOfQualityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "QualityProduct");
      final int _cursorIndexOfAvailabilityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "AvailabilityProduct");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "Presentation");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "Overall");
      final int _cursorIndexOfRxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "RxLevel");
      final int _cursorIndexOfPromotionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PromotionTime");
      final int _cursorIndexOfProductRate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductRate");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "JsonString");
      final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "SendEmail");
      final List<ModelReport> _result = new ArrayList<ModelReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelReport _item;
        _item = new ModelReport();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpDoctorID;
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _item.setDoctorID(_tmpDoctorID);
        final String _tmpDoctorCount;
        _tmpDoctorCount = _cursor.getString(_cursorIndexOfDoctorCount);
        _item.setDoctorCount(_tmpDoctorCount);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorEmail;
        _tmpDoctorEmail = _cursor.getString(_cursorIndexOfDoctorEmail);
        _item.setDoctorEmail(_tmpDoctorEmail);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpFeedback;
        _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
        _item.setFeedback(_tmpFeedback);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpTrackingTime;
        _tmpTrackingTime = _cursor.getString(_cursorIndexOfTrackingTime);
        _item.setTrackingTime(_tmpTrackingTime);
        final String _tmpDayNumber;
        _tmpDayNumber = _cursor.getString(_cursorIndexOfDayNumber);
        _item.setDayNumber(_tmpDayNumber);
        final String _tmpMonthNumber;
        _tmpMonthNumber = _cursor.getString(_cursorIndexOfMonthNumber);
        _item.setMonthNumber(_tmpMonthNumber);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        _item.setIsPush(_tmpIsPush);
        final String _tmpMPORate;
        _tmpMPORate = _cursor.getString(_cursorIndexOfMPORate);
        _item.setMPORate(_tmpMPORate);
        final String _tmpAnSl;
        _tmpAnSl = _cursor.getString(_cursorIndexOfAnSl);
        _item.setAnSl(_tmpAnSl);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpTrackingDateTime;
        _tmpTrackingDateTime = _cursor.getString(_cursorIndexOfTrackingDateTime);
        _item.setTrackingDateTime(_tmpTrackingDateTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIsDocAllow;
        _tmpIsDocAllow = _cursor.getString(_cursorIndexOfIsDocAllow);
        _item.setIsDocAllow(_tmpIsDocAllow);
        final String _tmpScientificContent;
        _tmpScientificContent = _cursor.getString(_cursorIndexOfScientificContent);
        _item.setScientificContent(_tmpScientificContent);
        final String _tmpQualityProduct;
        _tmpQualityProduct = _cursor.getString(_cursorIndexOfQualityProduct);
        _item.setQualityProduct(_tmpQualityProduct);
        final String _tmpAvailabilityProduct;
        _tmpAvailabilityProduct = _cursor.getString(_cursorIndexOfAvailabilityProduct);
        _item.setAvailabilityProduct(_tmpAvailabilityProduct);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpPresentation;
        _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
        _item.setPresentation(_tmpPresentation);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpOverall;
        _tmpOverall = _cursor.getString(_cursorIndexOfOverall);
        _item.setOverall(_tmpOverall);
        final String _tmpRxLevel;
        _tmpRxLevel = _cursor.getString(_cursorIndexOfRxLevel);
        _item.setRxLevel(_tmpRxLevel);
        final String _tmpPromotionTime;
        _tmpPromotionTime = _cursor.getString(_cursorIndexOfPromotionTime);
        _item.setPromotionTime(_tmpPromotionTime);
        final String _tmpProductRate;
        _tmpProductRate = _cursor.getString(_cursorIndexOfProductRate);
        _item.setProductRate(_tmpProductRate);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpJsonString;
        _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        _item.setJsonString(_tmpJsonString);
        final boolean _tmpSendEmail;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSendEmail);
        _tmpSendEmail = _tmp != 0;
        _item.setSendEmail(_tmpSendEmail);
        _result.add(_item);
      }
      // An isPush value that no row carries yields an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows matching one day, month and year and a given isPush value, all four
  // conditions joined with AND. Any argument that fits no row, or a null string argument, produces
  // an empty list.
  @Override
  public List<ModelReport> getSubmittedDayWiseReport(String dayNumber, String monthNumber,
      String year, int isPush) {
    // The day, month and year columns hold strings, so they are compared as text. The caller must
    // pass them in the same form the rows were stored with: a stored DayNumber of "05" is not
    // matched by "5".
    final String _sql = "SELECT * FROM report where DayNumber=? AND MonthNumber=?  AND Year=? AND isPush=?";
    // Four arguments, in the order they appear in the WHERE clause: day, month, year, isPush.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (dayNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayNumber);
    }
    // _argIndex is reset to each placeholder's position before binding. This keeps every value
    // aligned with its column even though the method's parameters are bound one after another.
    _argIndex = 2;
    if (monthNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthNumber);
    }
    _argIndex = 3;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    // isPush takes the fourth and last placeholder and is bound as a long.
    _argIndex = 4;
    _statement.bindLong(_argIndex, isPush);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups and row mapping as getReport.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDoctorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorCount");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfDoctorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorEmail");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "Feedback");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingTime");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DayNumber");
      final int _cursorIndexOfMonthNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MonthNumber");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfMPORate = CursorUtil.getColumnIndexOrThrow(_cursor, "MPORate");
      final int _cursorIndexOfAnSl = CursorUtil.getColumnIndexOrThrow(_cursor, "AnSl");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfTrackingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingDateTime");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfIsDocAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDocAllow");
      final int _cursorIndexOfScientificContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ScientificContent");
      final int _cursorIndexOfQualityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "QualityProduct");
      final int _cursorIndexOfAvailabilityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "AvailabilityProduct");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "Presentation");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "Overall");
      final int _cursorIndexOfRxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "RxLevel");
      final int _cursorIndexOfPromotionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PromotionTime");
      final int _cursorIndexOfProductRate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductRate");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "JsonString");
      final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "SendEmail");
      final List<ModelReport> _result = new ArrayList<ModelReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelReport _item;
        _item = new ModelReport();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpDoctorID;
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _item.setDoctorID(_tmpDoctorID);
        final String _tmpDoctorCount;
        _tmpDoctorCount = _cursor.getString(_cursorIndexOfDoctorCount);
        _item.setDoctorCount(_tmpDoctorCount);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorEmail;
        _tmpDoctorEmail = _cursor.getString(_cursorIndexOfDoctorEmail);
        _item.setDoctorEmail(_tmpDoctorEmail);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpFeedback;
        _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
        _item.setFeedback(_tmpFeedback);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpTrackingTime;
        _tmpTrackingTime = _cursor.getString(_cursorIndexOfTrackingTime);
        _item.setTrackingTime(_tmpTrackingTime);
        final String _tmpDayNumber;
        _tmpDayNumber = _cursor.getString(_cursorIndexOfDayNumber);
        _item.setDayNumber(_tmpDayNumber);
        final String _tmpMonthNumber;
        _tmpMonthNumber = _cursor.getString(_cursorIndexOfMonthNumber);
        _item.setMonthNumber(_tmpMonthNumber);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        _item.setIsPush(_tmpIsPush);
        final String _tmpMPORate;
        _tmpMPORate = _cursor.getString(_cursorIndexOfMPORate);
        _item.setMPORate(_tmpMPORate);
        final String _tmpAnSl;
        _tmpAnSl = _cursor.getString(_cursorIndexOfAnSl);
        _item.setAnSl(_tmpAnSl);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpTrackingDateTime;
        _tmpTrackingDateTime = _cursor.getString(_cursorIndexOfTrackingDateTime);
        _item.setTrackingDateTime(_tmpTrackingDateTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIsDocAllow;
        _tmpIsDocAllow = _cursor.getString(_cursorIndexOfIsDocAllow);
        _item.setIsDocAllow(_tmpIsDocAllow);
        final String _tmpScientificContent;
        _tmpScientificContent = _cursor.getString(_cursorIndexOfScientificContent);
        _item.setScientificContent(_tmpScientificContent);
        final String _tmpQualityProduct;
        _tmpQualityProduct = _cursor.getString(_cursorIndexOfQualityProduct);
        _item.setQualityProduct(_tmpQualityProduct);
        final String _tmpAvailabilityProduct;
        _tmpAvailabilityProduct = _cursor.getString(_cursorIndexOfAvailabilityProduct);
        _item.setAvailabilityProduct(_tmpAvailabilityProduct);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpPresentation;
        _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
        _item.setPresentation(_tmpPresentation);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpOverall;
        _tmpOverall = _cursor.getString(_cursorIndexOfOverall);
        _item.setOverall(_tmpOverall);
        final String _tmpRxLevel;
        _tmpRxLevel = _cursor.getString(_cursorIndexOfRxLevel);
        _item.setRxLevel(_tmpRxLevel);
        final String _tmpPromotionTime;
        _tmpPromotionTime = _cursor.getString(_cursorIndexOfPromotionTime);
        _item.setPromotionTime(_tmpPromotionTime);
        final String _tmpProductRate;
        _tmpProductRate = _cursor.getString(_cursorIndexOfProductRate);
        _item.setProductRate(_tmpProductRate);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpJsonString;
        _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        _item.setJsonString(_tmpJsonString);
        final boolean _tmpSendEmail;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSendEmail);
        _tmpSendEmail = _tmp != 0;
        _item.setSendEmail(_tmpSendEmail);
        _result.add(_item);
      }
      // An empty list is returned when no row matches all four conditions.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one report for a given day, month, year, doctor and product. It returns a single
  // ModelReport, or null when no row matches.
  @Override
  public ModelReport getReportStatus(String dayNumber, String monthNumber, String year,
      String doctorId, String productCode) {
    // Five conditions joined with AND, all matched as text. A null argument binds NULL and makes
    // the whole condition false, so the method returns null.
    final String _sql = "SELECT * FROM report where DayNumber=? AND MonthNumber=?  AND Year=? AND DoctorID=? AND ProductCode=?";
    // Five placeholders, bound in the order day, month, year, doctorId, productCode, which is the
    // same order as the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (dayNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayNumber);
    }
    _argIndex = 2;
    if (monthNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthNumber);
    }
    _argIndex = 3;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    _argIndex = 4;
    if (doctorId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, doctorId);
    }
    // productCode fills the last placeholder, index 5.
    _argIndex = 5;
    if (productCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, productCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column indices are resolved even though at most one row is read, and the call still
      // fails if any column is absent.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDoctorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorCount");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfDoctorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorEmail");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "Feedback");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingTime");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DayNumber");
      final int _cursorIndexOfMonthNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MonthNumber");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfMPORate = CursorUtil.getColumnIndexOrThrow(_cursor, "MPORate");
      final int _cursorIndexOfAnSl = CursorUtil.getColumnIndexOrThrow(_cursor, "AnSl");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfTrackingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingDateTime");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfIsDocAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDocAllow");
      final int _cursorIndexOfScientificContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ScientificContent");
      final int _cursorIndexOfQualityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "QualityProduct");
      final int _cursorIndexOfAvailabilityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "AvailabilityProduct");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "Presentation");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "Overall");
      final int _cursorIndexOfRxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "RxLevel");
      final int _cursorIndexOfPromotionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PromotionTime");
      final int _cursorIndexOfProductRate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductRate");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "JsonString");
      final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "SendEmail");
      // Only the first matching row is read. If several rows share the same day, month, year,
      // doctor and product, the others are ignored, and which one comes first is not fixed because
      // the query has no ORDER BY.
      final ModelReport _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        // Fields are copied with the same conversions as the list readers: null strings for NULL
        // values, an int for isPush, and nonzero-as-true for SendEmail.
        _result = new ModelReport();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _result.setUniqueId(_tmpUniqueId);
        final String _tmpDoctorID;
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _result.setDoctorID(_tmpDoctorID);
        final String _tmpDoctorCount;
        _tmpDoctorCount = _cursor.getString(_cursorIndexOfDoctorCount);
        _result.setDoctorCount(_tmpDoctorCount);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _result.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorEmail;
        _tmpDoctorEmail = _cursor.getString(_cursorIndexOfDoctorEmail);
        _result.setDoctorEmail(_tmpDoctorEmail);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _result.setProductName(_tmpProductName);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _result.setProductCode(_tmpProductCode);
        final String _tmpFeedback;
        _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
        _result.setFeedback(_tmpFeedback);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _result.setLocation(_tmpLocation);
        final String _tmpTrackingTime;
        _tmpTrackingTime = _cursor.getString(_cursorIndexOfTrackingTime);
        _result.setTrackingTime(_tmpTrackingTime);
        final String _tmpDayNumber;
        _tmpDayNumber = _cursor.getString(_cursorIndexOfDayNumber);
        _result.setDayNumber(_tmpDayNumber);
        final String _tmpMonthNumber;
        _tmpMonthNumber = _cursor.getString(_cursorIndexOfMonthNumber);
        _result.setMonthNumber(_tmpMonthNumber);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        _result.setIsPush(_tmpIsPush);
        final String _tmpMPORate;
        _tmpMPORate = _cursor.getString(_cursorIndexOfMPORate);
        _result.setMPORate(_tmpMPORate);
        final String _tmpAnSl;
        _tmpAnSl = _cursor.getString(_cursorIndexOfAnSl);
        _result.setAnSl(_tmpAnSl);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.setAddress(_tmpAddress);
        final String _tmpTrackingDateTime;
        _tmpTrackingDateTime = _cursor.getString(_cursorIndexOfTrackingDateTime);
        _result.setTrackingDateTime(_tmpTrackingDateTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _result.setComments(_tmpComments);
        final String _tmpIsDocAllow;
        _tmpIsDocAllow = _cursor.getString(_cursorIndexOfIsDocAllow);
        _result.setIsDocAllow(_tmpIsDocAllow);
        final String _tmpScientificContent;
        _tmpScientificContent = _cursor.getString(_cursorIndexOfScientificContent);
        _result.setScientificContent(_tmpScientificContent);
        final String _tmpQualityProduct;
        _tmpQualityProduct = _cursor.getString(_cursorIndexOfQualityProduct);
        _result.setQualityProduct(_tmpQualityProduct);
        final String _tmpAvailabilityProduct;
        _tmpAvailabilityProduct = _cursor.getString(_cursorIndexOfAvailabilityProduct);
        _result.setAvailabilityProduct(_tmpAvailabilityProduct);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final String _tmpPresentation;
        _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
        _result.setPresentation(_tmpPresentation);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _result.setStatus(_tmpStatus);
        final String _tmpOverall;
        _tmpOverall = _cursor.getString(_cursorIndexOfOverall);
        _result.setOverall(_tmpOverall);
        final String _tmpRxLevel;
        _tmpRxLevel = _cursor.getString(_cursorIndexOfRxLevel);
        _result.setRxLevel(_tmpRxLevel);
        final String _tmpPromotionTime;
        _tmpPromotionTime = _cursor.getString(_cursorIndexOfPromotionTime);
        _result.setPromotionTime(_tmpPromotionTime);
        final String _tmpProductRate;
        _tmpProductRate = _cursor.getString(_cursorIndexOfProductRate);
        _result.setProductRate(_tmpProductRate);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpJsonString;
        _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        _result.setJsonString(_tmpJsonString);
        final boolean _tmpSendEmail;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSendEmail);
        _tmpSendEmail = _tmp != 0;
        _result.setSendEmail(_tmpSendEmail);
      } else {
        // Callers must handle null, which here means no matching row.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts the rows whose isPush is 1. The value is written into the SQL, so nothing is bound and
  // the acquired query has zero arguments.
  @Override
  public int getPushReportCount() {
    final String _sql = "SELECT count() FROM report where isPush=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The single aggregate row always exists, so a table with no such rows returns 0 through the
      // first branch.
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

  // Counts the rows for one day, month and year with a given isPush value. Unlike
  // getSubmittedDayWiseReport, isPush arrives here as a String and is bound as text.
  @Override
  public int getReportCount(String dayNumber, String monthNumber, String year, String isPush) {
    // The placeholder order is day, month, isPush, year, which differs from the parameter order
    // day, month, year, isPush. The bindings below follow the SQL order, not the parameter order.
    final String _sql = "SELECT count() FROM report where DayNumber=? AND MonthNumber=? AND isPush=? AND Year=?";
    // Four placeholders must be bound; unbound ones would be NULL and match nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (dayNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayNumber);
    }
    _argIndex = 2;
    if (monthNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthNumber);
    }
    // Index 3 receives the isPush string, matching the third placeholder `isPush=?`.
    _argIndex = 3;
    if (isPush == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, isPush);
    }
    // The year is bound last, at index 4, to match the final `Year=?` placeholder.
    _argIndex = 4;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // A missing match still yields one aggregate row, with a count of 0.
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

  // Returns the DoctorCount string of one row for the given day, month and year, or null.
  @Override
  public String getTodayCount(String dayNumber, String monthNumber, String year) {
    // LIMIT 1 with no ORDER BY returns one matching row, but which one is not specified. If the
    // matching rows carry different DoctorCount values, the result may be any of them.
    final String _sql = "SELECT DoctorCount FROM report where DayNumber=? AND MonthNumber=?  AND Year=? LIMIT 1";
    // Three placeholders: day, month, year, bound in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (dayNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dayNumber);
    }
    _argIndex = 2;
    if (monthNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, monthNumber);
    }
    _argIndex = 3;
    if (year == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, year);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false when no row matches, and the method then returns null.
      if(_cursor.moveToFirst()) {
        // getString returns null if the chosen row's DoctorCount is SQL NULL. A null result can
        // therefore mean either "no row for that day" or "a row with no DoctorCount".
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

  // Counts the rows with a given isPush whose TrackingDateTime falls on or between two dates. Note
  // the parameter order: endDate comes before startDate.
  @Override
  public int getDraftCount(String endDate, String startDate, int isPush) {
    // BETWEEN includes both ends. date() reduces each value to its calendar day, so a
    // TrackingDateTime late on the end day still counts. A TrackingDateTime or bound value that
    // SQLite's date() cannot parse becomes NULL and is never counted. If startDate is later than
    // endDate, no row can match and the count is 0.
    final String _sql = "SELECT count() FROM report where isPush=? AND date(TrackingDateTime) BETWEEN date(?) AND date(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // isPush takes placeholder 1 as a long.
    _statement.bindLong(_argIndex, isPush);
    _argIndex = 2;
    // startDate is bound at index 2, the lower bound of BETWEEN, even though it is the method's
    // second parameter.
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    // endDate goes to index 3, the upper bound, even though it is the method's first parameter.
    // Swapping the two arguments at the call site reverses the range and usually yields 0.
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count comes from the first column of the single aggregate row.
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

  // Counts the rows with the given isPush value regardless of date. It is the undated counterpart
  // of getDraftCount.
  @Override
  public int getOnlyDraftCount(int isPush) {
    final String _sql = "SELECT count() FROM report where isPush=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only placeholder is bound as a long from the primitive isPush.
    _statement.bindLong(_argIndex, isPush);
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

  // Returns the rows that getDraftCount counts for the same arguments: same isPush, with
  // date(TrackingDateTime) between date(startDate) and date(endDate). Run back to back with no
  // writes in between, this list's size equals that count.
  @Override
  public List<ModelReport> getDraft(String endDate, String startDate, int isPush) {
    // Same filter text as getDraftCount, with SELECT * in place of count(), so the parse and NULL
    // rules for date() apply in the same way.
    final String _sql = "SELECT * FROM report where isPush=? AND date(TrackingDateTime) BETWEEN date(?) AND date(?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // Binding order mirrors getDraftCount: isPush at 1, startDate at 2 and endDate at 3, even
    // though endDate is the first parameter.
    _statement.bindLong(_argIndex, isPush);
    _argIndex = 2;
    if (startDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, startDate);
    }
    _argIndex = 3;
    if (endDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, endDate);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Same column lookups and row mapping as getReport.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfUniqueId = CursorUtil.getColumnIndexOrThrow(_cursor, "uniqueId");
      final int _cursorIndexOfDoctorID = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorID");
      final int _cursorIndexOfDoctorCount = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorCount");
      final int _cursorIndexOfDoctorName = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorName");
      final int _cursorIndexOfDoctorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "DoctorEmail");
      final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductName");
      final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductCode");
      final int _cursorIndexOfFeedback = CursorUtil.getColumnIndexOrThrow(_cursor, "Feedback");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "Location");
      final int _cursorIndexOfTrackingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingTime");
      final int _cursorIndexOfDayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "DayNumber");
      final int _cursorIndexOfMonthNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "MonthNumber");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "Year");
      final int _cursorIndexOfIsPush = CursorUtil.getColumnIndexOrThrow(_cursor, "isPush");
      final int _cursorIndexOfMPORate = CursorUtil.getColumnIndexOrThrow(_cursor, "MPORate");
      final int _cursorIndexOfAnSl = CursorUtil.getColumnIndexOrThrow(_cursor, "AnSl");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "Longitude");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "Address");
      final int _cursorIndexOfTrackingDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "TrackingDateTime");
      final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "Comments");
      final int _cursorIndexOfIsDocAllow = CursorUtil.getColumnIndexOrThrow(_cursor, "IsDocAllow");
      final int _cursorIndexOfScientificContent = CursorUtil.getColumnIndexOrThrow(_cursor, "ScientificContent");
      final int _cursorIndexOfQualityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "QualityProduct");
      final int _cursorIndexOfAvailabilityProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "AvailabilityProduct");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "Price");
      final int _cursorIndexOfPresentation = CursorUtil.getColumnIndexOrThrow(_cursor, "Presentation");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "Status");
      final int _cursorIndexOfOverall = CursorUtil.getColumnIndexOrThrow(_cursor, "Overall");
      final int _cursorIndexOfRxLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "RxLevel");
      final int _cursorIndexOfPromotionTime = CursorUtil.getColumnIndexOrThrow(_cursor, "PromotionTime");
      final int _cursorIndexOfProductRate = CursorUtil.getColumnIndexOrThrow(_cursor, "ProductRate");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfJsonString = CursorUtil.getColumnIndexOrThrow(_cursor, "JsonString");
      final int _cursorIndexOfSendEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "SendEmail");
      final List<ModelReport> _result = new ArrayList<ModelReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ModelReport _item;
        _item = new ModelReport();
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUniqueId;
        _tmpUniqueId = _cursor.getString(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpDoctorID;
        _tmpDoctorID = _cursor.getString(_cursorIndexOfDoctorID);
        _item.setDoctorID(_tmpDoctorID);
        final String _tmpDoctorCount;
        _tmpDoctorCount = _cursor.getString(_cursorIndexOfDoctorCount);
        _item.setDoctorCount(_tmpDoctorCount);
        final String _tmpDoctorName;
        _tmpDoctorName = _cursor.getString(_cursorIndexOfDoctorName);
        _item.setDoctorName(_tmpDoctorName);
        final String _tmpDoctorEmail;
        _tmpDoctorEmail = _cursor.getString(_cursorIndexOfDoctorEmail);
        _item.setDoctorEmail(_tmpDoctorEmail);
        final String _tmpProductName;
        _tmpProductName = _cursor.getString(_cursorIndexOfProductName);
        _item.setProductName(_tmpProductName);
        final String _tmpProductCode;
        _tmpProductCode = _cursor.getString(_cursorIndexOfProductCode);
        _item.setProductCode(_tmpProductCode);
        final String _tmpFeedback;
        _tmpFeedback = _cursor.getString(_cursorIndexOfFeedback);
        _item.setFeedback(_tmpFeedback);
        final String _tmpLocation;
        _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        _item.setLocation(_tmpLocation);
        final String _tmpTrackingTime;
        _tmpTrackingTime = _cursor.getString(_cursorIndexOfTrackingTime);
        _item.setTrackingTime(_tmpTrackingTime);
        final String _tmpDayNumber;
        _tmpDayNumber = _cursor.getString(_cursorIndexOfDayNumber);
        _item.setDayNumber(_tmpDayNumber);
        final String _tmpMonthNumber;
        _tmpMonthNumber = _cursor.getString(_cursorIndexOfMonthNumber);
        _item.setMonthNumber(_tmpMonthNumber);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final int _tmpIsPush;
        _tmpIsPush = _cursor.getInt(_cursorIndexOfIsPush);
        _item.setIsPush(_tmpIsPush);
        final String _tmpMPORate;
        _tmpMPORate = _cursor.getString(_cursorIndexOfMPORate);
        _item.setMPORate(_tmpMPORate);
        final String _tmpAnSl;
        _tmpAnSl = _cursor.getString(_cursorIndexOfAnSl);
        _item.setAnSl(_tmpAnSl);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpTrackingDateTime;
        _tmpTrackingDateTime = _cursor.getString(_cursorIndexOfTrackingDateTime);
        _item.setTrackingDateTime(_tmpTrackingDateTime);
        final String _tmpComments;
        _tmpComments = _cursor.getString(_cursorIndexOfComments);
        _item.setComments(_tmpComments);
        final String _tmpIsDocAllow;
        _tmpIsDocAllow = _cursor.getString(_cursorIndexOfIsDocAllow);
        _item.setIsDocAllow(_tmpIsDocAllow);
        final String _tmpScientificContent;
        _tmpScientificContent = _cursor.getString(_cursorIndexOfScientificContent);
        _item.setScientificContent(_tmpScientificContent);
        final String _tmpQualityProduct;
        _tmpQualityProduct = _cursor.getString(_cursorIndexOfQualityProduct);
        _item.setQualityProduct(_tmpQualityProduct);
        final String _tmpAvailabilityProduct;
        _tmpAvailabilityProduct = _cursor.getString(_cursorIndexOfAvailabilityProduct);
        _item.setAvailabilityProduct(_tmpAvailabilityProduct);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final String _tmpPresentation;
        _tmpPresentation = _cursor.getString(_cursorIndexOfPresentation);
        _item.setPresentation(_tmpPresentation);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpOverall;
        _tmpOverall = _cursor.getString(_cursorIndexOfOverall);
        _item.setOverall(_tmpOverall);
        final String _tmpRxLevel;
        _tmpRxLevel = _cursor.getString(_cursorIndexOfRxLevel);
        _item.setRxLevel(_tmpRxLevel);
        final String _tmpPromotionTime;
        _tmpPromotionTime = _cursor.getString(_cursorIndexOfPromotionTime);
        _item.setPromotionTime(_tmpPromotionTime);
        final String _tmpProductRate;
        _tmpProductRate = _cursor.getString(_cursorIndexOfProductRate);
        _item.setProductRate(_tmpProductRate);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpJsonString;
        _tmpJsonString = _cursor.getString(_cursorIndexOfJsonString);
        _item.setJsonString(_tmpJsonString);
        final boolean _tmpSendEmail;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSendEmail);
        _tmpSendEmail = _tmp != 0;
        _item.setSendEmail(_tmpSendEmail);
        _result.add(_item);
      }
      // An empty list, not null, is returned when no row falls in the range.
      return _result;
    } finally {
      // As in every read, the cursor is closed and the pooled query released even if row mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
