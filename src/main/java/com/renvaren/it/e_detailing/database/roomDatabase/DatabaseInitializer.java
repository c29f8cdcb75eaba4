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

public class DatabaseInitializer {

    /*Product Table*/
    public static void addProduct(final AppDatabase db, List<ModelProductList> list) {
        db.getEDao().insertAll(list);
    }

    public static void delete(final AppDatabase db, String productCode) {
        db.getEDao().delete(productCode);
    }

    public static int getCountProduct(final AppDatabase db) {
        int count = db.getEDao().getCountProduct();
        return count;
    }

    public static int getDownloadProductCount(final AppDatabase db) {
        int count = db.getEDao().getDownloadProductCount();
        return count;
    }

    public static List<ModelProductList> getSearchProduct(final AppDatabase db, String query) {
        String queryString = "%" + query + "%";
        List<ModelProductList> list = db.getEDao().getSearchProduct(queryString);
        return list;
    }

    public static List<ModelProductList> getDownloadProduct(final AppDatabase db) {
        List<ModelProductList> list = db.getEDao().getDownloadProduct();
        return list;
    }

    public static void deleteAllProduct(final AppDatabase db) {
        db.getEDao().deleteAllProduct();
    }

    public static List<String> getAllProductCode(AppDatabase db) {
        List<String> list = db.getEDao().getAllProductCode();
        return list;
    }

    public static void updateProduct(AppDatabase db, int status, String productCode) {
        db.getEDao().updateProduct(status, productCode);
    }

    public static int getDownloadProductStatus(AppDatabase db, String productCode) {
        return db.getEDao().getDownloadProduct(productCode);
    }

    public static ModelProductList getProductName(AppDatabase db, String productCode) {
        ModelProductList modelProductList = db.getEDao().getProductName(productCode);
        return modelProductList;
    }

    /*this is use to get all product which contain PWS value*/
    public static List<ModelProductList> getAllProductPWDS(AppDatabase db, String doctorId) {
        List<ModelProductList> list = db.getEDao().getAllProductPWDS(doctorId);
        return list;
    }

    /*Tracker Table*/
    public static void insertMenuDataFirstTime(AppDatabase db, Context context) {

        String[] menuName = context.getResources().getStringArray(R.array.menu_name);
        List<MenuUpdateModelTracker> trackerList = new ArrayList<>();
        for (int k = 0; k < menuName.length; k++) {
            MenuUpdateModelTracker modelTracker = new MenuUpdateModelTracker();
            modelTracker.setMenuID(k);
            modelTracker.setMenuName(menuName[k]);
            modelTracker.setDateTime(DateFormat.format("hh:mm a", new java.util.Date()).toString());
            modelTracker.setMenuItemTotal(0);
            modelTracker.setUpdatedAt("00:00");
            trackerList.add(modelTracker);
        }
        db.getTrackerDao().insertMenuData(trackerList);
    }

    public static List<MenuUpdateModelTracker> getMenuUpdate(AppDatabase db, String menuName) {
        List<MenuUpdateModelTracker> trackerList = db.getTrackerDao().getMenuTracker();
        return trackerList;
    }

    public static String updateTime(AppDatabase db, String menuId) {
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
        List<ModelDoctorList> list = db.getDoctorDao().getAllDoctor();
        return list;
    }

    public static List<ModelDoctorList> getSearchDoctor(final AppDatabase db, String query) {
        String queryString = "%" + query + "%";
        List<ModelDoctorList> list = db.getDoctorDao().getSearchDoctor(queryString);
        return list;
    }

    public static ModelDoctorList getDoctorDetails(final AppDatabase db, String doctorId) {
        ModelDoctorList list = db.getDoctorDao().getDoctorDetails(doctorId);
        return list;
    }

    public static String getDoctorNameByID(final AppDatabase db, String id) {
        return db.getDoctorDao().getDoctorNameByID(id);
    }

    public static String getDoctorEmailByID(final AppDatabase db, String id) {
        return db.getDoctorDao().getDoctorEmailByID(id);
    }


    public static int getCountDoctor(AppDatabase db) {
        int countDoctor = db.getDoctorDao().getCountDoctor();
        return countDoctor;
    }

    /*User Table*/
    public static void deleteUser(final AppDatabase db) {
        db.getUserDao().deleteAllUser();
    }

    public static void insertUser(final AppDatabase db, ModelUser modelUser) {
        db.getUserDao().insertUser(modelUser);
    }

    public static void getUpdated(final AppDatabase db, String userId, String updatedPassword) {
        db.getUserDao().updatePassword(updatedPassword, userId);
    }

    public static ModelUser getUser(final AppDatabase db) {
        ModelUser modelUser = db.getUserDao().getUser();
        return modelUser;
    }

    /*Report Table*/
    public static void addReport(final AppDatabase db, ModelReport report) {
        db.getReportDao().insertReport(report);
    }

    public static void deleteReport(AppDatabase db, String reportId) {
        db.getReportDao().deleteReport(reportId);
    }

    public static int getCountReport(final AppDatabase db) {
        int count = db.getReportDao().getCountReport();
        return count;
    }

    public static int getPushReportCount(final AppDatabase db) {
        int count = db.getReportDao().getPushReportCount();
        return count;
    }

    public static int getReportCount(final AppDatabase db, String dayNumber, String monthNumber, String year, String isPush) {
        int count = db.getReportDao().getReportCount(dayNumber, monthNumber, year, isPush);
        return count;
    }

    public static List<ModelReport> getSearchReport(final AppDatabase db, String query) {
        String queryString = "%" + query + "%";
        List<ModelReport> list = db.getReportDao().getSearchReport(queryString);
        return list;
    }

    public static List<ModelReport> getSubmittedReport(AppDatabase db, int push_status) {
        List<ModelReport> list = db.getReportDao().getSubmittedReport(push_status);
        return list;
    }

    public static List<ModelReport> getSubmittedDayWiseReport(AppDatabase db, String dayNumber, String monthNumber, String year, int isPush) {
        List<ModelReport> list = db.getReportDao().getSubmittedDayWiseReport(dayNumber, monthNumber, year, isPush);
        return list;
    }

    public static String getTodayDoctorCount(final AppDatabase db, String dayNumber, String monthNumber, String year) {
        String count = db.getReportDao().getTodayCount(dayNumber, monthNumber, year);
        return count;
    }

    public static List<ModelReport> getReport(final AppDatabase db) {
        List<ModelReport> list = db.getReportDao().getReport();
        return list;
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
        String[] formattedToday = DateUtil.getTodaysDate("dd/MM/yyyy");
        ModelReport list = db.getReportDao().getReportStatus(formattedToday[0], formattedToday[1], formattedToday[2], doctorId, productCode);
        return list;
    }

    public static int getDraftCount(AppDatabase db, String endDate, String startDate, int isPush) {
        return db.getReportDao().getDraftCount(endDate, startDate, isPush);
    }

    public static List<ModelReport> getDraft(AppDatabase db, String endDate, String startDate, int isPush) {
        return db.getReportDao().getDraft(endDate, startDate, isPush);
    }

    public static int getDraftCount(AppDatabase db, int draft) {
        return db.getReportDao().getOnlyDraftCount(draft);
    }

    /*Content Table*/
    public static void insertContent(AppDatabase db, ModelContent modelContent) {
        db.getContentDao().insertContent(modelContent);
    }

    public static String getContent(final AppDatabase db, String productCode) {
        String count = db.getContentDao().getPage(productCode);
        if (count == null || count.equals(""))
            return "0";
        else
            return count;
    }

    public static void deletePage(final AppDatabase db, String productCode) {
        db.getContentDao().deletePage(productCode);
    }

    public static String getPDFContent(final AppDatabase db, String productCode) {
        String count = db.getContentDao().getPDFContent(productCode);
        return count;
    }

    public static List<ModelContent> getAllContent(AppDatabase db) {
        List<ModelContent> list = db.getContentDao().getAllContent();
        return list;
    }

    /*DoctorCount Table*/
    public static void insertDoctorCount(final AppDatabase db, List<Datum> list) {
        db.getDoctorCountDao().insertDoctorCount(list);
    }

    public static void deleteAllDoctorCount(final AppDatabase db) {
        db.getDoctorCountDao().deleteAllDoctorCount();
    }

    public static List<Datum> getAllDoctorCount(AppDatabase db) {
        List<Datum> list = db.getDoctorCountDao().getAllDoctorCount();
        return list;
    }

    public static String getDoctorDayCount(AppDatabase db, String dayNumber) {
        String list = db.getDoctorCountDao().getDoctorDayCount(dayNumber);
        return list;
    }

    /*PWDS table*/
    public static void insertPWDS(final AppDatabase db, List<DetailList> list) {
        db.getPwdsDao().insertPWDS(list);
    }

    public static List<DetailList> getAllPWDS(final AppDatabase db) {
        List<DetailList> list = db.getPwdsDao().getAllPWDS();
        return list;
    }

    public static List<String> getDoctorWiseProduct(AppDatabase db, String doctorId) {
        List<String> list = db.getPwdsDao().getDoctorWiseProduct(doctorId);
        return list;
    }

    public static void deleteAllPWDS(final AppDatabase db) {
        db.getPwdsDao().deleteAllPWDS();
    }


    /*All Table*/
    public static void clearAllData(final AppDatabase db, Activity activity) {
        deleteAllDoctor(db);
        deleteAllProduct(db);
        deleteAllReport(db);
        deleteUser(db);
        deleteAllDoctorCount(db);
        deleteTracker(db);
        activity.getSharedPreferences(MPreference.KEY_EDETAILING, Context.MODE_PRIVATE).edit().clear().apply();
        deleteAllPWDS(db);
        activity.finish();
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finishAffinity();
    }

}
