/*
 * Groups one product code with its list of DetailList entries, taken from the JSON key
 * "DetailList", plus a uid that is only read in.
 */
package com.renvaren.it.e_detailing.model.dataModel.pwds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterList {

    @SerializedName("ProductCode")
    @Expose
    private String productCode;
    /**
     * Starts null and stays null when the JSON lacks "DetailList", so callers must check it before
     * iterating.
     */
    @SerializedName("DetailList")
    @Expose
    private List<DetailList> detailList = null;

    @Expose(serialize = false, deserialize = true)
    private int uid;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public List<DetailList> getDetailList() {
        return detailList;
    }

    /**
     * Stores the given list reference as-is, so later changes to that list show through
     * getDetailList.
     */
    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
