/*
 * Declares Room access to MenuUpdateTracker rows: inserting a list that replaces conflicting rows,
 * setting UpdateDate for one MenuId, reading all rows and clearing the table.
 */
package com.renvaren.it.e_detailing.database.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvaren.it.e_detailing.model.dataModel.MenuUpdateModelTracker;

import java.util.List;

@Dao
public interface TrackerDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertMenuData(List<MenuUpdateModelTracker> menuData);

    @Query("UPDATE MenuUpdateTracker SET UpdateDate =:updateDateTime where MenuId=:menuId")
    void updateTime(String menuId, String updateDateTime);

    @Query("SELECT * FROM MenuUpdateTracker")
    List<MenuUpdateModelTracker> getMenuTracker();

    @Query("DELETE  FROM MenuUpdateTracker")
    void deleteAllTracker();
}
