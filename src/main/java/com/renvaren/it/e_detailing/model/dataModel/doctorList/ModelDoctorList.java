/*
 * Gson model for one doctor record that maps eleven capitalised JSON keys onto string fields, plus
 * an int uid that Gson matches by its field name. Every field has a plain getter and setter, so
 * the object can be filled by Gson or by hand.
 */
package com.renvaren.it.e_detailing.model.dataModel.doctorList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelDoctorList {

    @SerializedName("DoctorID")
    @Expose
    private String doctorID;
    @SerializedName("DoctorName")
    @Expose
    private String doctorName;
    /**
     * Several Java names differ from their keys: doctorEmail reads "Email" and institutionName
     * reads "InstituteName". Renaming a field leaves the JSON unchanged, but editing an annotation
     * value changes which key is read.
     */
    @SerializedName("Email")
    @Expose
    private String doctorEmail;
    @SerializedName("InstituteName")
    @Expose
    private String institutionName;
    @SerializedName("Phone")
    @Expose
    private String phone;
    @SerializedName("ShiftName")
    @Expose
    private String shiftName;
    @SerializedName("Specialization")
    @Expose
    private String specializationName;
    /**
     * The key is spelled "Dgree" and must match the JSON exactly, or the field stays null.
     */
    @SerializedName("Dgree")
    @Expose
    private String dgreeName;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Potential")
    @Expose
    private String potential;
    @SerializedName("MpGroup")
    @Expose
    private String mpGroup;

    /**
     * These flags apply only under a Gson built with excludeFieldsWithoutExposeAnnotation, where
     * uid is read from a "uid" key but never written. A default Gson reads and writes it like any
     * other field. It stays 0 until set.
     */
    @Expose(serialize = false, deserialize = true)
    private int uid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getDoctorID() {
        return doctorID;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorEmail() {
        return doctorEmail;
    }

    public void setDoctorEmail(String doctorEmail) {
        this.doctorEmail = doctorEmail;
    }

    public String getInstitutionName() {
        return institutionName;
    }

    public void setInstitutionName(String institutionName) {
        this.institutionName = institutionName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getSpecializationName() {
        return specializationName;
    }

    public void setSpecializationName(String specializationName) {
        this.specializationName = specializationName;
    }

    public String getDgreeName() {
        return dgreeName;
    }

    public void setDgreeName(String dgreeName) {
        this.dgreeName = dgreeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPotential() {
        return potential;
    }

    public void setPotential(String potential) {
        this.potential = potential;
    }

    public String getMpGroup() {
        return mpGroup;
    }

    public void setMpGroup(String mpGroup) {
        this.mpGroup = mpGroup;
    }
}
