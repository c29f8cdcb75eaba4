/*
 * Gson model for a reply with "Status", "Message" and a "Data" list of Datum entries.
 */
package com.renvaren.it.e_detailing.model.dataModel.doctorCount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DoctorCount {

    @SerializedName("Status")
    @Expose
    private boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    /**
     * Stays null when the reply has no "Data" key.
     */
    @SerializedName("Data")
    @Expose
    private List<Datum> data = null;

    public boolean getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }
}
