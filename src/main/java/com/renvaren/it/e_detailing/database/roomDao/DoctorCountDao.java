/*
 * Room access for the doctor_count table: bulk insert or replace of Datum rows, clearing the
 * table, listing all rows and reading the count stored for one day number.
 */
package com.renvaren.it.e_detailing.database.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvaren.it.e_detailing.model.dataModel.doctorCount.Datum;

import java.util.List;

@Dao
public interface DoctorCountDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDoctorCount(List<Datum> list);

    @Query("DELETE FROM doctor_count")
    void deleteAllDoctorCount();

    @Query("SELECT * FROM doctor_count")
    List<Datum> getAllDoctorCount();

    @Query("SELECT DoctorCount FROM doctor_count where DayNumber=:dayNumber")
    String getDoctorDayCount(String dayNumber);
}
