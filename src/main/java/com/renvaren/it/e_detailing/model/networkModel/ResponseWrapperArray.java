/*
 * Generic Gson model for a reply with "Status", "Message" and a "Data" array of T.
 */
package com.renvaren.it.e_detailing.model.networkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseWrapperArray<T> {

    @SerializedName("Status")
    @Expose
    private boolean status;

    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * Gson fills T only when it is given the full parameterized type; otherwise the elements
     * arrive as generic maps.
     */
    @SerializedName("Data")
    @Expose
    private List<T> data;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
