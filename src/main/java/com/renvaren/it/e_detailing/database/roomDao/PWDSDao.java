/*
 * Declares the Room operations on the pwds_doctor table: a bulk insert that aborts on a
 * conflicting row, clearing the table, reading every row, and listing the product codes for one
 * doctor.
 */
package com.renvaren.it.e_detailing.database.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvaren.it.e_detailing.model.dataModel.pwds.DetailList;

import java.util.List;

@Dao
public interface PWDSDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertPWDS(List<DetailList> list);

    @Query("DELETE  FROM pwds_doctor")
    void  deleteAllPWDS();

    @Query("SELECT * FROM pwds_doctor")
    List<DetailList> getAllPWDS();

    @Query("SELECT productCode FROM pwds_doctor where doctorID=:doctorID")
    List<String> getDoctorWiseProduct(String doctorID);


}
