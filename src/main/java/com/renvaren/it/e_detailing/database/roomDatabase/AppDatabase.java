/*
 * Declares the app's single Room database and its eight entity tables, and hands out one shared
 * instance through getAppDatabase; every DAO is reached from that instance.
 */
package com.renvaren.it.e_detailing.database.roomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renvaren.it.e_detailing.database.roomDao.ContentDao;
import com.renvaren.it.e_detailing.database.roomDao.DoctorCountDao;
import com.renvaren.it.e_detailing.database.roomDao.DoctorDao;
import com.renvaren.it.e_detailing.database.roomDao.EDao;
import com.renvaren.it.e_detailing.database.roomDao.PWDSDao;
import com.renvaren.it.e_detailing.database.roomDao.ReportDao;
import com.renvaren.it.e_detailing.database.roomDao.TrackerDao;
import com.renvaren.it.e_detailing.database.roomDao.UserDao;
import com.renvaren.it.e_detailing.model.dataModel.MenuUpdateModelTracker;
import com.renvaren.it.e_detailing.model.dataModel.doctorCount.Datum;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;
import com.renvaren.it.e_detailing.model.dataModel.modelContent.ModelContent;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.pwds.DetailList;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;

/**
 * Version 1 with exportSchema off and no migrations declared, so a schema change needs a version
 * bump and a migration, or Room fails to open the existing file.
 */
@Database(entities = {ModelProductList.class, ModelUser.class, ModelDoctorList.class, ModelReport.class,
        MenuUpdateModelTracker.class, DetailList.class, ModelContent.class, Datum.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Set lazily under the class lock in getAppDatabase and never cleared, so it lasts for the
    // whole process.
    private static AppDatabase INSTANCE;

    public abstract EDao getEDao();

    public abstract TrackerDao getTrackerDao();

    public abstract DoctorDao getDoctorDao();

    public abstract UserDao getUserDao();

    public abstract ReportDao getReportDao();

    public abstract ContentDao getContentDao();

    public abstract DoctorCountDao getDoctorCountDao();

    public abstract PWDSDao getPwdsDao();

    public static synchronized AppDatabase getAppDatabase(Context context) {
        if (INSTANCE == null) {
            // The application context is used so the instance does not keep alive the activity or
            // service that first asked for it.
            INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "e_detailing_db")
                    // every caller queries on the UI thread
                    .allowMainThreadQueries()
                    .build();
        }
        return INSTANCE;
    }
}
