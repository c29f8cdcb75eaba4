/*
 * Declares the Room queries for product data. It covers bulk insert that replaces on conflict,
 * reads of all, downloaded, searched or single products, download-status lookup and update by
 * product_code, and deleting one product or all of them. A product counts as downloaded when its
 * download_status equals 1. The one method that reads the pwds table maps those rows into
 * ModelProductList as well.
 */
package com.renvaren.it.e_detailing.database.roomDao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.renvaren.it.e_detailing.model.dataModel.productModel.ModelProductList;

import java.util.List;

import static androidx.room.OnConflictStrategy.REPLACE;

/**
 * Every method is a plain blocking call with no LiveData or suspend return, so each result is read
 * once at call time.
 */
@Dao
public interface EDao {


    //**************************************  Insert Product ******************************************************//
    @Insert(onConflict = REPLACE)
    void insertAll(List<ModelProductList> listProduct);

    //****************************************** Download Data * **************************************************//
    @Query("select * from product where download_status=1")
    List<ModelProductList> getDownloadProduct();

    /**
     * Counts only rows whose download_status is exactly 1. The aggregate always returns one row,
     * so an empty table gives 0.
     */
    @Query("select count() from product where download_status =1")
    int getDownloadProductCount();

    //****************************************** Download Data For ProductID * **************************************************//
    @Query("select download_status from product where product_code= :productCode")
    int getDownloadProduct(String productCode);

    //******************************************Delete all products ****************************************************//
    @Query("delete from product")
    void deleteAllProduct();

    //******************************************Delete a single product ****************************************************//
    @Query("delete from product where product_code =:productCode")
    void delete(String productCode);

    //******************************************Get all products ****************************************************//
    @Query("SELECT * FROM product")
    List<ModelProductList> getProduct();

    //******************************************Get Search products ****************************************************//
    @Query("select * from product where product_name like :key")
    List<ModelProductList> getSearchProduct(String key);

    //******************************************Get product Pwds ****************************************************//
    @Query("select * from pwds where product_code =:productCode")
    List<ModelProductList> getAllProductPWDS(String productCode);

    //******************************************Get product Code ****************************************************//
    @Query("select product_code from product ")
    List<String> getAllProductCode();

    //******************************************Update product download status ****************************************************//
    @Query("update product set download_status =:status where product_code =:productCode")
    void updateProduct(int status, String productCode);

    //******************************************Get product count ****************************************************//
    @Query("select count() from product")
    int getCountProduct();

    /**
     * Despite the method name, this returns the whole product row whose product_code equals key,
     * or null when none matches. If several rows share the code, only the first row read is
     * returned.
     */
    @Query("select * from product where product_code =:key")
    ModelProductList getProductName(String key);


}
