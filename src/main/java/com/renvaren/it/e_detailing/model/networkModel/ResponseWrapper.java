/*
 * Reads the "Status" and "Message" keys of a server reply; only the status has a getter.
 */
package com.renvaren.it.e_detailing.model.networkModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseWrapper {

    @SerializedName("Status")
    @Expose
    private boolean status;

    @SerializedName("Message")
    @Expose
    private String message;

    public boolean getStatus() {
        return status;
    }
}
