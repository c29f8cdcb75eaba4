/*
 * Gson model for a reply whose "Data" object wraps a "MasterList" array.
 */
package com.renvaren.it.e_detailing.model.dataModel.pwds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelPWDS {

    @SerializedName("Status")
    @Expose
    private boolean status;
    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("Data")
    @Expose
    private Data data;

    public boolean getStatus() {
        return status;
    }

    /**
     * getData is null when the reply has no "Data" key, and getMasterList is null when
     * "MasterList" is missing, so reading the list needs a check at each level.
     */
    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("MasterList")
        @Expose
        private List<MasterList> masterList = null;

        public List<MasterList> getMasterList() {
            return masterList;
        }
    }
}
