/*
 * Room access for the doctor table: bulk insert or replace, clearing it, listing, searching by
 * name, looking up one doctor or one column by DoctorID, and counting rows.
 */
package com.renvaren.it.e_detailing.database.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvaren.it.e_detailing.model.dataModel.doctorList.ModelDoctorList;

import java.util.List;

@Dao
public interface DoctorDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDoctor(List<ModelDoctorList> doctorModel);

    @Query("DELETE  FROM doctor")
    void deleteAllDoctor();

    @Query("SELECT * FROM doctor")
    List<ModelDoctorList> getAllDoctor();

    /**
     * key is used as a LIKE pattern as given, so callers add the % wildcards themselves, e.g.
     * "%ra%" finds names containing "ra"; SQLite's LIKE ignores the case of ASCII letters.
     */
    @Query("SELECT * FROM doctor where DoctorName like :key")
    List<ModelDoctorList> getSearchDoctor(String key);

    @Query("SELECT * FROM doctor where DoctorID=:id")
    ModelDoctorList getDoctorDetails(String id);

    @Query("SELECT count() FROM doctor")
    int getCountDoctor();

    @Query("SELECT DoctorName FROM doctor where DoctorID=:id")
    String getDoctorNameByID(String id);

    @Query("SELECT Email FROM doctor where DoctorID=:id")
    String getDoctorEmailByID(String id);
}
