/*
 * Gson model whose eight fields are filled one by one through setters. With no getters, the values
 * leave the object only through Gson serialization or toString.
 */
package com.renvaren.it.e_detailing.model.dataModel.email;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelEmail {

    /**
     * A default Gson leaves out fields that are still null, so unset values are missing from the
     * JSON instead of being sent as null.
     */
    @SerializedName("Userid")
    @Expose
    private String userid;
    @SerializedName("Usertoken")
    @Expose
    private String usertoken;
    @SerializedName("DoctorID")
    @Expose
    private String doctorID;
    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    @SerializedName("Recipient")
    @Expose
    private String recipient;
    @SerializedName("Subject")
    @Expose
    private String subject;
    @SerializedName("Body")
    @Expose
    private String body;
    @SerializedName("FilePath")
    @Expose
    private String filePath;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public void setDoctorID(String doctorID) {
        this.doctorID = doctorID;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Leaves out usertoken and body, so logging this object does not print them.
     */
    @Override
    public String toString() {
        return "ModelEmail{" +
                "userid='" + userid + '\'' +
                ", doctorID='" + doctorID + '\'' +
                ", productCode='" + productCode + '\'' +
                ", recipient='" + recipient + '\'' +
                ", subject='" + subject + '\'' +
                ", filePath='" + filePath + '\'' +
                '}';
    }
}
