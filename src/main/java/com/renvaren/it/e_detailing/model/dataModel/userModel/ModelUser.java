/*
 * Holds one user's login data as a bean that both Gson and Java serialization can handle:
 * credentials, device details, the app and user auth tokens, login and token-expiry times, and
 * profile fields such as role, name, designation and group. Each string field is tied to a
 * capitalised JSON key through @SerializedName, so JSON read from the server and JSON written from
 * this object use the same keys. The int uid is the exception: it can be read from JSON but is not
 * written.
 */
package com.renvaren.it.e_detailing.model.dataModel.userModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ModelUser implements Serializable {
    /**
     * Java deserialization fails with InvalidClassException when the writer's and reader's ids
     * differ, so keep this value when fields are added.
     */
    private static final long serialVersionUID = -1626684564729844568L;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("Userid")
    private String userid;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("Password")
    private String password;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("Deviceid")
    private String deviceid;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("Deviceinfo")
    private String deviceinfo;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("Usertoken")
    private String usertoken;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("Apptoken")
    private String apptoken;
    /**
     * Both times stay raw strings because Gson does no date parsing here, so any expiry check must
     * parse them in the caller's own format first.
     */
    @Expose(serialize = true, deserialize = true)
    @SerializedName("LoginTime")
    private String loginTime;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("TokenExpDate")
    private String tokenExpDate;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("RoleName")
    private String roleName;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("EmpName")
    private String empName;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("Designation")
    private String designation;
    @Expose(serialize = true, deserialize = true)
    @SerializedName("MpGroup")
    private String mpGroup;
    @Expose(serialize = false, deserialize = true)
    private int uid;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDeviceinfo() {
        return deviceinfo;
    }

    public void setDeviceinfo(String deviceinfo) {
        this.deviceinfo = deviceinfo;
    }

    public String getUsertoken() {
        return usertoken;
    }

    public void setUsertoken(String usertoken) {
        this.usertoken = usertoken;
    }

    public String getApptoken() {
        return apptoken;
    }

    public void setApptoken(String apptoken) {
        this.apptoken = apptoken;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public String getTokenExpDate() {
        return tokenExpDate;
    }

    public void setTokenExpDate(String tokenExpDate) {
        this.tokenExpDate = tokenExpDate;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getMpGroup() {
        return mpGroup;
    }

    public void setMpGroup(String mpGroup) {
        this.mpGroup = mpGroup;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Prints uid first, then the strings in declaration order. A null string prints as the
        // text null inside the quotes, for example userid='null'.
        return "ModelUser{" +
                "uid=" + uid +
                ", userid='" + userid + '\'' +
                ", password='" + password + '\'' +
                ", deviceid='" + deviceid + '\'' +
                ", deviceinfo='" + deviceinfo + '\'' +
                ", usertoken='" + usertoken + '\'' +
                ", apptoken='" + apptoken + '\'' +
                ", loginTime='" + loginTime + '\'' +
                ", tokenExpDate='" + tokenExpDate + '\'' +
                ", roleName='" + roleName + '\'' +
                ", empName='" + empName + '\'' +
                ", designation='" + designation + '\'' +
                ", mpGroup='" + mpGroup + '\'' +
                '}';
    }
}
