/*
 * Concrete AppDatabase built by Room.databaseBuilder. createOpenHelper supplies the SQL that
 * creates and drops the eight tables and their unique indexes, and createInvalidationTracker lists
 * the same tables for change tracking. clearAllTables empties them. Each DAO getter builds its
 * implementation once and caches it. The open helper calls back into the delegate when the file is
 * created, opened or migrated.
 */
package com.renvaren.it.e_detailing.database.roomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renvaren.it.e_detailing.database.roomDao.ContentDao;
import com.renvaren.it.e_detailing.database.roomDao.ContentDao_Impl;
import com.renvaren.it.e_detailing.database.roomDao.DoctorCountDao;
import com.renvaren.it.e_detailing.database.roomDao.DoctorCountDao_Impl;
import com.renvaren.it.e_detailing.database.roomDao.DoctorDao;
import com.renvaren.it.e_detailing.database.roomDao.DoctorDao_Impl;
import com.renvaren.it.e_detailing.database.roomDao.EDao;
import com.renvaren.it.e_detailing.database.roomDao.EDao_Impl;
import com.renvaren.it.e_detailing.database.roomDao.PWDSDao;
import com.renvaren.it.e_detailing.database.roomDao.PWDSDao_Impl;
import com.renvaren.it.e_detailing.database.roomDao.ReportDao;
import com.renvaren.it.e_detailing.database.roomDao.ReportDao_Impl;
import com.renvaren.it.e_detailing.database.roomDao.TrackerDao;
import com.renvaren.it.e_detailing.database.roomDao.TrackerDao_Impl;
import com.renvaren.it.e_detailing.database.roomDao.UserDao;
import com.renvaren.it.e_detailing.database.roomDao.UserDao_Impl;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field is volatile so the unlocked first check in its getter sees a fully built
  // instance published by another thread.
  private volatile EDao _eDao;

  private volatile TrackerDao _trackerDao;

  private volatile DoctorDao _doctorDao;

  private volatile UserDao _userDao;

  private volatile ReportDao _reportDao;

  private volatile ContentDao _contentDao;

  private volatile DoctorCountDao _doctorCountDao;

  private volatile PWDSDao _pWDSDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version this delegate creates; it matches the version in AppDatabase's
    // annotation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // uid columns use AUTOINCREMENT, so keys of deleted rows are not reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ProductCode` TEXT, `ProductName` TEXT, `GenericName` TEXT, `PackSize` TEXT, `isDownloaded` INTEGER NOT NULL, `needUpdated` INTEGER NOT NULL)");
        // With these unique indexes, a conflicting INSERT OR REPLACE into product, report,
        // menu_tracker or content deletes the old row holding the same key; user, doctor,
        // pwds_doctor and doctor_count have no such index, so a repeated DoctorID or DayNumber
        // just adds a row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_ProductCode` ON `product` (`ProductCode`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `Userid` TEXT, `Password` TEXT, `Deviceid` TEXT, `Deviceinfo` TEXT, `Usertoken` TEXT, `Apptoken` TEXT, `LoginTime` TEXT, `TokenExpDate` TEXT, `RoleName` TEXT, `EmpName` TEXT, `Designation` TEXT, `MpGroup` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DoctorID` TEXT, `DoctorName` TEXT, `Email` TEXT, `InstituteName` TEXT, `Phone` TEXT, `ShiftName` TEXT, `Specialization` TEXT, `Dgree` TEXT, `Address` TEXT, `Potential` TEXT, `MpGroup` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `report` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uniqueId` TEXT, `DoctorID` TEXT, `DoctorCount` TEXT, `DoctorName` TEXT, `DoctorEmail` TEXT, `ProductName` TEXT, `ProductCode` TEXT, `Feedback` TEXT, `Location` TEXT, `TrackingTime` TEXT, `DayNumber` TEXT, `MonthNumber` TEXT, `Year` TEXT, `isPush` INTEGER NOT NULL, `MPORate` TEXT, `AnSl` TEXT, `Latitude` TEXT, `Longitude` TEXT, `Address` TEXT, `TrackingDateTime` TEXT, `Comments` TEXT, `IsDocAllow` TEXT, `ScientificContent` TEXT, `QualityProduct` TEXT, `AvailabilityProduct` TEXT, `Price` TEXT, `Presentation` TEXT, `Status` TEXT, `Overall` TEXT, `RxLevel` TEXT, `PromotionTime` TEXT, `ProductRate` TEXT, `email` TEXT, `JsonString` TEXT, `SendEmail` INTEGER NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_report_uniqueId` ON `report` (`uniqueId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menu_tracker` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menu_name` TEXT, `menu_id` INTEGER NOT NULL, `menu_total_item` INTEGER NOT NULL, `updated_at` TEXT, `date_time` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_menu_tracker_menu_id` ON `menu_tracker` (`menu_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pwds_doctor` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DoctorID` TEXT, `DetailStatus` TEXT, `ProductCode` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `content` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ProductCode` TEXT, `ProductName` TEXT, `HtmlContent` TEXT, `ContentVersion` TEXT, `PageCount` TEXT, `URL` TEXT, `URLPdf` TEXT)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_content_ProductCode` ON `content` (`ProductCode`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `doctor_count` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `DayNumber` TEXT, `DoctorCount` TEXT)");
        // room_master_table stores the schema identity string, the same one passed to
        // RoomOpenHelper below, which is checked on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ed1ffdae92df734f59e09ce839dfdb93')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the schema is rebuilt from scratch; registered callbacks hear of it through
        // onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `product`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `doctor`");
        _db.execSQL("DROP TABLE IF EXISTS `report`");
        _db.execSQL("DROP TABLE IF EXISTS `menu_tracker`");
        _db.execSQL("DROP TABLE IF EXISTS `pwds_doctor`");
        _db.execSQL("DROP TABLE IF EXISTS `content`");
        _db.execSQL("DROP TABLE IF EXISTS `doctor_count`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is set up on the same handle and before
        // user callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before a migration; none of the tables here is a
        // full-text table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ed1ffdae92df734f59e09ce839dfdb93", "ed1ffdae92df734f59e09ce839dfdb93");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder decides which SQLite open helper
    // backs the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The eight names must match the created tables for change notifications to reach observers of
    // each one.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "product","user","doctor","report","menu_tracker","pwds_doctor","content","doctor_count");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so either every table is emptied or, on an
      // exception, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `doctor`");
      _db.execSQL("DELETE FROM `report`");
      _db.execSQL("DELETE FROM `menu_tracker`");
      _db.execSQL("DELETE FROM `pwds_doctor`");
      _db.execSQL("DELETE FROM `content`");
      _db.execSQL("DELETE FROM `doctor_count`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves logged pages into the main file,
      // and then VACUUM shrinks it; SQLite refuses VACUUM inside a transaction, so the
      // inTransaction check skips it while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EDao getEDao() {
    // Double-checked locking: the fast path reads the volatile field without a lock, only the
    // first caller creates the DAO under the database's monitor, and later calls return the same
    // object; the other getters below follow the same pattern.
    if (_eDao != null) {
      return _eDao;
    } else {
      synchronized(this) {
        if(_eDao == null) {
          _eDao = new EDao_Impl(this);
        }
        return _eDao;
      }
    }
  }

  @Override
  public TrackerDao getTrackerDao() {
    if (_trackerDao != null) {
      return _trackerDao;
    } else {
      synchronized(this) {
        if(_trackerDao == null) {
          _trackerDao = new TrackerDao_Impl(this);
        }
        return _trackerDao;
      }
    }
  }

  @Override
  public DoctorDao getDoctorDao() {
    if (_doctorDao != null) {
      return _doctorDao;
    } else {
      synchronized(this) {
        if(_doctorDao == null) {
          _doctorDao = new DoctorDao_Impl(this);
        }
        return _doctorDao;
      }
    }
  }

  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ReportDao getReportDao() {
    if (_reportDao != null) {
      return _reportDao;
    } else {
      synchronized(this) {
        if(_reportDao == null) {
          _reportDao = new ReportDao_Impl(this);
        }
        return _reportDao;
      }
    }
  }

  @Override
  public ContentDao getContentDao() {
    if (_contentDao != null) {
      return _contentDao;
    } else {
      synchronized(this) {
        if(_contentDao == null) {
          _contentDao = new ContentDao_Impl(this);
        }
        return _contentDao;
      }
    }
  }

  @Override
  public DoctorCountDao getDoctorCountDao() {
    if (_doctorCountDao != null) {
      return _doctorCountDao;
    } else {
      synchronized(this) {
        if(_doctorCountDao == null) {
          _doctorCountDao = new DoctorCountDao_Impl(this);
        }
        return _doctorCountDao;
      }
    }
  }

  @Override
  public PWDSDao getPwdsDao() {
    if (_pWDSDao != null) {
      return _pWDSDao;
    } else {
      synchronized(this) {
        if(_pWDSDao == null) {
          _pWDSDao = new PWDSDao_Impl(this);
        }
        return _pWDSDao;
      }
    }
  }
}
