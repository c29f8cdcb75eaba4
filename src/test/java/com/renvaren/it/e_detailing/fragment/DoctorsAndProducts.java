/*
 * Seeds the Room database and the system settings for fragment tests. store() writes three
 * doctors, links two of them to one product each, and adds three products whose download flags
 * depend on its argument. location() switches the secure location mode on or off. reported() adds
 * a report dated today. Each helper is static and works only on the database or context it is
 * given.
 */
package com.renvaren.it.e_detailing.fragment;

import android.content.Context;
import android.provider.Settings;

import com.renvaren.it.e_detailing.database.roomDatabase.AppDatabase;
import com.renvaren.it.e_detailing.database.roomDatabase.DatabaseInitializer;
import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;
import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;
import com.renvaren.it.e_detailing.model.dataModel.pwds.DetailList;
import com.renvaren.it.e_detailing.model.dataModel.report.ModelReport;
import com.renvaren.it.e_detailing.utills.DateUtil;

import java.util.ArrayList;
import java.util.List;

/* The state that the dashboard's syncs and eProduct leave for eDoctor and eDetailing */
final class DoctorsAndProducts {

    /**
     * The private constructor means the class has static helpers only and is never instantiated.
     */
    private DoctorsAndProducts() {
    }

    /* the seed's three doctors; D001 gets Glucolin (P002), D002 Neurovit (P003); Cardiprin and Glucolin downloaded */
    static void store(AppDatabase db, boolean downloaded) {
        List<ModelDoctorList> doctors = new ArrayList<>();
        // Each row holds an ID, name, address, degree and the local part of an email; the same
        // domain is appended to every email.
        for (String[] d : new String[][]{{"D001", "Dr. Ayesha Khan", "12 Lake Road", "MBBS, FCPS", "ayesha"},
                {"D002", "Dr. Imran Hossain", "4 Park Street", "MBBS", "imran"}, {"D003", "Dr. Nusrat Jahan", "9 Hill View", "MBBS, MD", "nusrat"}}) {
            ModelDoctorList doctor = new ModelDoctorList();
            doctor.setDoctorID(d[0]);
            doctor.setDoctorName(d[1]);
            doctor.setAddress(d[2]);
            doctor.setDgreeName(d[3]);
            doctor.setDoctorEmail(d[4] + "@clinic.example");
            doctors.add(doctor);
        }
        DatabaseInitializer.insertAllDoctor(db, doctors);
        List<DetailList> pwds = new ArrayList<>();
        // D003 gets no link row, so it has no assigned product.
        for (String[] row : new String[][]{{"D001", "P002"}, {"D002", "P003"}}) {
            DetailList detail = new DetailList();
            detail.setDoctorID(row[0]);
            detail.setProductCode(row[1]);
            pwds.add(detail);
        }
        DatabaseInitializer.insertPWDS(db, pwds);
        List<ModelProductList> products = new ArrayList<>();
        for (String[] p : new String[][]{{"P001", "Cardiprin"}, {"P002", "Glucolin"}, {"P003", "Neurovit"}}) {
            ModelProductList product = new ModelProductList();
            product.setProductCode(p[0]);
            product.setProductName(p[1]);
            // When downloaded is true, P001 and P002 are marked downloaded and P003 is not; when
            // it is false, none of them are.
            product.setIsDownloaded(downloaded && !p[0].equals("P003") ? 1 : 0);
            products.add(product);
        }
        DatabaseInitializer.addProduct(db, products);
    }

    static void location(Context context, boolean on) {
        // Turning location on writes high-accuracy mode, and turning it off writes the off mode.
        Settings.Secure.putInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE,
                on ? Settings.Secure.LOCATION_MODE_HIGH_ACCURACY : Settings.Secure.LOCATION_MODE_OFF);
    }

    /* today's report for a doctor and product, as the feedback form stores it */
    static void reported(AppDatabase db, String doctorId, String productCode, int isPush) {
        // The three parts are read as day, month and year, in the order of the pattern.
        String[] today = DateUtil.getTodaysDate("dd/MM/yyyy");
        ModelReport report = new ModelReport();
        // The ID joins the doctor, the product and the push flag, so D001, P002 and 0 give
        // "D001P0020". This lets the same pair be stored once pushed and once as a draft.
        report.setUniqueId(doctorId + productCode + isPush);
        report.setDoctorID(doctorId);
        report.setProductCode(productCode);
        report.setDayNumber(today[0]);
        report.setMonthNumber(today[1]);
        report.setYear(today[2]);
        report.setIsPush(isPush);
        DatabaseInitializer.addReport(db, report);
    }
}
