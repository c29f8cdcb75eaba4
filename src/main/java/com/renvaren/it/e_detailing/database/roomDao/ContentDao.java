/*
 * Room access for the content table, keyed by product code: insert or replace a row, read its page
 * count or PDF URL, delete it, or list all rows.
 */
package com.renvaren.it.e_detailing.database.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.renvaren.it.e_detailing.model.dataModel.modelContent.ModelContent;

import java.util.List;

@Dao
public interface ContentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertContent(ModelContent modelContent);

    /**
     * Returns null when no row has the code.
     */
    @Query("SELECT PageCount FROM content where ProductCode=:productCode")
    String getPage(String productCode);

    @Query("DELETE FROM content where ProductCode=:productCode")
    void deletePage(String productCode);

    @Query("SELECT URLPdf FROM content where ProductCode=:productCode")
    String getPDFContent(String productCode);

    @Query("SELECT * FROM content")
    List<ModelContent> getAllContent();
}
