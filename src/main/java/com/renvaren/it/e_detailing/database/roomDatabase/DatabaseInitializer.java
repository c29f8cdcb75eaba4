/*
 * Static helpers over the DAOs of an AppDatabase that cover products, menu trackers, doctors, the
 * user, reports, content, doctor counts and PWDS rows. Most methods pass their arguments straight
 * to one DAO call and return its result, running on the calling thread and keeping no state of
 * their own. A few add a step first: search methods wrap the query in % signs, tracker methods
 * stamp the current time, getReportStatus supplies today's date and getContent turns a missing
 * page into "0". clearAllData ties the tables together: it empties them and the preferences, then
 * ends the task and opens login.
 */
package com.renvaren.it.e_detailing.database.roomDatabase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import com.renvaren.it.e_detailing.R;
import com.renvaren.it.e_detailing.activity.LoginActivity;
import com.renvaren.it.e_detailing.model.dataModel.MenuUpdateModelTracker;
import com.renvaren.it.e_detailing.model.dataModel.doctorCount.Datum;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;
import com.renvaren.it.e_detailing.model.dataModel.modelContent.ModelContent;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.pwds.DetailList;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;
import com.renvaren.it.e_detailing.utills.DateUtil;
import com.renvaren.it.e_detailing.utills.MPreference;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no fields, so every call depends only on the database passed in, and callers must supply
 * an open AppDatabase.
 */
public class DatabaseInitializer {

    /*Product Table*/
    public static void addProduct(final AppDatabase db, List<ModelProductList> list) {
        db.getEDao().insertAll(list);
    }

    public static void delete(final AppDatabase db, String productCode) {
        db.getEDao().delete(productCode);
    }

    public static int getCountProduct(final AppDatabase db) {
        return db.getEDao().getCountProduct();
    }

    public static int getDownloadProductCount(final AppDatabase db) {
        return db.getEDao().getDownloadProductCount();
    }

    public static List<ModelProductList> getSearchProduct(final AppDatabase db, String query) {
        // Surrounding the text with % lets a LIKE pattern match it anywhere in the column, e.g.
        // query "card" becomes "%card%"; a null query becomes the literal text "%null%" through
        // string concatenation.
        String queryString = "%" + query + "%";
        return db.getEDao().getSearchProduct(queryString);
    }

    public static List<ModelProductList> getDownloadProduct(final AppDatabase db) {
        return db.getEDao().getDownloadProduct();
    }

    public static void deleteAllProduct(final AppDatabase db) {
        db.getEDao().deleteAllProduct();
    }

    public static List<String> getAllProductCode(AppDatabase db) {
        return db.getEDao().getAllProductCode();
    }

    public static void updateProduct(AppDatabase db, int status, String productCode) {
        db.getEDao().updateProduct(status, productCode);
    }

    public static int getDownloadProductStatus(AppDatabase db, String productCode) {
        // Despite the name, this calls the DAO's single-code overload of getDownloadProduct, which
        // returns an int for one product rather than a list.
        return db.getEDao().getDownloadProduct(productCode);
    }

    public static ModelProductList getProductName(AppDatabase db, String productCode) {
        return db.getEDao().getProductName(productCode);
    }

    /*this is use to get all product which contain PWS value*/
    public static List<ModelProductList> getAllProductPWDS(AppDatabase db, String doctorId) {
        // The doctor id is forwarded unchanged; which products count as holding a PWS value is
        // decided by the DAO query.
        return db.getEDao().getAllProductPWDS(doctorId);
    }

    /*Tracker Table*/
    public static void insertMenuDataFirstTime(AppDatabase db, Context context) {

        // Menu names come from the string array resource, and each row's position k becomes its
        // menu ID, so IDs run 0, 1, 2… in array order; reordering the array changes which ID a
        // name gets.
        String[] menuName = context.getResources().getStringArray(R.array.menu_name);
        List<MenuUpdateModelTracker> trackerList = new ArrayList<>();
        for (int k = 0; k < menuName.length; k++) {
            MenuUpdateModelTracker modelTracker = new MenuUpdateModelTracker();
            modelTracker.setMenuID(k);
            modelTracker.setMenuName(menuName[k]);
            // Only a 12-hour clock time such as "03:45 PM" is stored, with no date part.
            modelTracker.setDateTime(DateFormat.format("hh:mm a", new java.util.Date()).toString());
            // Each menu starts with a zero item total and the fixed "00:00" updated-at text until
            // later updates replace them.
            modelTracker.setMenuItemTotal(0);
            modelTracker.setUpdatedAt("00:00");
            trackerList.add(modelTracker);
        }
        // All rows go to the DAO in one batch call after the loop, so the tracker table is filled
        // in a single insert.
        db.getTrackerDao().insertMenuData(trackerList);
    }

    public static List<MenuUpdateModelTracker> getMenuUpdate(AppDatabase db, String menuName) {
        // Returns the DAO's full tracker list; no filtering by menu is done here.
        return db.getTrackerDao().getMenuTracker();
    }

    public static String updateTime(AppDatabase db, String menuId) {
        // The pattern gives day, short month name and 24-hour time, e.g. "05 Mar 14:30"; the same
        // string is stored and returned so the caller can show exactly what was saved.
        String readableDateTime = DateFormat.format("dd MMM kk:mm", new java.util.Date()).toString();
        db.getTrackerDao().updateTime(menuId, readableDateTime);
        return readableDateTime;
    }

    public static void deleteTracker(AppDatabase db) {
        db.getTrackerDao().deleteAllTracker();
    }

    /*Doctor Table*/
    public static void deleteAllDoctor(final AppDatabase db) {
        db.getDoctorDao().deleteAllDoctor();
    }

    public static void insertAllDoctor(final AppDatabase db, List<ModelDoctorList> list) {
        db.getDoctorDao().insertDoctor(list);
    }

    public static List<ModelDoctorList> getAllDoctor(final AppDatabase db) {
        return db.getDoctorDao().getAllDoctor();
    }

    public static List<ModelDoctorList> getSearchDoctor(final AppDatabase db, String query) {
        // Same wildcard wrapping as product search, applied to the doctor query.
        String queryString = "%" + query + "%";
        return db.getDoctorDao().getSearchDoctor(queryString);
    }

    public static ModelDoctorList getDoctorDetails(final AppDatabase db, String doctorId) {
        return db.getDoctorDao().getDoctorDetails(doctorId);
    }

    public static String getDoctorNameByID(final AppDatabase db, String id) {
        return db.getDoctorDao().getDoctorNameByID(id);
    }

    public static String getDoctorEmailByID(final AppDatabase db, String id) {
        return db.getDoctorDao().getDoctorEmailByID(id);
    }


    public static int getCountDoctor(AppDatabase db) {
        return db.getDoctorDao().getCountDoctor();
    }

    /*User Table*/
    public static void deleteUser(final AppDatabase db) {
        db.getUserDao().deleteAllUser();
    }

    public static void insertUser(final AppDatabase db, ModelUser modelUser) {
        db.getUserDao().insertUser(modelUser);
    }

    public static void getUpdated(final AppDatabase db, String userId, String updatedPassword) {
        // The DAO takes the new password first and the user id second, the reverse of this
        // method's parameter order.
        db.getUserDao().updatePassword(updatedPassword, userId);
    }

    public static ModelUser getUser(final AppDatabase db) {
        return db.getUserDao().getUser();
    }

    /*Report Table*/
    public static void addReport(final AppDatabase db, ModelReport report) {
        db.getReportDao().insertReport(report);
    }

    public static void deleteReport(AppDatabase db, String reportId) {
        db.getReportDao().deleteReport(reportId);
    }

    public static int getCountReport(final AppDatabase db) {
        return db.getReportDao().getCountReport();
    }

    public static int getPushReportCount(final AppDatabase db) {
        return db.getReportDao().getPushReportCount();
    }

    public static int getReportCount(final AppDatabase db, String dayNumber, String monthNumber, String year, String isPush) {
        // Day, month, year and push flag are passed as strings in the same order the DAO expects.
        return db.getReportDao().getReportCount(dayNumber, monthNumber, year, isPush);
    }

    public static List<ModelReport> getSearchReport(final AppDatabase db, String query) {
        String queryString = "%" + query + "%";
        // Wildcard wrapping again, here for the report search.
        return db.getReportDao().getSearchReport(queryString);
    }

    public static List<ModelReport> getSubmittedReport(AppDatabase db, int push_status) {
        return db.getReportDao().getSubmittedReport(push_status);
    }

    public static List<ModelReport> getSubmittedDayWiseReport(AppDatabase db, String dayNumber, String monthNumber, String year, int isPush) {
        return db.getReportDao().getSubmittedDayWiseReport(dayNumber, monthNumber, year, isPush);
    }

    public static String getTodayDoctorCount(final AppDatabase db, String dayNumber, String monthNumber, String year) {
        // The count is returned as the DAO's String, not parsed to a number.
        return db.getReportDao().getTodayCount(dayNumber, monthNumber, year);
    }

    public static List<ModelReport> getReport(final AppDatabase db) {
        return db.getReportDao().getReport();
    }

    public static void insertAllReport(final AppDatabase db, List<ModelReport> list) {
        db.getReportDao().insertAllReport(list);
    }

    public static void deleteAllReport(final AppDatabase db) {
        db.getReportDao().deleteAllReport();
    }

    public static void updateReport(AppDatabase db, int status, String mReportId) {
        db.getReportDao().updateReport(status, mReportId);
    }

    public static void deleteReportDB(AppDatabase db, String mReportId) {
        db.getReportDao().deleteReportDB(mReportId);
    }

    public static ModelReport getReportStatus(AppDatabase db, String doctorId, String productCode) {
        // DateUtil returns today's date as an array read as day, month and year at indices 0, 1
        // and 2, matching the dd/MM/yyyy pattern, so the report lookup is limited to today.
        String[] formattedToday = DateUtil.getTodaysDate("dd/MM/yyyy");
        return db.getReportDao().getReportStatus(formattedToday[0], formattedToday[1], formattedToday[2], doctorId, productCode);
    }

    public static int getDraftCount(AppDatabase db, String endDate, String startDate, int isPush) {
        // End date comes before start date in both this signature and the DAO call, so callers
        // must pass them in that order.
        return db.getReportDao().getDraftCount(endDate, startDate, isPush);
    }

    public static List<ModelReport> getDraft(AppDatabase db, String endDate, String startDate, int isPush) {
        return db.getReportDao().getDraft(endDate, startDate, isPush);
    }

    public static int getDraftCount(AppDatabase db, int draft) {
        // This overload takes only a draft flag and calls getOnlyDraftCount, with no date range.
        return db.getReportDao().getOnlyDraftCount(draft);
    }

    /*Content Table*/
    public static void insertContent(AppDatabase db, ModelContent modelContent) {
        db.getContentDao().insertContent(modelContent);
    }

    public static String getContent(final AppDatabase db, String productCode) {
        // The DAO gives null when no content row matches the product code.
        String count = db.getContentDao().getPage(productCode);
        // The null test runs first so equals is never called on null; a missing or blank page
        // count yields "0", e.g. an unknown product code returns "0".
        if (count == null || count.equals(""))
            return "0";
        else
            return count;
    }

    public static void deletePage(final AppDatabase db, String productCode) {
        db.getContentDao().deletePage(productCode);
    }

    public static String getPDFContent(final AppDatabase db, String productCode) {
        return db.getContentDao().getPDFContent(productCode);
    }

    public static List<ModelContent> getAllContent(AppDatabase db) {
        return db.getContentDao().getAllContent();
    }

    /*DoctorCount Table*/
    public static void insertDoctorCount(final AppDatabase db, List<Datum> list) {
        db.getDoctorCountDao().insertDoctorCount(list);
    }

    public static void deleteAllDoctorCount(final AppDatabase db) {
        db.getDoctorCountDao().deleteAllDoctorCount();
    }

    public static List<Datum> getAllDoctorCount(AppDatabase db) {
        return db.getDoctorCountDao().getAllDoctorCount();
    }

    public static String getDoctorDayCount(AppDatabase db, String dayNumber) {
        // The day number is forwarded as a string and the count comes back as the DAO's String.
        return db.getDoctorCountDao().getDoctorDayCount(dayNumber);
    }

    /*PWDS table*/
    public static void insertPWDS(final AppDatabase db, List<DetailList> list) {
        db.getPwdsDao().insertPWDS(list);
    }

    public static List<DetailList> getAllPWDS(final AppDatabase db) {
        return db.getPwdsDao().getAllPWDS();
    }

    public static List<String> getDoctorWiseProduct(AppDatabase db, String doctorId) {
        // Returns the product codes the PWDS table links to this doctor id.
        return db.getPwdsDao().getDoctorWiseProduct(doctorId);
    }

    public static void deleteAllPWDS(final AppDatabase db) {
        db.getPwdsDao().deleteAllPWDS();
    }


    /*All Table*/
    public static void clearAllData(final AppDatabase db, Activity activity) {
        // Doctor, product, report, user, doctor-count, tracker and PWDS tables are emptied;
        // content rows are not among the tables cleared here.
        deleteAllDoctor(db);
        deleteAllProduct(db);
        deleteAllReport(db);
        deleteUser(db);
        deleteAllDoctorCount(db);
        deleteTracker(db);
        // All keys in the app's private preferences file are removed; apply writes the change in
        // the background rather than blocking.
        activity.getSharedPreferences(MPreference.KEY_EDETAILING, Context.MODE_PRIVATE).edit().clear().apply();
        // PWDS rows are deleted after the preferences are cleared, still before any activity
        // change.
        deleteAllPWDS(db);
        // The current activity is finished and LoginActivity started, then finishAffinity removes
        // the remaining activities in the task so the back button cannot return to screens from
        // the cleared session.
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finishAffinity();
    }

}
