/*
 * Describes one product entry from JSON, with code, name, generic name and pack size as strings,
 * plus two int flags and an inbound-only uid. The flags carry no @SerializedName, so under Gson's
 * default naming they map to keys equal to their field names. It is Serializable, and its toString
 * yields only the product code.
 */
package com.renvaren.it.e_detailing.model.dataModel.productModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelProductList implements Serializable {

    /**
     * Fixed stream version for Java serialization; keep it in step with any incompatible field
     * change.
     */
    private static final long serialVersionUID = -2586801350478272903L;

    @Expose
    @SerializedName("ProductCode")
    private String productCode;

    @Expose
    @SerializedName("ProductName")
    private String productName;

    /**
     * deserialize = true is already the default, and serialize stays true, so this field is both
     * written and read under "isDownloaded"; an int, it is 0 when the key is missing.
     */
    @Expose(deserialize = true)
    private int isDownloaded;

    /**
     * Like isDownloaded, it is written and read under "needUpdated" and is 0 when absent.
     */
    @Expose(deserialize = true)
    private int needUpdated;

    @Expose
    @SerializedName("GenericName")
    private String genericName;

    @Expose
    @SerializedName("PackSize")
    private String packSize;

    /**
     * Read in under "uid" but never written out.
     */
    @Expose(serialize = false, deserialize = true)
    private int uid;

    /**
     * The no-argument constructor leaves every String null and every int 0.
     */
    public ModelProductList() {

    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getPackSize() {
        return packSize;
    }

    public void setPackSize(String packSize) {
        this.packSize = packSize;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getIsDownloaded() {
        return isDownloaded;
    }

    public void setIsDownloaded(int isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public int getNeedUpdated() {
        return needUpdated;
    }

    public void setNeedUpdated(int needUpdated) {
        this.needUpdated = needUpdated;
    }

    /**
     * Returns only productCode, so printing or concatenating this object shows the code alone; it
     * returns null when the code is unset.
     */
    @Override
    public String toString() {
        return productCode;
    }
}
