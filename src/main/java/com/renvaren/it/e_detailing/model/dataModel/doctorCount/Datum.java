/*
 * Holds one per-day doctor count as read from JSON keys "DayNumber" and "DoctorCount". Both values
 * are kept as raw strings, and an int uid is filled in when reading but never written back out.
 */
package com.renvaren.it.e_detailing.model.dataModel.doctorCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {

    /**
     * Stays text: nothing here checks that the day or count is numeric, and a missing key leaves
     * null.
     */
    @SerializedName("DayNumber")
    @Expose
    private String dayNumber;
    @SerializedName("DoctorCount")
    @Expose
    private String doctorCount;

    /**
     * Read from JSON under key "uid" but left out when writing; stays 0 if the key is absent.
     */
    @Expose(serialize = false, deserialize = true)
    private int uid;

    public String getDayNumber() {
        return dayNumber;
    }

    public void setDayNumber(String dayNumber) {
        this.dayNumber = dayNumber;
    }

    public String getDoctorCount() {
        return doctorCount;
    }

    public void setDoctorCount(String doctorCount) {
        this.doctorCount = doctorCount;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "Datum{" +
                "uid=" + uid +
                ", dayNumber='" + dayNumber + '\'' +
                ", doctorCount='" + doctorCount + '\'' +
                '}';
    }
}
