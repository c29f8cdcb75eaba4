/*
 * Holds one doctor's detailing status as read from JSON keys "DoctorID" and "DetailStatus",
 * alongside a product code and an inbound-only uid. The accessors do no checks.
 */
package com.renvaren.it.e_detailing.model.dataModel.pwds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailList {

    @SerializedName("DoctorID")
    @Expose
    private String doctorID;
    @SerializedName("DetailStatus")
    @Expose
    private String detailStatus;
    private String productCode;

    /**
     * Read in under "uid" but not written; 0 when absent.
     */
    @Expose(serialize = false, deserialize = true)
    private int uid;

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getDetailStatus() {
        return detailStatus;
    }

    public void setDetailStatus(String detailStatus) {
        this.detailStatus = detailStatus;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String toString() {
        return "DetailList{" +
                "uid=" + uid +
                ", doctorID='" + doctorID + '\'' +
                ", detailStatus='" + detailStatus + '\'' +
                ", productCode='" + productCode + '\'' +
                '}';
    }
}
