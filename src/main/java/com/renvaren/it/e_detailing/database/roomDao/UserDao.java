/*
 * Declares the Room queries for the user table: a replacing insert, reads of one or all users, a
 * full delete, and a password update keyed by Userid.
 */
package com.renvaren.it.e_detailing.database.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvaren.it.e_detailing.model.dataModel.userModel.ModelUser;

import java.util.List;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertUser (ModelUser user);

    /**
     * Returns the single row with the greatest Userid under SQLite ordering, or null when the
     * table is empty.
     */
    @Query("SELECT * FROM user ORDER BY Userid DESC LIMIT 1")
    ModelUser getUser();

    @Query("SELECT * FROM user")
    List<ModelUser> getAllUser();


    @Query("DELETE  FROM user")
    void deleteAllUser();

    @Query("UPDATE user SET password=? where Userid=?")
    void updatePassword( String password,String userid);

}
