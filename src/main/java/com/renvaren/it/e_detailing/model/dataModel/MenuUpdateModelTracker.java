/*
 * Mutable holder for a menu's name, numeric id, item total, uid and two time strings, with a
 * getter and a setter for each and no checks.
 */
package com.renvaren.it.e_detailing.model.dataModel;

public class MenuUpdateModelTracker {

    /**
     * Int fields stay 0 until they are set.
     */
    private int uid;
    private String menuName;
    private int menuID;
    private int menuItemTotal;
    /**
     * Both times are kept as raw strings; no format is parsed or enforced here.
     */
    private String updatedAt;
    private String dateTime;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getMenuID() {
        return menuID;
    }

    public void setMenuID(int menuID) {
        this.menuID = menuID;
    }

    public int getMenuItemTotal() {
        return menuItemTotal;
    }

    public void setMenuItemTotal(int menuItemTotal) {
        this.menuItemTotal = menuItemTotal;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }
}
