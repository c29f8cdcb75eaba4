/*
 * Gathers one report record: user identity and token, doctor and product codes, rating answers,
 * location and timing, almost all held as strings, plus a sendEmail flag. Annotated fields map to
 * the JSON keys given in @SerializedName. A few fields carry no Gson annotations and are dropped
 * whenever Gson is built to require @Expose. Accessors only read or assign fields; nothing is
 * parsed, validated or derived.
 */
package com.renvaren.it.e_detailing.model.dataModel.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization uses one computed from the class
 * structure; adding, removing or retyping a field changes it and breaks reading older serialized
 * copies.
 */
public class ModelReport implements Serializable {

    /**
     * Lowercase key "email" differs in case from the capitalized keys used by the other fields,
     * and JSON key matching is case-sensitive.
     */
    @SerializedName("email")
    @Expose
    private String email;
    private int isPush;
    @SerializedName("Usertoken")
    @Expose
    private String Usertoken;
    @SerializedName("Userid")
    @Expose
    private String Userid;

    /**
     * The key is spelled "MPGoup" exactly; the getter and setter are getMpGoup and setMpGoup, so
     * changing this string changes which JSON key is read and written.
     */
    @SerializedName("MPGoup")
    @Expose
    private String MPGoup;

    @SerializedName("DoctorID")
    @Expose
    private String DoctorID;

    @SerializedName("DoctorCount")
    @Expose
    private String DoctorCount;

    private String DoctorName;

    private String DoctorEmail;

    private String ProductName;

    @SerializedName("ProductCode")
    @Expose
    private String ProductCode;

    @SerializedName("Feedback")
    @Expose
    private String Feedback;

    @SerializedName("Location")
    @Expose
    private String Location;

    @SerializedName("TrackingTime")
    @Expose
    private String TrackingTime;

    /**
     * Day, month and year are three separate strings rather than a date, and nothing here checks
     * that they are numeric or form a valid date.
     */
    @SerializedName("DayNumber")
    @Expose
    private String DayNumber;

    @SerializedName("MonthNumber")
    @Expose
    private String MonthNumber;

    @SerializedName("Year")
    @Expose
    private String Year;

    /**
     * This and the other answer fields down to ProductRate are free-form strings; no range,
     * allowed value or format is enforced by this class.
     */
    @SerializedName("MPORate")
    @Expose
    private String MPORate;

    @SerializedName("AnSl")
    @Expose
    private String AnSl;

    /**
     * Coordinates are kept as text, so their precision is whatever string the caller supplied;
     * nothing converts them to numbers.
     */
    @SerializedName("Latitude")
    @Expose
    private String Latitude;

    @SerializedName("Longitude")
    @Expose
    private String Longitude;

    @SerializedName("Address")
    @Expose
    private String Address;

    /**
     * TrackingDateTime is independent of TrackingTime; setting one never updates the other.
     */
    @SerializedName("TrackingDateTime")
    @Expose
    private String TrackingDateTime;

    @SerializedName("Comments")
    @Expose
    private String Comments;

    @SerializedName("IsDocAllow")
    @Expose
    private String IsDocAllow;

    @SerializedName("ScientificContent")
    @Expose
    private String ScientificContent;

    @SerializedName("QualityProduct")
    @Expose
    private String QualityProduct;

    @SerializedName("AvailabilityProduct")
    @Expose
    private String AvailabilityProduct;

    @SerializedName("Price")
    @Expose
    private String Price;

    @SerializedName("Presentation")
    @Expose
    private String Presentation;

    @SerializedName("Status")
    @Expose
    private String Status;

    @SerializedName("Overall")
    @Expose
    private String Overall;

    @SerializedName("RxLevel")
    @Expose
    private String RxLevel;

    @SerializedName("PromotionTime")
    @Expose
    private String PromotionTime;

    @SerializedName("ProductRate")
    @Expose
    private String ProductRate;

    /**
     * As a String field, any JSON placed here is written as one escaped string value inside the
     * outer JSON, not as a nested object.
     */
    @SerializedName("JsonString")
    @Expose
    private String JsonString;

    /**
     * A primitive boolean: it reads as false when "SendEmail" is missing and is always written,
     * unlike null String fields, which Gson leaves out unless serializeNulls is enabled.
     */
    @SerializedName("SendEmail")
    @Expose
    private boolean sendEmail;

    /**
     * uid and uniqueId have no annotations; uid is 0 and uniqueId null until set.
     */
    private int uid;
    private String uniqueId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getIsPush() {
        return isPush;
    }

    public void setIsPush(int isPush) {
        this.isPush = isPush;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getDoctorID() {
        return DoctorID;
    }

    public void setDoctorID(String doctorID) {
        DoctorID = doctorID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getFeedback() {
        return Feedback;
    }

    public void setFeedback(String feedback) {
        Feedback = feedback;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getTrackingTime() {
        return TrackingTime;
    }

    /**
     * Stores its argument into TrackingTime, whatever the parameter is called.
     */
    public void setTrackingTime(String tiackingTime) {
        TrackingTime = tiackingTime;
    }

    public String getDayNumber() {
        return DayNumber;
    }

    public void setDayNumber(String dayNumber) {
        DayNumber = dayNumber;
    }

    public String getMonthNumber() {
        return MonthNumber;
    }

    public void setMonthNumber(String monthNumber) {
        MonthNumber = monthNumber;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getUsertoken() {
        return Usertoken;
    }

    public void setUsertoken(String usertoken) {
        Usertoken = usertoken;
    }

    public String getUserid() {
        return Userid;
    }

    public void setUserid(String userid) {
        Userid = userid;
    }

    /**
     * The accessor name casing differs from the field and key MPGoup, but it reads and writes that
     * same field.
     */
    public String getMpGoup() {
        return MPGoup;
    }

    public void setMpGoup(String mpGoup) {
        MPGoup = mpGoup;
    }

    public String getMPORate() {
        return MPORate;
    }

    public void setMPORate(String MPORate) {
        this.MPORate = MPORate;
    }

    public String getAnSl() {
        return AnSl;
    }

    public void setAnSl(String anSl) {
        AnSl = anSl;
    }

    public String getPromotionTime() {
        return PromotionTime;
    }

    public void setPromotionTime(String promotionTime) {
        PromotionTime = promotionTime;
    }

    public String getProductRate() {
        return ProductRate;
    }

    public void setProductRate(String productRate) {
        ProductRate = productRate;
    }

    public String getDoctorEmail() {
        return DoctorEmail;
    }

    public void setDoctorEmail(String doctorEmail) {
        DoctorEmail = doctorEmail;
    }

    public String getDoctorCount() {
        return DoctorCount;
    }

    public void setDoctorCount(String doctorCount) {
        DoctorCount = doctorCount;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getTrackingDateTime() {
        return TrackingDateTime;
    }

    public void setTrackingDateTime(String trackingDateTime) {
        TrackingDateTime = trackingDateTime;
    }

    public String getComments() {
        return Comments;
    }

    public void setComments(String comments) {
        Comments = comments;
    }

    public String getIsDocAllow() {
        return IsDocAllow;
    }

    public void setIsDocAllow(String isDocAllow) {
        IsDocAllow = isDocAllow;
    }

    public String getScientificContent() {
        return ScientificContent;
    }

    public void setScientificContent(String scientificContent) {
        ScientificContent = scientificContent;
    }

    public String getQualityProduct() {
        return QualityProduct;
    }

    public void setQualityProduct(String qualityProduct) {
        QualityProduct = qualityProduct;
    }

    public String getAvailabilityProduct() {
        return AvailabilityProduct;
    }

    public void setAvailabilityProduct(String availabilityProduct) {
        AvailabilityProduct = availabilityProduct;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getPresentation() {
        return Presentation;
    }

    public void setPresentation(String presentation) {
        Presentation = presentation;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getOverall() {
        return Overall;
    }

    public void setOverall(String overall) {
        Overall = overall;
    }

    public String getRxLevel() {
        return RxLevel;
    }

    public void setRxLevel(String rxLevel) {
        RxLevel = rxLevel;
    }

    public String getJsonString() {
        return JsonString;
    }

    public void setJsonString(String jsonString) {
        JsonString = jsonString;
    }

    /**
     * The is-prefix follows the boolean getter convention; it simply returns sendEmail.
     */
    public boolean isSendEmail() {
        return sendEmail;
    }

    public void setSendEmail(boolean sendEmail) {
        this.sendEmail = sendEmail;
    }

    /**
     * Lists every field, including Usertoken and email, so any log of a report also records those
     * values.
     */
    @Override
    public String toString() {
        return "ModelReport{" +
                "uid=" + uid +
                ", uniqueId='" + uniqueId + '\'' +
                ", Usertoken='" + Usertoken + '\'' +
                ", Userid='" + Userid + '\'' +
                ", MPGoup='" + MPGoup + '\'' +
                ", DoctorID='" + DoctorID + '\'' +
                ", DoctorCount='" + DoctorCount + '\'' +
                ", DoctorName='" + DoctorName + '\'' +
                ", DoctorEmail='" + DoctorEmail + '\'' +
                ", ProductName='" + ProductName + '\'' +
                ", ProductCode='" + ProductCode + '\'' +
                ", Feedback='" + Feedback + '\'' +
                ", Location='" + Location + '\'' +
                ", TrackingTime='" + TrackingTime + '\'' +
                ", DayNumber='" + DayNumber + '\'' +
                ", MonthNumber='" + MonthNumber + '\'' +
                ", Year='" + Year + '\'' +
                ", isPush=" + isPush +
                ", MPORate='" + MPORate + '\'' +
                ", AnSl='" + AnSl + '\'' +
                ", Latitude='" + Latitude + '\'' +
                ", Longitude='" + Longitude + '\'' +
                ", Address='" + Address + '\'' +
                ", TrackingDateTime='" + TrackingDateTime + '\'' +
                ", Comments='" + Comments + '\'' +
                ", IsDocAllow='" + IsDocAllow + '\'' +
                ", ScientificContent='" + ScientificContent + '\'' +
                ", QualityProduct='" + QualityProduct + '\'' +
                ", AvailabilityProduct='" + AvailabilityProduct + '\'' +
                ", Price='" + Price + '\'' +
                ", Presentation='" + Presentation + '\'' +
                ", Status='" + Status + '\'' +
                ", Overall='" + Overall + '\'' +
                ", RxLevel='" + RxLevel + '\'' +
                ", PromotionTime='" + PromotionTime + '\'' +
                ", ProductRate='" + ProductRate + '\'' +
                ", email='" + email + '\'' +
                ", JsonString='" + JsonString + '\'' +
                ", sendEmail=" + sendEmail +
                '}';
    }
}
