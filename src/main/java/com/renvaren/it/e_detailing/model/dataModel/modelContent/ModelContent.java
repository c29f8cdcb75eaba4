/*
 * Carries one product's content record mapped from JSON keys such as "HtmlContent" and "URLPdf",
 * plus a uid that is only ever read in. It also implements Java serialization, so a whole instance
 * can travel as a Serializable value. Every field except uid is a String, and the accessors read
 * or assign fields with no conversion or checks.
 */
package com.renvaren.it.e_detailing.model.dataModel.modelContent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelContent implements Serializable {

    /**
     * Fixed stream version for Java serialization; if the field set changes incompatibly while
     * this stays the same, reading older serialized objects can fail or lose data.
     */
    private static final long serialVersionUID = 3813620414072229545L;

    /**
     * Read from JSON under "uid" but never written; an int, so it is 0 when the key is missing.
     */
    @Expose(serialize = false, deserialize = true)
    private int uid;

    @Expose
    @SerializedName("ProductCode")
    private String productCode;

    @Expose
    @SerializedName("ProductName")
    private String productName;

    /**
     * The JSON key "HtmlContent" lands here, in a field with a different name, so searching for
     * the key will not find the field.
     */
    @Expose
    @SerializedName("HtmlContent")
    private String productContent;

    @Expose
    @SerializedName("ContentVersion")
    private String contentVersion;

    /**
     * Page count arrives as text; callers must parse it themselves, and an absent key leaves null.
     */
    @Expose
    @SerializedName("PageCount")
    private String PageCount;

    @Expose
    @SerializedName("URL")
    private String URL;

    /**
     * Filled from the "URLPdf" key and read back through getURL_PDF; stays null when the response
     * omits it.
     */
    @Expose
    @SerializedName("URLPdf")
    private String URL_PDF;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductContent() {
        return productContent;
    }

    public void setProductContent(String productContent) {
        this.productContent = productContent;
    }

    public String getContentVersion() {
        return contentVersion;
    }

    public void setContentVersion(String contentVersion) {
        this.contentVersion = contentVersion;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getPageCount() {
        return PageCount;
    }

    public void setPageCount(String pageCount) {
        PageCount = pageCount;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getURL() {
        return URL;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public String getURL_PDF() {
        return URL_PDF;
    }

    public void setURL_PDF(String URL_PDF) {
        this.URL_PDF = URL_PDF;
    }

    /**
     * Prints the full productContent string, so the output grows with the size of the HTML held
     * there.
     */
    @Override
    public String toString() {
        return "ModelContent{" +
                "uid=" + uid +
                ", productCode='" + productCode + '\'' +
                ", productName='" + productName + '\'' +
                ", productContent='" + productContent + '\'' +
                ", contentVersion='" + contentVersion + '\'' +
                ", PageCount='" + PageCount + '\'' +
                ", URL='" + URL + '\'' +
                ", URL_PDF='" + URL_PDF + '\'' +
                '}';
    }
}
